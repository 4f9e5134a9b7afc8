/*
 * Immutable holder returned by ProcessDetailsBuilder.build; each getter returns the field the
 * constructor set.
 */
package unnamed;

/** The value form of {@link ProcessDetails}. */
public final class ProcessDetailsImpl implements ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    /**
     * Takes the values as given with no checks; the builder is what keeps processName non-null.
     */
    public ProcessDetailsImpl(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public String getProcessName() {
        return processName;
    }

    @Override
    public int getPid() {
        return pid;
    }

    @Override
    public int getImportance() {
        return importance;
    }

    @Override
    public boolean isDefaultProcess() {
        return defaultProcess;
    }

    @Override
    public String toString() {
        // Writes every field by name, e.g. "ProcessDetails{processName=main, pid=42,
        // importance=100, isDefaultProcess=true}".
        return "ProcessDetails{processName=" + processName + ", pid=" + pid + ", importance=" + importance + ", isDefaultProcess=" + defaultProcess + "}";
    }
}
