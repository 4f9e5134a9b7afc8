/*
 * Toggles the add button on the activity's binding as the search field opens or closes, and
 * returns kotlin.Unit so it can stand where a Kotlin function value is expected.
 */
package unnamed;

import android.view.View;

import com.galvenix.purchaseorderapp.ui.recipient.SelectRecipientActivity;

/**
 * The recipient picker's search field opening (kind 0) and closing (kind 1): while searching the
 * add button is hidden; closing shows it again with the full list.
 */
public final class SelectRecipientPermissionCallback implements Callback {
    public final SelectRecipientActivity activity;
    public final int kind;

    public SelectRecipientPermissionCallback(SelectRecipientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Any kind other than 0 is treated as closing.
        if (kind == 0) {
            activity.binding.addButton.setVisibility(View.GONE);
        } else {
            activity.binding.addButton.setVisibility(View.VISIBLE);
            // An empty query is what brings the unfiltered list back after a search.
            activity.adapter.getFilter().filter("");
        }
        return kotlin.Unit.INSTANCE;
    }
}
