/*
 * One Callback type serves three observers of the tax screen, chosen by kind. Kind 2 treats the
 * value as the whole tax list and replaces the adapter's items with it, then refreshes the rows
 * and the empty state. The other kinds start the Intent they receive and skip a null value. Every
 * path returns Unit, as Kotlin function callers expect.
 */
package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.po.tax.TaxActivity;

import java.util.List;

/**
 * Observers of the tax list screen: kinds 0 and 1 start the Intent they get (the view model's and
 * the shared upgrade prompt's), kind 2 shows the loaded list of taxes.
 */
public final class TaxActivityObserver implements Callback {
    public final TaxActivity activity;
    public final int kind;

    public TaxActivityObserver(TaxActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 2) {
            List taxes = (List) value;
            activity.adapter.items.clear();
            activity.adapter.items.addAll(taxes);
            activity.adapter.notifyDataSetChanged();
            activity.updateEmptyState();
        } else if (value != null) {
            activity.startActivity((Intent) value);
        }
        return kotlin.Unit.INSTANCE;
    }
}
