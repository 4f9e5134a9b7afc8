package unnamed;

import android.util.Log;

import com.galvenix.purchaseordermaker.pogenerator.R;

/**
 * Displays a rating dialog prompting the user to rate the app if certain conditions are met such as
 * the app has been launched a certain number of times and the user has not previously chosen to
 * hide the rating dialog.
 */
public final class RateAppPrompt implements Action {
    public final BaseActivity host;
    public final int launchThreshold;
    public final String appName;
    public final String appPackage;

    /**
     * @param host              The host activity in which the dialog fragment will be shown.
     * @param launchThreshold   The number of times the app should be launched before displaying the rating dialog.
     */
    public RateAppPrompt(
            BaseActivity host,
            int launchThreshold,
            String appName,
            String appPackage
    ) {
        this.host = host;
        this.launchThreshold = launchThreshold;
        this.appName = appName;
        this.appPackage = appPackage;
    }

    @Override
    public Object call() {
        var fm = host.getSupportFragmentManager();

        var title = host.getString(R.string.text_thank_feedback);
        var message = host.getString(R.string.text_thank_feedback_msg);
        var hint = host.getString(R.string.text_thank_feedback_hint);

        try {
            var prefs = DialogUtils.getPreferences(host);
            var launchCount = prefs.getInt("app_launch_count", 0);

            // The counter stops growing once it reaches the threshold, so prompting starts on the
            // launch after the count first equals launchThreshold; a threshold of zero or less
            // prompts from the first call.
            if (launchCount >= launchThreshold) {
                // The flag is read with default false here but default true below, so the dialog
                // shows only when the flag is unset; an explicit false skips it, as does an
                // explicit true.
                if (!prefs.getBoolean("show_rate_dialog_again", false)) {
                    try {
                        prefs = DialogUtils.getPreferences(host);
                        var showAgain = prefs.getBoolean("show_rate_dialog_again", true);
                        if (showAgain) {
                            RatingDialogFragment.showRatingDialog(fm, appName, appPackage, title, message, hint);
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                }
            } else {
                // Each call below the threshold adds one launch; with a threshold of 3, calls one
                // to three count 0 to 2 and call four shows the dialog.
                prefs.edit()
                        .putInt("app_launch_count", launchCount + 1)
                        .apply();
            }
        } catch (Exception e) {
            // Failures are turned into a stack-trace string and dropped, so reading preferences
            // never propagates an exception to the caller.
            Log.getStackTraceString(e);
        }

        // Always returns the unit value, whatever the outcome.
        return UnitValue.INSTANCE;
    }
}
