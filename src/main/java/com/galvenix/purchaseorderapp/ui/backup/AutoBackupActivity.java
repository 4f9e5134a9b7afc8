/*
 * Shows the automatic backup schedule screen, with daily or weekly mode, a time, and a switch for
 * keeping only recent backups. onCreate checks and binds the views, attaches listeners, and reads
 * the saved day and time from the view model's schedule to pick the mode. selectMode sets the
 * selected state of the two mode buttons and the visibility of the fields. refreshDisplay reads
 * that selected state and turns selectedDayOfWeek and selectedTimeMillis into the shown text,
 * filling in defaults when they are unset. The order therefore matters: button states are set
 * first, and the text is refreshed afterwards.
 */
package com.galvenix.purchaseorderapp.ui.backup;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Calendar;
import java.util.Locale;

import unnamed.AutoBackupClickListener;
import unnamed.AutoBackupLambda;
import unnamed.BackupPreferencesViewModel;
import unnamed.BaseActivity;
import unnamed.BindingErrors;
import unnamed.CheckedChangeDispatcher;
import unnamed.DateFormatter;
import unnamed.MultiFactory;
import unnamed.PreviewHolder;
import unnamed.Reflection;
import unnamed.ToolbarBinding;
import unnamed.ViewFinder;

public final class AutoBackupActivity extends BaseActivity {

    public static final int $stable = 0;
    public PreviewHolder binding;
    /**
     * Built once in the constructor so that setKeepRecentChecked can reattach this same instance
     * after muting the switch.
     */
    public final CheckedChangeDispatcher keepRecentChangeListener;
    /**
     * Zero means no day is chosen. refreshDisplay fills this from Calendar's day-of-week field,
     * whose values run from 1 for Sunday to 7 for Saturday.
     */
    public int selectedDayOfWeek;
    /**
     * Zero or less means unset, and refreshDisplay then replaces it with the start of the current
     * hour.
     */
    public long selectedTimeMillis;
    public final MultiFactory viewModel;

    public AutoBackupActivity() {
        final AutoBackupLambda ownerProducer = new AutoBackupLambda(this, 0);
        this.viewModel = new MultiFactory(Reflection.getOrCreateKotlinClass(BackupPreferencesViewModel.class), new AutoBackupLambda(this, 1), ownerProducer, new AutoBackupLambda(this, 2));
        this.keepRecentChangeListener = new CheckedChangeDispatcher(this, 0);
    }

    public final BackupPreferencesViewModel getViewModel() {
        return (BackupPreferencesViewModel) this.viewModel.getValue();
    }

    /**
     * Both modes show the time field, but only weekly shows the day field. An id that matches
     * neither button changes nothing and skips the refresh.
     */
    public final void selectMode(final int selectedId) {
        if (selectedId == R.id.btnDaily) {
            ((MaterialButton) this.binding.btnDaily).setSelected(true);
            ((MaterialButton) this.binding.btnWeekly).setSelected(false);
            ((TextInputLayout) this.binding.tilSelectTime).setVisibility(View.VISIBLE);
            ((TextInputLayout) this.binding.tilSelectWeek).setVisibility(View.GONE);
            refreshDisplay();
        } else if (selectedId == R.id.btnWeekly) {
            ((MaterialButton) this.binding.btnDaily).setSelected(false);
            ((MaterialButton) this.binding.btnWeekly).setSelected(true);
            ((TextInputLayout) this.binding.tilSelectTime).setVisibility(View.VISIBLE);
            ((TextInputLayout) this.binding.tilSelectWeek).setVisibility(View.VISIBLE);
            refreshDisplay();
        }
    }

    /**
     * Decides the mode from the buttons' selected state, so it relies on selectMode having set
     * that state. When neither button is selected, the day is left as it is and only the time text
     * is refreshed.
     */
    public final void refreshDisplay() {
        if (((MaterialButton) this.binding.btnDaily).isSelected()) {
            // Daily mode clears the day, so switching back to weekly later starts from today's
            // weekday rather than the old choice.
            this.selectedDayOfWeek = 0;
            ((TextInputEditText) this.binding.etDayOfWeek).setText("");
        } else if (((MaterialButton) this.binding.btnWeekly).isSelected()) {
            if (this.selectedDayOfWeek <= 0) {
                getViewModel();
                // Field 7 is Calendar.DAY_OF_WEEK, so an unset day defaults to today, for example
                // 4 on a Wednesday.
                this.selectedDayOfWeek = Calendar.getInstance().get(7);
            }
            TextInputEditText textInputEditText = (TextInputEditText) this.binding.etDayOfWeek;
            getViewModel();
            textInputEditText.setText(BackupPreferencesViewModel.getDayName(this.selectedDayOfWeek));
        }
        if (this.selectedTimeMillis <= 0) {
            getViewModel();
            Calendar calendar = Calendar.getInstance();
            // Fields 12, 13 and 14 are minute, second and millisecond. Zeroing them turns a time
            // such as 14:37:22.500 today into 14:00:00.000, the top of the current hour.
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            this.selectedTimeMillis = calendar.getTimeInMillis();
        }
        TextInputEditText textInputEditText2 = (TextInputEditText) this.binding.etSelectTime;
        String scheduledTimeFormat = DateFormatter.format("hh:mm a", this.selectedTimeMillis);
        // Uppercasing with Locale.ROOT makes the AM/PM marker uppercase without locale-specific
        // case rules, so "02:00 pm" becomes "02:00 PM".
        String obj = scheduledTimeFormat.toUpperCase(Locale.ROOT);
        textInputEditText2.setText(obj);
    }

    /**
     * The listener is detached before setChecked and reattached afterwards, so a change made in
     * code does not reach keepRecentChangeListener as if the user had toggled the switch.
     * Reversing this order would make loading the saved state fire the listener.
     */
    public final void setKeepRecentChecked(final boolean z) {
        ((MaterialSwitch) this.binding.switchKeepOnlyRecentBackups).setOnCheckedChangeListener(null);
        ((MaterialSwitch) this.binding.switchKeepOnlyRecentBackups).setChecked(z);
        ((MaterialSwitch) this.binding.switchKeepOnlyRecentBackups).setOnCheckedChangeListener(this.keepRecentChangeListener);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_auto_backup, null, false);
        // Each lookup first records its id in missingId, so the failure message names the first
        // view in this order that is absent. cardAutobackup is only checked for and is not kept in
        // the holder.
        int missingId = R.id.btnCancel;
        MaterialButton btnCancel = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            missingId = R.id.btnDaily;
            MaterialButton btnDaily = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnDaily);
            if (btnDaily != null) {
                missingId = R.id.btnSave;
                MaterialButton btnSave = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnSave);
                if (btnSave != null) {
                    missingId = R.id.btnWeekly;
                    MaterialButton btnWeekly = (MaterialButton) ViewFinder.findChildViewById(view, R.id.btnWeekly);
                    if (btnWeekly != null) {
                        missingId = R.id.cardAutobackup;
                        if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.cardAutobackup) != null) {
                            missingId = R.id.etDayOfWeek;
                            TextInputEditText etDayOfWeek = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etDayOfWeek);
                            if (etDayOfWeek != null) {
                                missingId = R.id.etSelectTime;
                                TextInputEditText etSelectTime = (TextInputEditText) ViewFinder.findChildViewById(view, R.id.etSelectTime);
                                if (etSelectTime != null) {
                                    missingId = R.id.includeToolbar;
                                    View toolbarView = ViewFinder.findChildViewById(view, R.id.includeToolbar);
                                    if (toolbarView != null) {
                                        ToolbarBinding includeToolbar = new ToolbarBinding(28, (MaterialToolbar) toolbarView);
                                        missingId = R.id.switchKeepOnlyRecentBackups;
                                        MaterialSwitch keepRecentSwitch = (MaterialSwitch) ViewFinder.findChildViewById(view, R.id.switchKeepOnlyRecentBackups);
                                        if (keepRecentSwitch != null) {
                                            missingId = R.id.tilSelectTime;
                                            TextInputLayout tilSelectTime = (TextInputLayout) ViewFinder.findChildViewById(view, R.id.tilSelectTime);
                                            if (tilSelectTime != null) {
                                                missingId = R.id.tilSelectWeek;
                                                TextInputLayout tilSelectWeek = (TextInputLayout) ViewFinder.findChildViewById(view, R.id.tilSelectWeek);
                                                if (tilSelectWeek != null) {
                                                    LinearLayout root = (LinearLayout) view;
                                                    PreviewHolder holder = new PreviewHolder();
                                                    holder.btnCancel = btnCancel;
                                                    holder.btnDaily = btnDaily;
                                                    holder.btnSave = btnSave;
                                                    holder.btnWeekly = btnWeekly;
                                                    holder.etDayOfWeek = etDayOfWeek;
                                                    holder.etSelectTime = etSelectTime;
                                                    holder.toolbarBinding = includeToolbar;
                                                    holder.switchKeepOnlyRecentBackups = keepRecentSwitch;
                                                    holder.tilSelectTime = tilSelectTime;
                                                    holder.tilSelectWeek = tilSelectWeek;
                                                    // binding must be assigned before the listeners are
                                                    // attached and before selectMode and refreshDisplay
                                                    // run, because all of them go through it.
                                                    this.binding = holder;
                                                    setContentView(root);
                                                    ToolbarBinding toolbarBinding = (ToolbarBinding) this.binding.toolbarBinding;
                                                    MaterialToolbar toolbarText = (MaterialToolbar) toolbarBinding.toolbar;
                                                    String str = this.getString(R.string.text_auto_backup);
                                                    setupToolbar(toolbarText, str, true);
                                                    ((TextInputEditText) this.binding.etSelectTime).setOnClickListener(new AutoBackupClickListener(this, 0));
                                                    ((TextInputEditText) this.binding.etDayOfWeek).setOnClickListener(new AutoBackupClickListener(this, 1));
                                                    ((MaterialButton) this.binding.btnDaily).setOnClickListener(new AutoBackupClickListener(this, 2));
                                                    ((MaterialButton) this.binding.btnWeekly).setOnClickListener(new AutoBackupClickListener(this, 3));
                                                    ((MaterialButton) this.binding.btnCancel).setOnClickListener(new AutoBackupClickListener(this, 4));
                                                    ((MaterialButton) this.binding.btnSave).setOnClickListener(new AutoBackupClickListener(this, 5));
                                                    ((MaterialSwitch) this.binding.switchKeepOnlyRecentBackups).setOnCheckedChangeListener(this.keepRecentChangeListener);
                                                    this.selectedTimeMillis = getViewModel().schedule.getTime();
                                                    int day = getViewModel().schedule.getDay();
                                                    this.selectedDayOfWeek = day;
                                                    // Weekly mode needs both a positive day and a
                                                    // positive time. A saved day of 3 with time 0 falls
                                                    // back to daily, and the daily refresh then resets
                                                    // selectedDayOfWeek to 0.
                                                    if (day > 0 && this.selectedTimeMillis > 0) {
                                                        selectMode(R.id.btnWeekly);
                                                    } else {
                                                        selectMode(R.id.btnDaily);
                                                    }
                                                    // Runs again after the refresh inside selectMode.
                                                    // The day and time are already settled by then, so
                                                    // it writes the same text.
                                                    refreshDisplay();
                                                    // The stored flag is read under the key
                                                    // "keep_only_recent_backups" with false as the
                                                    // default argument. It is applied without triggering
                                                    // the switch listener.
                                                    setKeepRecentChecked(getViewModel().c.prefs.getBoolean("keep_only_recent_backups", false));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, and the message carries the resource
        // name of that view's id.
        BindingErrors.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
