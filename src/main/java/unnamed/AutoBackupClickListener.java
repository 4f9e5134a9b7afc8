/*
 * Handles clicks on the auto-backup screen. The action code fixed at construction picks the
 * behavior: 0 opens a time picker, 1 a weekday chooser, 2 and 3 switch mode by the clicked view's
 * id, 4 cancels, and any other code saves. Saving writes the time, the day and the options to the
 * activity's view model. It then schedules one daily WorkManager job that needs a network
 * connection and starts at the next run time, and closes the screen with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.ui.backup.AutoBackupActivity;
import com.galvenix.purchaseorderapp.ui.backup.schedule.AutoBackupWorker;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AutoBackupClickListener implements View.OnClickListener {
   public final AutoBackupActivity activity;
   public final int action;

   public AutoBackupClickListener(AutoBackupActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      AutoBackupActivity activity = this.activity;
      switch (this.action) {
         case 0: {
            Calendar calendar = Calendar.getInstance();
            // The picker opens at the time last chosen on the activity.
            calendar.setTimeInMillis(activity.selectedTimeMillis);
            // Field 11 is HOUR_OF_DAY and 12 is MINUTE; the picker shows a 12-hour clock.
            MaterialTimePicker dialog = new MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_12H)
                    .setHour(calendar.get(11))
                    .setMinute(calendar.get(12))
                    .setTitleText("Backup Time")
                    .build();
            TimePickerListener timeListener = new TimePickerListener(0, activity, dialog);
            // The positive button applies the chosen time back to the activity.
            dialog.addOnPositiveButtonClickListener(timeListener);
            dialog.show(activity.getSupportFragmentManager(), "TimePicker");
            return;
         }
         case 1: {
            activity.getViewModel();
            // Ids 1 to 7 follow Calendar's day-of-week numbering, with Sunday as 1, so a stored
            // weekday matches its entry.
            List days = Arrays.asList(new DataFormat[]{
               new DataFormat("1", "Sunday", null, 4, null),
               new DataFormat("2", "Monday", null, 4, null),
               new DataFormat("3", "Tuesday", null, 4, null),
               new DataFormat("4", "Wednesday", null, 4, null),
               new DataFormat("5", "Thursday", null, 4, null),
               new DataFormat("6", "Friday", null, 4, null),
               new DataFormat("7", "Saturday", null, 4, null)
            });
            int dayOfWeek = activity.getViewModel().settings.getDayOfWeek();
            // A stored day of 0 names no weekday, so today's Calendar field 7, day of week, is
            // preselected instead.
            if (dayOfWeek == 0) {
               dayOfWeek = Calendar.getInstance().get(7);
            }

            String dayId = String.valueOf(dayOfWeek);
            String dayName = BackupPreferencesViewModel.formatDayName(dayOfWeek);
            DataFormat selected = new DataFormat(dayId, dayName, null, 4, null);
            SelectionCallback callback = new SelectionCallback(3, days, activity);
            new SingleChoiceDialog(activity, days, selected, R.string.text_every, false, callback).show();
            return;
         }
         case 2:
            // Both mode buttons pass their own view id, and that id is what tells selectMode which
            // mode was picked.
            activity.selectMode(v.getId());
            return;
         case 3:
            activity.selectMode(v.getId());
            return;
         case 4:
            // Result code 0 is RESULT_CANCELED, so the caller sees the screen closed without
            // saving.
            activity.setResult(0);
            activity.finish();
            return;
         default: {
            PreviewHolder holder = activity.binding;
            // The binding must be set before a save click. The throw null never runs; it only ends
            // the branch for flow analysis.
            if (holder == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // Daily mode stores day 0, the value case 1 treats as no weekday; any other mode
            // stores the chosen weekday.
            if (((MaterialButton) holder.btnDaily).isSelected()) {
               activity.getViewModel().setBackupTime(activity.selectedTimeMillis);
               activity.getViewModel().setBackupDay(0);
            } else {
               activity.getViewModel().setBackupTime(activity.selectedTimeMillis);
               activity.getViewModel().setBackupDay(activity.selectedDayOfWeek);
            }

            activity.getViewModel().setAutoBackupEnabled(true);
            BackupPreferencesViewModel viewModel = activity.getViewModel();
            Application application = viewModel.application;
            // The next run time is read only after the new time and day have been saved.
            long nextRunTime = viewModel.settings.getNextRunTime();
            Calendar now = Calendar.getInstance();
            Calendar nextRun = Calendar.getInstance();
            nextRun.setTimeInMillis(nextRunTime);
            // Fields 13 and 14 are second and millisecond, so the run starts on the minute. A time
            // already past moves on one day through field 5, day of month: at 10:30, a 09:00 run
            // becomes 09:00 tomorrow, a delay of 22.5 hours.
            nextRun.set(13, 0);
            nextRun.set(14, 0);
            if (nextRun.before(now)) {
               nextRun.add(5, 1);
            }

            // Milliseconds from now until the chosen run; the job first runs after this delay.
            long initialDelay = nextRun.getTimeInMillis() - now.getTimeInMillis();
            // daily periodic backup work; the builder keeps the flex window at the full 24 hours
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(AutoBackupWorker.class, 1, TimeUnit.DAYS);
            // A delay too large to add to the current time without overflow throws instead of
            // scheduling.
            if (Long.MAX_VALUE - System.currentTimeMillis() > initialDelay) {
               builder.setInitialDelay(initialDelay, TimeUnit.MILLISECONDS);
               Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
               builder.setConstraints(constraints);
               PeriodicWorkRequest request = builder.build();
               // CANCEL_AND_REENQUEUE under the unique name "takebackup" replaces any earlier
               // schedule, so only one backup job exists.
               WorkManager.getInstance(application).enqueueUniquePeriodicWork("takebackup",
                  ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request);
               PreviewHolder currentHolder = activity.binding;
               if (currentHolder == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               // The keep-recent switch is saved only once the job is enqueued, just before the
               // screen closes.
               boolean checked = ((MaterialSwitch) currentHolder.switchKeepOnlyRecentBackups).isChecked();
               activity.getViewModel().setKeepOnlyRecentBackups(checked);
               activity.setResult(Activity.RESULT_OK);
               activity.finish();
            } else {
               throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }
            return;
         }
      }
   }
}
