/*
 * Handles the settings screen's switches, with the mode fixed at construction choosing what a
 * checked change does. Modes 0 and 2 to 8 write the new state under a boolean preference key
 * through the preferences view model's editor and apply it. Mode 1 instead updates the activity's
 * business object and launches a ViewModelTask with it on the settings view model's scope. Mode 6
 * also sets RESULT_OK on the activity. Any other mode controls image sharing. Turning it on while
 * the stored mode is OFF opens a choice dialog between separate and combined images. Turning it
 * off stores OFF at once.
 */
package unnamed;

import android.app.Activity;
import android.widget.CompoundButton;

import com.galvenix.purchaseorderapp.data.models.businessdata.Business;
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseorderapp.data.models.commons.ImageShareMode;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.List;
import java.util.Objects;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final SettingsActivity activity;

    public SettingsToggleListener(SettingsActivity settingsActivity, int i) {
        this.mode = i;
        this.activity = settingsActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int mode = this.mode;
        SettingsActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int requestCode = SettingsActivity.requestCode;
                PreferencesEditor editor = (PreferencesEditor) activity.getPreferencesViewModel().preferences.sharedPreferences.edit();
                editor.putBoolean("include_attachments_in_pdf", z);
                editor.apply();
                return;
            }
            case 1: {
                // The flag is set on the activity's business object before launching, so the task
                // receives the updated value.
                activity.business.setCompletedStampOnPO(z);
                SettingsViewModel viewModel = activity.getSettingsViewModel();
                Business business = activity.business;
                // getClass makes a null business fail here with NullPointerException before any
                // task is launched.
                business.getClass();
                ObservableResult result = new ObservableResult();
                CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(viewModel), null, null,
                        new ViewModelTask(2, viewModel, null, result, business), 3);
                return;
            }
            case 2: {
                int requestCode = SettingsActivity.requestCode;
                PreferencesEditor editor = (PreferencesEditor) activity.getPreferencesViewModel().preferences.sharedPreferences.edit();
                editor.putBoolean("auto_save_po_changes", z);
                editor.apply();
                return;
            }
            case 3: {
                int requestCode = SettingsActivity.requestCode;
                PreferencesEditor editor = (PreferencesEditor) activity.getPreferencesViewModel().preferences.sharedPreferences.edit();
                editor.putBoolean("business_logo_watermark", z);
                editor.apply();
                return;
            }
            case 4: {
                int requestCode = SettingsActivity.requestCode;
                PreferencesEditor editor = (PreferencesEditor) activity.getPreferencesViewModel().preferences.sharedPreferences.edit();
                editor.putBoolean("signature_below_the_total", z);
                editor.apply();
                return;
            }
            case 5: {
                int requestCode = SettingsActivity.requestCode;
                PreferencesEditor editor = (PreferencesEditor) activity.getPreferencesViewModel().preferences.sharedPreferences.edit();
                editor.putBoolean("item_index_in_po", z);
                editor.apply();
                return;
            }
            case 6: {
                int requestCode = SettingsActivity.requestCode;
                PreferencesEditor editor = (PreferencesEditor) activity.getPreferencesViewModel().preferences.sharedPreferences.edit();
                editor.putBoolean("archive_notice", z);
                editor.apply();
                // RESULT_OK lets the caller learn that the archive notice setting changed.
                activity.setResult(Activity.RESULT_OK);
                return;
            }
            case 7: {
                int requestCode = SettingsActivity.requestCode;
                PreferencesEditor editor = (PreferencesEditor) activity.getPreferencesViewModel().preferences.sharedPreferences.edit();
                editor.putBoolean("import_contacts_from_phone", z);
                editor.apply();
                return;
            }
            case 8: {
                int requestCode = SettingsActivity.requestCode;
                PreferencesEditor editor = (PreferencesEditor) activity.getPreferencesViewModel().preferences.sharedPreferences.edit();
                editor.putBoolean("import_items_from_csv", z);
                editor.apply();
                return;
            }
            default: {
                int requestCode = SettingsActivity.requestCode;
                // Turning the switch on acts only when the stored mode is OFF; with a mode already
                // chosen, nothing happens.
                if (z) {
                    ImageShareMode imageShareMode = activity.getPreferencesViewModel().getImageShareMode();
                    ImageShareMode off = ImageShareMode.OFF;
                    if (imageShareMode == off) {
                        activity.updateImageShareUi(off);
                        // The dialog offers two options: SEPARATE at index 0 and COMBINED at index
                        // 1, each with a title and description from string resources.
                        // requireNonNull fails at once if a string comes back null.
                        List list = ArrayUtils.listOf(new DataFormat[]{
                                new DataFormat("SEPARATE",
                                        Objects.requireNonNull(activity.getString(R.string.text_share_seperate)),
                                        Objects.requireNonNull(activity.getString(R.string.text_share_seperate_desc))),
                                new DataFormat("COMBINED",
                                        Objects.requireNonNull(activity.getString(R.string.text_share_combine)),
                                        Objects.requireNonNull(activity.getString(R.string.text_share_combine_desc)))});
                        // For preselection, OFF counts as SEPARATE. COMBINED picks index 1 and
                        // anything else index 0, so while the mode is still OFF, SEPARATE is
                        // preselected.
                        DataFormat df = (DataFormat) list.get((activity.getPreferencesViewModel().getImageShareMode() == off
                                ? ImageShareMode.SEPARATE
                                : activity.getPreferencesViewModel().getImageShareMode()) == ImageShareMode.COMBINED ? 1 : 0);
                        // The chosen option is handled by SettingsOptionCallback in its mode 8,
                        // together with this activity.
                        new SingleChoiceDialog(activity, list, df, R.string.text_show_share_as_image_option, true, new SettingsOptionCallback(activity, 8)).show();
                    }
                } else {
                    // Switching off needs no dialog: OFF is stored and the UI updated right away.
                    PreferencesViewModel viewModel = activity.getPreferencesViewModel();
                    ImageShareMode imageShareMode = ImageShareMode.OFF;
                    viewModel.setImageShareMode(imageShareMode);
                    activity.updateImageShareUi(imageShareMode);
                }
                return;
            }
        }
    }
}
