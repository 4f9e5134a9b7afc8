/*
 * Builds its view in code as a horizontal row with a spinner and a message on white, and keeps one
 * Dialog for the screen. showLoading posts a delayed show on the main-thread handler and marks it
 * pending. hideLoading removes that post and closes the dialog if it is up. showPending and
 * showTask are the state the two share, so a second showLoading while a show is pending or visible
 * does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small "please wait" dialog (a spinner and a message). showLoading shows it only when the work
 * is still running after half a second, so quick work never flashes it; hideLoading cancels a
 * pending show or closes it.
 */
public final class LoadingDialog {
    public final Context context;
    /**
     * Bound to the main looper, so the delayed show runs on the UI thread whichever thread called
     * showLoading.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Dialog dialog;
    public final Binding binding;
    /** A show is waiting for its delay. */
    public boolean showPending;
    public Runnable showTask;

    public LoadingDialog(Context context) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 24 dp to pixels: at density 2.0 the padding is 48 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        messageView.setText(com.galvenix.purchaseordermaker.pogenerator.R.string.text_please_wait);
        root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.binding = new Binding(root, messageView);
        this.dialog = new Dialog(context);
        dialog.setContentView(root);
        // Back presses and outside taps do not close it, so it stays up until hideLoading
        // dismisses it.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // Clears the window's own background, so the white root is what the user sees.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public final boolean isShowing() {
        return dialog.isShowing();
    }

    /** Shows the dialog with message (empty keeps the current text) unless hideLoading comes first. */
    public final void showLoading(String message) {
        if (showPending || isShowing()) {
            return;
        }
        showPending = true;
        // A null or empty message keeps the text already set. A message given while a show is
        // pending is ignored, because the early return above comes first.
        if (message != null && message.length() > 0) {
            binding.messageView.setText(message);
        }
        showTask = new DelayedShowRunnable(this, 0);
        handler.postDelayed(showTask, 500L);
    }

    /** Shows the dialog now, when its activity is still there. */
    public final void showNow() {
        showPending = false;
        // A finishing or destroyed activity has no usable window to show the dialog in.
        // showPending has already been cleared, so a later showLoading can still try again.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        dialog.show();
    }

    public final void hideLoading() {
        if (showTask != null) {
            // Cancels a show that has not run yet, so work that ends within 500 ms never brings
            // the dialog up.
            handler.removeCallbacks(showTask);
            showTask = null;
        }
        showPending = false;
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    /** The dialog's views. */
    public static final class Binding {
        public final LinearLayout root;
        public final TextView messageView;

        public Binding(LinearLayout root, TextView messageView) {
            this.root = root;
            this.messageView = messageView;
        }
    }
}
