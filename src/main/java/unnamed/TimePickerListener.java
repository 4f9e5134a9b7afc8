/*
 * Turns the picker's hour and minute into a timestamp on today's date and hands it to the
 * activity. Seconds and milliseconds are zeroed, so the stored value is an exact minute. For
 * example, picking 07:30 gives today at 07:30:00.000 in the device's time zone.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.backup.AutoBackupActivity;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Calendar;

/**
 * The time picker's positive button on the auto-backup screen (kind 0): the chosen hour and
 * minute become the backup time, and the fields show it.
 */
public final class TimePickerListener implements View.OnClickListener {
    public final int kind;
    public final AutoBackupActivity activity;
    public final MaterialTimePicker picker;

    public TimePickerListener(int kind, AutoBackupActivity activity, MaterialTimePicker picker) {
        this.kind = kind;
        this.activity = activity;
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        // Starts from the current moment, so the date is today's, and a time earlier than now lies
        // in the past.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
        calendar.set(Calendar.MINUTE, picker.getMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // refreshDisplay runs after the write, so the fields show the new value.
        activity.selectedTimeMillis = calendar.getTimeInMillis();
        activity.refreshDisplay();
    }
}
