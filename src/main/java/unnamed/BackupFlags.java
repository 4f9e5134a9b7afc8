/*
 * Holds one remote flag, looked up by id, that defaults to false.
 */
package unnamed;

public final class BackupFlags {
   public static final RemoteFlag backupFlag = FlagProvider.instance.flag("45759152", false);
}
