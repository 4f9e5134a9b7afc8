/*
 * Read-only process facts; ProcessDetailsImpl holds them and ProcessDetailsBuilder creates them.
 */
package unnamed;

/** A running process of the app: its name, pid, importance and whether it is the main one. */
public interface ProcessDetails {
    String getProcessName();

    int getPid();

    int getImportance();

    boolean isDefaultProcess();
}
