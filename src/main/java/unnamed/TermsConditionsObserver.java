package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsActivity;

import java.util.List;

/**
 * Observers of the terms list screen: kinds 0 and 1 start the Intent they get (the view model's
 * and the shared upgrade prompt's), kind 2 shows the loaded terms.
 */
public final class TermsConditionsObserver implements Callback {
    public final TermsConditionsActivity activity;
    public final int kind;

    public TermsConditionsObserver(TermsConditionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 2) {
            activity.adapter.items.clear();
            activity.adapter.items.addAll((List) value);
            activity.adapter.notifyDataSetChanged();
            activity.updateEmptyState();
        } else if (value instanceof Intent) {
            activity.startActivity((Intent) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
