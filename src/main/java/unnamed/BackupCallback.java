/*
 * Single-method callback for starting a backup; the implementer decides what actually runs.
 */
package unnamed;

/**
 * Asked to start a backup, e.g. from the backup screen's button.
 */
public interface BackupCallback {
    void onBackupRequested();
}
