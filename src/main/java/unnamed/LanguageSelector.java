/*
 * Asks the user to confirm a language chosen in Settings. show opens the dialog, and only its OK
 * button reaches apply. The negative button and a dismissal by back or an outside tap both refresh
 * the Settings label instead.
 */
package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo;
import com.galvenix.purchaseorderapp.ui.settings.SettingsActivity;
import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Confirms an app language picked in Settings and applies it: the code and name are stored
 * ("app_language_code", "app_language_name"; empty for the system language) and the app's locale
 * is switched, which restarts the screens. Cancelling puts the previous label back.
 */
public final class LanguageSelector {
    public final SettingsActivity activity;
    public final LanguageInfo languageInfo;

    public LanguageSelector(SettingsActivity activity, LanguageInfo languageInfo) {
        this.activity = activity;
        this.languageInfo = languageInfo;
    }

    public void show() {
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.text_applanguage)
                .setMessage(R.string.settings_language_restart)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> apply())
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> SettingsActivity.refreshAppLanguageLabel(activity))
                .setOnCancelListener(dialog -> SettingsActivity.refreshAppLanguageLabel(activity))
                .show();
    }

    public void apply() {
        String code = languageInfo.getLanguageCode();
        // The choice is stored and RESULT_OK is set before the locale switch, because
        // AppCompatDelegate recreates the activities when the locales change.
        activity.getAppPreferences().setAppLanguage(code, languageInfo.getLanguageName());
        activity.setResult(android.app.Activity.RESULT_OK);
        // An empty code maps to the empty locale list, so the app follows the system language. Any
        // other code is read as a language tag list, for example "fr" or "pt-BR".
        AppCompatDelegate.setApplicationLocales(code.isEmpty()
                ? LocaleListCompat.getEmptyLocaleList() : LocaleListCompat.forLanguageTags(code));
    }
}
