package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * A {@link DialogFragment} that shows the given dialog, or an empty alert dialog when none is set.
 */
public class CancelableDialogFragment extends DialogFragment {
    public Dialog dialog;
    public AlertDialog alertDialog;

    public DialogInterface.OnCancelListener cancelListener;

    public CancelableDialogFragment() {}

    /**
     * Returns the given dialog, or creates and caches an empty alert dialog when none is set.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            // Without a supplied dialog the fragment stops showing its dialog itself, yet still
            // returns a cached empty alert dialog.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Activity activity = this.getActivity();
                // Fails if the fragment is not attached to an activity.
                Checks.checkNotNull(activity);
                alertDialog = (new AlertDialog.Builder(activity)).create();
            }
            return this.alertDialog;
        }
        // A supplied dialog always takes precedence over the cached alert dialog.
        return this.dialog;
    }

    /**
     * Forwards the dialog's {@code onCancel} call to the registered {@link DialogInterface.OnCancelListener},
     * if any.
     */
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    /**
     * The argument is ignored; this behaves like the no-arg constructor.
     */
    public CancelableDialogFragment(int i) {}
}
