/*
 * Reads and writes the auto-backup preferences and works out the next run moment from them.
 * Getters read SharedPreferences with defaults (off, daily, no time). Setters write with apply(),
 * so a new value is readable at once in this process while the disk write finishes in the
 * background. getNextRunTime combines the stored day and time into one epoch-millis moment.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

/**
 * The auto-backup settings kept in the app's preferences: whether auto-backup is on
 * ("auto_backup"), whether only recent Drive backups are kept ("keep_only_recent_backups"), and the
 * schedule: weekday ("auto_backup_day", 0 for daily, else Calendar's 1 = Sunday .. 7 = Saturday)
 * and time of day ("auto_backup_time", millis of a moment at the chosen hour and minute, 0 when
 * not chosen). Fields a and prefs are the same SharedPreferences.
 */
public final class BackupSchedulePrefs {
    public static final String KEY_AUTO_BACKUP = "auto_backup";
    public static final String KEY_KEEP_ONLY_RECENT = "keep_only_recent_backups";
    public static final String KEY_DAY = "auto_backup_day";
    public static final String KEY_TIME = "auto_backup_time";
    /** The app's settings file (the one EncryptedSettings keeps "auto_backup" in). */
    public static final String PREFS_FILE = "purchase_order_prefs";

    public final SharedPreferences a;
    public final SharedPreferences prefs;

    public BackupSchedulePrefs(SharedPreferences preferences) {
        this.a = preferences;
        this.prefs = preferences;
    }

    /** The settings of the app's preferences file. */
    public static BackupSchedulePrefs get(Context context) {
        return new BackupSchedulePrefs(context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE));
    }

    /** The chosen weekday, 0 for a daily backup. */
    public int a() {
        return prefs.getInt(KEY_DAY, 0);
    }

    /** The chosen time of day as millis, 0 when none was chosen. */
    public long b() {
        return prefs.getLong(KEY_TIME, 0L);
    }

    public int getDay() {
        return a();
    }

    public int getDayOfWeek() {
        return a();
    }

    public long getTime() {
        return b();
    }

    public boolean isAutoBackupOn() {
        return prefs.getBoolean(KEY_AUTO_BACKUP, false);
    }

    /**
     * The next moment the schedule names, to the minute: today at the chosen hour and minute for a
     * daily backup (the caller moves it a day on when it has passed), or the next chosen weekday
     * at that time for a weekly one. Without a chosen time the current hour on the hour is used.
     */
    public long getNextRunTime() {
        Calendar chosen = Calendar.getInstance();
        long time = b();
        // Only the hour and minute of the stored moment are used; its date is ignored.
        if (time > 0) {
            chosen.setTimeInMillis(time);
        } else {
            // With no chosen time, chosen keeps the current hour, so the run falls at this hour's
            // minute 0, which may already be past.
            chosen.set(Calendar.MINUTE, 0);
        }
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, chosen.get(Calendar.HOUR_OF_DAY));
        next.set(Calendar.MINUTE, chosen.get(Calendar.MINUTE));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        int day = a();
        if (day > 0) {
            Calendar now = Calendar.getInstance();
            // Days until the chosen weekday, 0 to 6. Example: chosen 2 (Monday) on a Thursday (5)
            // gives (2 - 5 + 7) % 7 = 4 days ahead; the +7 keeps the remainder from going
            // negative.
            int ahead = (day - next.get(Calendar.DAY_OF_WEEK) + 7) % 7;
            next.add(Calendar.DAY_OF_MONTH, ahead);
            // Only a same-day pick (ahead 0) whose time has passed can be before now; it moves a
            // full week on, so a weekly result is never in the past.
            if (next.before(now)) {
                next.add(Calendar.DAY_OF_MONTH, 7);
            }
        }
        return next.getTimeInMillis();
    }

    public void setDay(int day) {
        prefs.edit().putInt(KEY_DAY, day).apply();
    }

    public void setTime(long time) {
        prefs.edit().putLong(KEY_TIME, time).apply();
    }

    public void setAutoBackup(boolean on) {
        prefs.edit().putBoolean(KEY_AUTO_BACKUP, on).apply();
    }

    public void setKeepOnlyRecent(boolean keep) {
        prefs.edit().putBoolean(KEY_KEEP_ONLY_RECENT, keep).apply();
    }
}
