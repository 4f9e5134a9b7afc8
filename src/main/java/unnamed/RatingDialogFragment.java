/*
 * Shows a non-cancelable star-rating dialog whose texts and icon arrive as fragment arguments.
 * showRatingDialog packs them into a Bundle, onCreate copies them into fields, and onCreateDialog
 * wraps the view from onCreateView in an alert dialog, so onCreate must have run before the view
 * reads those fields. The view wires a close icon, a send button and a rating bar to listener
 * classes that are given this fragment, and openPlayStore and showFeedbackDialog are public
 * follow-up actions. Starting the dialog also zeroes a stored launch counter.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galvenix.purchaseordermaker.pogenerator.R;
import com.google.android.material.button.MaterialButton;

public class RatingDialogFragment extends DialogFragment {
    public String emailAddress = "";
    public String feedbackHint = "";
    public String feedbackMessage = "";
    public String feedbackTitle = "";
    public int iconResId;
    public float rating = 0.0F;
    public String message = "";
    public String title = "";

    /**
     * The feedback email and launcher icon are fixed here instead of coming from the caller; any
     * exception from building or showing the dialog is caught, and its stack trace is turned into
     * a string that is discarded.
     */
    public static void showRatingDialog(FragmentManager fragmentManager, String rateTitle, String rateMsg, String feedbackTitle, String feedbackMsg, String feedbackHint) {
        try {
            RatingDialogFragment dialogFragment = new RatingDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("rate_title", rateTitle);
            bundle.putString("rate_message", rateMsg);
            bundle.putString("FEEDBACK_TITLE", feedbackTitle);
            bundle.putString("FEEDBACK_MSG", feedbackMsg);
            bundle.putString("FEEDBACK_HINT", feedbackHint);
            bundle.putString("email_feedback", "support@feedback.example");
            bundle.putInt("icon", R.mipmap.ic_launcher);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fragmentManager, "RatingDialog");
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rating_dialog, container, false);
        // The second constructor argument tells the shared listener class which control it serves:
        // 0 for the close icon, 1 for the send button.
        view.findViewById(R.id.ivClose).setOnClickListener(new RatingClickListener(this, 0));
        // getInt returns 0 for a missing icon key, so in that case the layout's own image stays.
        if (this.iconResId > 0) {
            ((ImageView) view.findViewById(R.id.icon)).setImageResource(this.iconResId);
        }
        final MaterialButton ratingButton = view.findViewById(R.id.bt_ratingSend);
        ratingButton.setOnClickListener(new RatingClickListener(this, 1));
        // A leading minus on state_enabled means not enabled, so enabled maps to colorSecondary
        // and disabled to colorTertiary, both resolved from the activity theme.
        int[][] states = new int[][]{new int[]{android.R.attr.state_enabled}, new int[]{-android.R.attr.state_enabled}};
        Resources.Theme theme = requireActivity().getTheme();
        int[] colors = new int[2];
        TypedValue secondaryValue = new TypedValue();
        theme.resolveAttribute(R.attr.colorSecondary, secondaryValue, true);
        colors[0] = secondaryValue.data;
        Resources.Theme tertiaryTheme = requireActivity().getTheme();
        TypedValue tertiaryValue = new TypedValue();
        tertiaryTheme.resolveAttribute(R.attr.colorTertiary, tertiaryValue, true);
        colors[1] = tertiaryValue.data;
        final ColorStateList tintList = new ColorStateList(states, colors);
        // The button is half transparent until a rating above zero exists; a fresh instance has
        // rating 0, so it starts at 0.5.
        ratingButton.setAlpha(this.rating > 0.0F ? 1.0f : 0.5f);
        ratingButton.setBackgroundTintList(ColorStateList.valueOf(-3355444));
        ratingButton.setBackgroundTintList(tintList);
        ((TextView) view.findViewById(R.id.tv_title)).setText(this.title);
        ((TextView) view.findViewById(R.id.tvMessage)).setText(this.message);
        ((RatingBar) view.findViewById(R.id.bt_ratingBar)).setOnRatingBarChangeListener(new RatingChangeListener(this, ratingButton));
        View mFifthStar = (ImageView) view.findViewById(R.id.ivFifthStarImage);
        // Layout direction 1 is right-to-left, and there the fifth-star image is mirrored
        // horizontally.
        if (requireActivity().getResources().getConfiguration().getLayoutDirection() == 1) {
            mFifthStar.setScaleX(-1.0f);
        }
        return view;
    }

    @Override
    public final void onStart() {
        // Resets the stored launch counter to zero each time the dialog starts (the dialog itself
        // is shown by super).
        SharedPreferences prefs = PreferenceHelper.getDefaultPreferences(requireActivity());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("app_launch_count", 0).apply();
        super.onStart();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Clears any pending dismiss Message held by the dialog once its view is gone; this is
            // skipped when the fragment has no dialog.
            dialog.setDismissMessage(null);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // onCreateView runs here with a null container, so the view has no parent and can become
        // the dialog's custom view; setCancelable(false) stops back presses and outside touches
        // from closing it.
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext(), 0);
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        View view = onCreateView(inflater, null, savedInstanceState);
        DialogParams alertParams = (DialogParams) builder.params;
        setCancelable(false);
        alertParams.view = view;
        return builder.create();
    }

    /**
     * Tries the store app's market: link first and falls back to the web page when no activity
     * handles it; any other failure, including one from the fallback, is caught and not rethrown.
     */
    public final void openPlayStore() {
        try {
            String packageName = requireContext().getPackageName();
            Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));
            try {
                this.startActivity(marketIntent);
            } catch (ActivityNotFoundException e) {
                this.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } catch (Exception error) {
            Log.getStackTraceString(error);
        }
    }

    /**
     * context must be a BaseActivity, or the cast throws ClassCastException; the stored feedback
     * texts plus starCount go to a new FeedbackDialogFragment shown under the tag fragment_rate.
     */
    public final void showFeedbackDialog(Context context, float starCount) {
        FragmentManager fragmentManager = ((BaseActivity) (context)).getSupportFragmentManager();
        String email = this.emailAddress;
        String titleText = this.feedbackTitle;
        String messageText = this.feedbackMessage;
        String hintText = this.feedbackHint;
        FeedbackDialogFragment feedbackFragment = new FeedbackDialogFragment();
        feedbackFragment.emailAddress = email;
        feedbackFragment.feedbackTitle = titleText;
        feedbackFragment.feedbackMessage = messageText;
        feedbackFragment.feedbackHint = hintText;
        feedbackFragment.rating = starCount;
        feedbackFragment.show(fragmentManager, "fragment_rate");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // getString returns null for a missing key, so these fields can become null instead of
            // keeping their empty defaults.
            this.message = bundle.getString("rate_message");
            this.emailAddress = bundle.getString("email_feedback");
            this.title = bundle.getString("rate_title");
            this.feedbackTitle = bundle.getString("FEEDBACK_TITLE");
            this.feedbackMessage = bundle.getString("FEEDBACK_MSG");
            this.feedbackHint = bundle.getString("FEEDBACK_HINT");
            this.iconResId = bundle.getInt("icon");
        }
    }
}
