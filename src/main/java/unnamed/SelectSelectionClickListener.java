/*
 * Forwards a tap on either add button to the activity's selection dialog, passing the list given
 * at construction.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.po.signature.SignaturesSelectActivity;

import java.util.List;

/**
 * Handles a tap on one of the signature picker's add buttons (kind 0: the text button, kind 1: the
 * icon button): both open the list of ways to add a signature (draw, gallery, camera).
 */
public final class SelectSelectionClickListener implements View.OnClickListener {
    public final SignaturesSelectActivity activity;
    public final List selection;
    public final int kind;

    public SelectSelectionClickListener(SignaturesSelectActivity activity, List selection, int kind) {
        this.activity = activity;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The same list reference is handed over on every tap, so changes the caller makes to it
        // show in the next dialog.
        activity.showSelectionDialog(selection);
    }
}
