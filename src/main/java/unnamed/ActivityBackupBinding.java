/*
 * A plain holder of the backup screen's views: the constructor records only the layout variant,
 * and the screen fills the twelve letter fields afterwards.
 */
package unnamed;

/**
 * The views of activity_backup_and_restore that BackupAndRestoreActivity keeps (it looks them up
 * itself and fills the fields): a cardAutobackup, b cardBackup, c cardLinkGoogleDrive,
 * d cardManageBackup, e cardRestore, f the toolbar's ToolbarBinding, g switchAutoBackup,
 * h tvAutoBackupActive, i tvAutoBackupDesc, j tvGoogleDriveEmail, k tvKeepinOnlyRecent,
 * l tvLinkGoogleDrive. kind is the layout variant (0, the only one).
 */
public final class ActivityBackupBinding {
    public final int kind;
    /**
     * Not final and not set here: each stays null until the activity assigns it, so any read
     * before that sees null.
     */
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;

    public ActivityBackupBinding(int kind) {
        this.kind = kind;
    }
}
