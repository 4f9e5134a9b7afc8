package unnamed;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.ui.backup.AutoBackupActivity;
import com.galvenix.purchaseorderapp.ui.backup.schedule.AutoBackupWorker;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Handles the auto-backup screen's buttons; action picks the behavior and must match the button it
 * is attached to.
 */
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
            calendar.setTimeInMillis(activity.selectedTimeMillis);
            TimeModel model = new TimeModel(0);
            model.setMinute(0);
            model.period = 0;
            model.hour = 0;
            // Field 11 is HOUR_OF_DAY and 12 is MINUTE; the period is derived from a 24-hour
            // value, e.g. 15 gives PM.
            int hour = calendar.get(11);
            model.period = hour < 12 ? 0 : 1;
            model.hour = hour;
            model.setMinute(calendar.get(12));
            TimePickerDialog dialog = new TimePickerDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("TIME_PICKER_TIME_MODEL", model);
            bundle.putInt("TIME_PICKER_TITLE_RES", 0);
            bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", "Backup Time");
            bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
            bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
            bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
            dialog.setArguments(bundle);
            TimePickerListener timeListener = new TimePickerListener(0, activity, dialog);
            // The dismiss listener applies the chosen time back to the activity.
            dialog.dismissListeners.add(timeListener);
            DismissListener dismissListener = new DismissListener();
            dialog.cancelListeners.add(dismissListener);
            dialog.show(activity.getSupportFragmentManager(), "TimePicker");
            return;
         }
         case 1: {
            activity.getViewModel();
            List days = ListHelper.listOf(new DataFormat[]{
               new DataFormat("1", "Sunday", null, 4, null),
               new DataFormat("2", "Monday", null, 4, null),
               new DataFormat("3", "Tuesday", null, 4, null),
               new DataFormat("4", "Wednesday", null, 4, null),
               new DataFormat("5", "Thursday", null, 4, null),
               new DataFormat("6", "Friday", null, 4, null),
               new DataFormat("7", "Saturday", null, 4, null)
            });
            // Zero means no stored day, so the current weekday is used; Calendar numbers days 1
            // for Sunday to 7 for Saturday, matching the ids above.
            int dayOfWeek = activity.getViewModel().settings.getDayOfWeek();
            if (dayOfWeek == 0) {
               dayOfWeek = Calendar.getInstance().get(7);
            }

            String dayId = String.valueOf(dayOfWeek);
            String dayName = BackupPreferencesViewModel.formatDayName(dayOfWeek);
            DataFormat selected = new DataFormat(dayId, dayName, null, 4, null);
            SelectionCallback callback = new SelectionCallback(3, days, activity);
            new OptionPickerDialog(activity, days, selected, R.string.text_every, false, callback).show();
            return;
         }
         case 2:
            activity.selectFrequency(v.getId());
            return;
         case 3:
            activity.selectFrequency(v.getId());
            return;
         case 4:
            activity.setResult(0);
            activity.finish();
            return;
         default: {
            PreviewHolder holder = activity.binding;
            // Binding is set after the view is created; reaching this point without it throws.
            if (holder == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            // Daily mode stores day 0, meaning no specific weekday; weekly mode stores the
            // selected day.
            if (((MaterialButton) holder.dailyButton).isSelected()) {
               activity.getViewModel().setBackupTime(activity.selectedTimeMillis);
               activity.getViewModel().setBackupDay(0);
            } else {
               activity.getViewModel().setBackupTime(activity.selectedTimeMillis);
               activity.getViewModel().setBackupDay(activity.selectedDayOfWeek);
            }

            activity.getViewModel().setAutoBackupEnabled(true);
            BackupPreferencesViewModel viewModel = activity.getViewModel();
            Application application = viewModel.application;
            long nextRunTime = viewModel.settings.getNextRunTime();
            Calendar now = Calendar.getInstance();
            Calendar nextRun = Calendar.getInstance();
            nextRun.setTimeInMillis(nextRunTime);
            // Fields 13 and 14 are SECOND and MILLISECOND, so the run lands on the exact minute.
            nextRun.set(13, 0);
            nextRun.set(14, 0);
            // A time already past today moves to the next day (field 5, DAY_OF_MONTH), so the
            // delay is never negative.
            if (nextRun.before(now)) {
               nextRun.add(5, 1);
            }

            long initialDelay = nextRun.getTimeInMillis() - now.getTimeInMillis();
            // daily periodic backup work
            WorkRequestBuilder builder = new PeriodicWorkRequestBuilder(1, AutoBackupWorker.class);
            WorkSpec workSpec = (WorkSpec) builder.workSpec;
            // 86400000 ms is 24 hours; the flex window is clamped between 5 minutes and the full
            // interval.
            workSpec.intervalDuration = 86400000L;
            workSpec.flexDuration = Ranges.coerceIn(86400000L, 300000L, 86400000L);
            ((WorkSpec) builder.workSpec).initialDelay = initialDelay;
            // Guards against overflow when the delay is added to the current time.
            if (Long.MAX_VALUE - System.currentTimeMillis() > ((WorkSpec) builder.workSpec).initialDelay) {
               LinkedHashSet triggers = new LinkedHashSet<>();
               NetworkRequestWrapper networkRequest = new NetworkRequestWrapper(null);
               Set contentTriggers = CollectionExtensions.toSet(triggers);
               Constraints constraints = new Constraints(
                  networkRequest, NetworkType.CONNECTED, false, false, false, false, -1L, -1L, contentTriggers
               );
               ((WorkSpec) builder.workSpec).constraints = constraints;
               PeriodicWorkRequest request = (PeriodicWorkRequest) builder.build();
               WorkManagerImpl workManager = WorkManagerImpl.getInstance(application);
               List requests = Collections.singletonList(request);
               // REPLACE under the unique name "takebackup" cancels any earlier schedule, so only
               // one backup job exists.
               new WorkContinuationImpl(workManager, "takebackup", ExistingWorkPolicy.REPLACE, requests, 0).enqueue();
               AppPreferences preferences = activity.getAppPreferences();
               PreviewHolder currentHolder = activity.binding;
               if (currentHolder == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               boolean checked = ((MaterialSwitch) currentHolder.keepRecentBackupsSwitch).isChecked();
               // The keep-recent setting is saved only after the work is enqueued.
               PreferencesEditor editor = (PreferencesEditor) preferences.store.sharedPreferences.edit();
               editor.putBoolean("keep_only_recent_backups", checked);
               editor.apply();
               activity.setResult(-1);
               activity.finish();
            } else {
               ExceptionHelper.illegalArgument("The given initial delay is too large and will cause an overflow!");
            }
            return;
         }
      }
   }
}
