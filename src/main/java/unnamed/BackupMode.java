/*
 * A plain enum with no fields or behaviour: each constant only names one pending step.
 */
package unnamed;

/**
 * What the backup screen is doing, so a Drive sign-in that finishes later knows which step to run:
 * nothing, restoring, backing up, managing the Drive backups, or only linking Drive.
 */
public enum BackupMode {
    NONE,
    RESTORE,
    BACKUP,
    MANAGE,
    LINK
}
