/*
 * Turns a dialog cancel into a call on the stored callback with a null argument; the dialog itself
 * is not passed on.
 */
package unnamed;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Callback callback;

    public CancelListener(Callback callback) {
        this.callback = callback;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.callback.invoke(null);
    }
}
