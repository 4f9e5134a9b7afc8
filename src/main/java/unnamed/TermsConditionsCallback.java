package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.po.terms.TermsConditionsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * index selects the behavior. 0 and 1 start the given Intent, and any other index replaces the
 * adapter's contents with the given list.
 */
public final class TermsConditionsCallback implements ActionFunction {
    public final int index;
    public final TermsConditionsActivity activity;

    public TermsConditionsCallback(TermsConditionsActivity termsConditionsActivity, int i) {
        this.index = i;
        this.activity = termsConditionsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        Object unit = kotlin.Unit.INSTANCE;
        TermsConditionsActivity termsConditionsActivity = this.activity;
        switch (i) {
            case 0: {
                Intent intent = (Intent) obj;
                int ignored = TermsConditionsActivity.DEFAULT_VALUE;
                termsConditionsActivity.startActivity(intent);
                return unit;
            }
            case 1: {
                Intent intent = (Intent) obj;
                int ignored = TermsConditionsActivity.DEFAULT_VALUE;
                termsConditionsActivity.startActivity(intent);
                return unit;
            }
            // The adapter must be set before this runs. If it is unset,
            // Intrinsics.throwUninitializedPropertyAccessException("adapter") is called and the
            // method does not return normally.
            default: {
                List list = (List) obj;
                TaxListAdapter taxListAdapter = termsConditionsActivity.adapter;
                if (taxListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList items = taxListAdapter.items;
                // Items are replaced in place so the adapter keeps its list instance. notifyDataSetChanged()
                // refreshes, and the empty state follows the new contents.
                items.clear();
                items.addAll(list);
                taxListAdapter.notifyDataSetChanged();
                termsConditionsActivity.updateEmptyState();
                return unit;
            }
        }
    }
}
