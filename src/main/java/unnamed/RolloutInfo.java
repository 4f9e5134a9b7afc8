/*
 * Parcelable value naming a rollout with a version and a fully-rolled-out flag. The version is
 * kept both as an int and as a long, and getVersion picks between them. equals, hashCode, toString
 * and the parcel all use that chosen version rather than the raw fields. The two-argument
 * constructor leaves the int version at -1 and the flag false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

public final class RolloutInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<RolloutInfo> CREATOR = new ParcelCreatorFactory(13);

    public final String name;
    public final int version;

    public final long versionLong;
    public final boolean fullyRolledOut;

    public RolloutInfo(String str, int i, long j, boolean z) {
        this.name = str;
        this.version = i;
        this.versionLong = j;
        this.fullyRolledOut = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof RolloutInfo) {
            RolloutInfo rolloutInfo = (RolloutInfo) obj;
            // Compares getVersion, not the raw fields: (n, 5, -1, false) equals (n, 0, 5, false),
            // since both give 5.
            if (Objects.equal(this.name, rolloutInfo.name) && getVersion() == rolloutInfo.getVersion() && this.fullyRolledOut == rolloutInfo.fullyRolledOut) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same three values equals compares, so equal objects hash alike.
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getVersion()), Boolean.valueOf(this.fullyRolledOut)});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper pieChartHelper = Objects.toStringHelper(this);
        pieChartHelper.add("name", this.name);
        pieChartHelper.add("version", Long.valueOf(getVersion()));
        pieChartHelper.add("is_fully_rolled_out", Boolean.valueOf(this.fullyRolledOut));
        return pieChartHelper.toString();
    }

    // -1 marks an unset long version; the int version is used then.
    public final long getVersion() {
        long j = this.versionLong;
        if (j == -1) {
            // Example: versionLong -1 with version 3 gives 3; versionLong 7 gives 7 whatever
            // version is.
            return this.version;
        }
        return j;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Fields are written with ids 1 to 4 between the header calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.version);
        long version = getVersion();
        // Id 3 gets getVersion, so an unset long version is written as the int version.
        SafeParcelWriter.writeLong(parcel, 3, version);
        SafeParcelWriter.writeBoolean(parcel, 4, this.fullyRolledOut);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    public RolloutInfo(String str, long j) {
        // If j is also -1, getVersion returns the int version, -1.
        this(str, -1, j, false);
    }
}
