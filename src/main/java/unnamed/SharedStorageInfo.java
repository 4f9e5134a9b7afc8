/*
 * Immutable value describing shared-storage settings, compared by value. The constructor rejects
 * null for every reference argument before storing anything, equals compares all eleven fields,
 * hashCode mixes every field except clientFlags, and toString prints all of them.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class SharedStorageInfo {
    public final List enabledBackings;
    public final List excludeStaticConfigPackages;
    public final boolean hasStorageInfoFromGms;
    public final List includeStaticConfigPackages;
    public final boolean enableCommitV2Api;
    public final String dirPath;
    public final String gmsCoreDirPath;
    public final boolean allowEmptySnapshotToken;
    public final ClientFlags clientFlags;
    public final StorageSecret secret;
    public final boolean shouldUseSharedStorage;

    /**
     * The three list arguments arrive as FixedList but are stored as plain List fields; the
     * boolean arguments need no check.
     */
    public SharedStorageInfo(boolean shouldUseSharedStorage, FixedList enabledBackings, StorageSecret secret, String dirPath, String gmsCoreDirPath, FixedList includeStaticConfigPackages, FixedList excludeStaticConfigPackages, boolean hasStorageInfoFromGms, boolean allowEmptySnapshotToken, boolean enableCommitV2Api, ClientFlags clientFlags) {
        // Each getClass call throws NullPointerException on null, so a null argument makes the
        // constructor fail before any field is set.
        enabledBackings.getClass();
        secret.getClass();
        dirPath.getClass();
        gmsCoreDirPath.getClass();
        includeStaticConfigPackages.getClass();
        excludeStaticConfigPackages.getClass();
        clientFlags.getClass();
        this.shouldUseSharedStorage = shouldUseSharedStorage;
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.enableCommitV2Api = enableCommitV2Api;
        this.clientFlags = clientFlags;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true without comparing any fields.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof SharedStorageInfo)) {
            return false;
        }
        SharedStorageInfo other = (SharedStorageInfo) o;
        // Booleans are compared with ==, reference fields go through EqualityUtils.areEqual, and
        // the first mismatch returns false.
        if (this.shouldUseSharedStorage != other.shouldUseSharedStorage) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.enabledBackings, other.enabledBackings)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.secret, other.secret)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.dirPath, other.dirPath)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.gmsCoreDirPath, other.gmsCoreDirPath)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.includeStaticConfigPackages, other.includeStaticConfigPackages)) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.excludeStaticConfigPackages, other.excludeStaticConfigPackages)) {
            return false;
        }
        if (this.hasStorageInfoFromGms != other.hasStorageInfoFromGms) {
            return false;
        }
        if (this.allowEmptySnapshotToken != other.allowEmptySnapshotToken) {
            return false;
        }
        if (this.enableCommitV2Api != other.enableCommitV2Api) {
            return false;
        }
        if (!EqualityUtils.areEqual(this.clientFlags, other.clientFlags)) {
            return false;
        }
        // Reached only when all eleven comparisons match.
        return true;
    }

    @Override
    public final int hashCode() {
        // Leaving clientFlags out still keeps the hash contract, because equal objects also agree
        // on the other ten fields; values that differ only in clientFlags share a hash. The three
        // trailing booleans are autoboxed by the array initializer.
        Object[] values = new Object[]{Boolean.valueOf(this.shouldUseSharedStorage), this.enabledBackings, this.secret, this.dirPath, this.gmsCoreDirPath, this.includeStaticConfigPackages, this.excludeStaticConfigPackages, this.hasStorageInfoFromGms, this.allowEmptySnapshotToken, this.enableCommitV2Api};
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        // Lists and other fields print through their own toString, so the text is only as detailed
        // as those implementations.
        return "SharedStorageInfo(shouldUseSharedStorage=" + this.shouldUseSharedStorage + ", enabledBackings=" + this.enabledBackings + ", secret=" + this.secret + ", dirPath=" + this.dirPath + ", gmsCoreDirPath=" + this.gmsCoreDirPath + ", includeStaticConfigPackages=" + this.includeStaticConfigPackages + ", excludeStaticConfigPackages=" + this.excludeStaticConfigPackages + ", hasStorageInfoFromGms=" + this.hasStorageInfoFromGms + ", allowEmptySnapshotToken=" + this.allowEmptySnapshotToken + ", enableCommitV2Api=" + this.enableCommitV2Api + ", clientFlags=" + this.clientFlags + ")";
    }
}
