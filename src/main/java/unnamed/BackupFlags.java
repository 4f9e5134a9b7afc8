package unnamed;

public final class BackupFlags {
   /**
    * Boolean flag looked up by this key, defaulting to false when unset.
    */
   public static final BooleanFlag backupFlag = FlagProvider.INSTANCE.getBoolean("45759152", false);
}
