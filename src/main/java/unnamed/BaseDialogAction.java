/*
 * Builds and shows a Material confirmation dialog and routes its two buttons through chains of
 * overridable hooks instead of the builder's handlers. The dialog therefore stays open until a
 * hook calls complete or dismiss. dismiss has nothing to close before show has run, and a second
 * show replaces the stored dialog.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * A confirmation dialog: a title (0 for none), a message (text or string resource) and a confirm
 * and a cancel button. Subclasses override one of the confirm hooks (onPositiveClick, onConfirm
 * or deleteItem: each calls the next) and may override the cancel hooks (onNegativeClick, then
 * onDismiss, which closes the dialog). complete() closes it after the work is done.
 */
public abstract class BaseDialogAction {
    public final Context context;
    public final int titleRes;
    public final Object message;
    public final int positiveRes;
    public final int negativeRes;
    public final boolean cancelable;
    public AlertDialog dialog;

    public BaseDialogAction(Context context, int titleRes, Object message, int positiveRes, int negativeRes, boolean cancelable) {
        this.context = context;
        this.titleRes = titleRes;
        this.message = message;
        this.positiveRes = positiveRes;
        this.negativeRes = negativeRes;
        this.cancelable = cancelable;
    }

    public void show() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context).setCancelable(cancelable);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        // An Integer message is read as a string resource id. Any other type, including null,
        // leaves the dialog without a message.
        if (message instanceof Integer) {
            builder.setMessage((Integer) message);
        } else if (message instanceof CharSequence) {
            builder.setMessage((CharSequence) message);
        }
        // The buttons only call the hooks; a hook closes the dialog when its work is done.
        builder.setPositiveButton(positiveRes, null);
        builder.setNegativeButton(negativeRes, null);
        dialog = builder.create();
        // The buttons exist only once the dialog is shown, so their listeners are swapped in here.
        // The builder's own click handling would close the dialog on every tap, before the hook's
        // work is done.
        dialog.setOnShowListener(shown -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> onPositiveClick());
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(view -> onNegativeClick());
        });
        dialog.show();
    }

    public void dismiss() {
        // Does nothing before show, while dialog is still null, or once the dialog is closed, so
        // several hooks may each call it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void dismissDialog() {
        dismiss();
    }

    /** Closes the dialog once the confirmed work succeeded. */
    public void complete() {
        dismiss();
    }

    public void onPositiveClick() {
        onConfirm();
    }

    public void onConfirm() {
        deleteItem();
    }

    /** The confirmed work, for dialogs that override neither onPositiveClick nor onConfirm. */
    public void deleteItem() {
        complete();
    }

    public void onNegativeClick() {
        onDismiss();
    }

    public void onDismiss() {
        dismiss();
    }
}
