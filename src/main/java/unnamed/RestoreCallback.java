/*
 * One callback with no arguments and no result; the implementer owns the restore prompt.
 */
package unnamed;

/**
 * Asked to let the user pick a backup to restore.
 */
public interface RestoreCallback {
    void promptRestore();
}
