/*
 * Routes the item picker's callbacks to the activity's adapter and screen, with the kind picking
 * what the value means. Every kind returns Unit.
 */
package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.items.SelectItemActivity;

import java.util.List;

/**
 * Callbacks of the item picker: kind 0 gets the search text and filters the list; kind 1 shows the
 * loaded items; kind 2 starts the upgrade prompt's Intent.
 */
public final class SelectItemCallback implements Callback {
    public final SelectItemActivity activity;
    public final int kind;

    public SelectItemCallback(SelectItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SelectItemActivity activity = this.activity;
        switch (kind) {
            case 0:
                // A null query is passed on as an empty string, so the filter always gets text.
                activity.adapter.getFilter().filter(value == null ? "" : (String) value);
                break;
            case 1:
                // The empty state is updated right after the list is handed over, so it follows
                // the list just submitted.
                activity.adapter.submitList((List) value);
                activity.updateEmptyState();
                break;
            default:
                // Values that aren't intents are ignored.
                if (value instanceof Intent) {
                    activity.startActivity((Intent) value);
                }
        }
        return kotlin.Unit.INSTANCE;
    }
}
