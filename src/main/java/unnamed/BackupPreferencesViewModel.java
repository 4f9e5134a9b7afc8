/*
 * Exposes the auto-backup settings to the settings screens and keeps the background work in step
 * with them. Each setter writes straight through to the preference store, so other readers of that
 * store see the change at once. Switching auto-backup from on to off also cancels the unique
 * scheduled work by name. The day-name helpers turn the stored weekday number into a label for
 * display.
 */
package unnamed;

import android.app.Application;

import androidx.work.WorkManager;

/**
 * View model of the auto-backup settings (backup screen and auto-backup screen). c, schedule and
 * settings are the same {@link BackupSchedulePrefs}. It is the backup screen's settings view model
 * (getPreferencesViewModel()), so it also gives the app settings of {@link PreferencesViewModel}.
 */
public final class BackupPreferencesViewModel extends PreferencesViewModel {
    /** The unique name of the scheduled backup work (AutoBackupClickListener). */
    public static final String WORK_NAME = "takebackup";
    /**
     * Indexed by Calendar weekday minus one, so index 0 is Sunday and index 6 is Saturday.
     */
    private static final String[] DAY_NAMES = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday",
            "Saturday"};

    public final BackupSchedulePrefs c;
    public final BackupSchedulePrefs schedule;
    public final BackupSchedulePrefs settings;

    public BackupPreferencesViewModel(Application application) {
        super(application);
        this.c = BackupSchedulePrefs.get(application);
        this.schedule = this.c;
        this.settings = this.c;
    }

    /** The English name of a Calendar weekday (1 = Sunday .. 7 = Saturday); "" for any other value. */
    public static String e(int dayOfWeek) {
        // Example: 1 gives "Sunday" and 7 gives "Saturday", while 0 (the daily setting) or 8 gives
        // "", so a daily schedule shows no day name.
        return dayOfWeek >= 1 && dayOfWeek <= 7 ? DAY_NAMES[dayOfWeek - 1] : "";
    }

    public static String getDayName(int dayOfWeek) {
        return e(dayOfWeek);
    }

    public static String formatDayName(int dayOfWeek) {
        return e(dayOfWeek);
    }

    /**
     * Turns auto-backup on or off. Turning it off also cancels the scheduled backup work, so no
     * further automatic backups run.
     */
    public void f(boolean enabled) {
        // The old value is read before the write so that only an on-to-off change cancels the
        // work; turning it on schedules nothing in this method.
        boolean wasOn = c.isAutoBackupOn();
        c.setAutoBackup(enabled);
        if (wasOn && !enabled) {
            // Cancels by unique name, so WORK_NAME must match the name the backup work was
            // enqueued under, or the running schedule is left in place.
            WorkManager.getInstance(application).cancelUniqueWork(WORK_NAME);
        }
    }

    public void setAutoBackupEnabled(boolean enabled) {
        f(enabled);
    }

    public void setBackupTime(long timeMillis) {
        c.setTime(timeMillis);
    }

    /** 0 for a daily backup, else the Calendar weekday. */
    public void setBackupDay(int dayOfWeek) {
        c.setDay(dayOfWeek);
    }

    public void setKeepOnlyRecentBackups(boolean keep) {
        c.setKeepOnlyRecent(keep);
    }
}
