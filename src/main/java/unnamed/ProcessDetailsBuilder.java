/*
 * Callers fill the fields directly. build then checks them all at once and either throws or
 * returns an immutable ProcessDetailsImpl.
 */
package unnamed;

/**
 * Builds a {@link ProcessDetailsImpl}; setFlags records which of pid (1), importance (2) and
 * defaultProcess (4) were set, and build refuses an incomplete one.
 */
public final class ProcessDetailsBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;
    /**
     * Callers set a field and OR its bit in. A field set without its bit still counts as missing.
     */
    public byte setFlags;

    public final ProcessDetails build() {
        // 7 means all three bits are set. processName has no bit, so null is what marks it unset.
        if (setFlags != 7 || processName == null) {
            // The message lists every gap, e.g. setFlags 5 with no name gives "Missing required
            // properties: processName importance".
            StringBuilder missing = new StringBuilder();
            if (processName == null) {
                missing.append(" processName");
            }
            if ((setFlags & 1) == 0) {
                missing.append(" pid");
            }
            if ((setFlags & 2) == 0) {
                missing.append(" importance");
            }
            if ((setFlags & 4) == 0) {
                missing.append(" defaultProcess");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new ProcessDetailsImpl(processName, pid, importance, defaultProcess);
    }
}
