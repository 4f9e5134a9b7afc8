/*
 * Shows or hides the recipient screen's add button as the search field opens or closes. On close
 * it also filters the adapter with an empty query, so every recipient shows again.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.recipient.RecipientActivity;

/**
 * The recipient list's search field opening (kind 0) and closing (kind 1): while searching the
 * add button is hidden; closing shows it again with the full list.
 */
public final class RecipientPermissionCallback implements Callback {
    public final RecipientActivity activity;
    public final int kind;

    public RecipientPermissionCallback(RecipientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Any kind other than 0 takes the closing branch.
        if (kind == 0) {
            activity.binding.addButton.setVisibility(View.GONE);
        } else {
            activity.binding.addButton.setVisibility(View.VISIBLE);
            // An empty query through MultiFilter resets the list to its full contents.
            new MultiFilter(activity.adapter, 5).filter("");
        }
        // The argument is ignored, and Unit is returned as the callback's result.
        return kotlin.Unit.INSTANCE;
    }
}
