/*
 * Single callback type for NoteActivity whose variant picks the action. Variants 0 and 1 start the
 * Intent passed in from the activity. Any other variant treats the argument as a List, replaces
 * all items of the activity's TaxListAdapter with it, redraws the list and refreshes the
 * empty-state view.
 */
package unnamed;

import android.content.Intent;

import com.galvenix.purchaseorderapp.ui.po.note.NoteActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoteActivityCallback implements Function1 {
    public final int variant;
    public final NoteActivity activity;

    public NoteActivityCallback(NoteActivity noteActivity, int i) {
        this.variant = i;
        this.activity = noteActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        NoteActivity noteActivity = this.activity;
        switch (i) {
            case 0:
                Intent it = (Intent) obj;
                int defaultValue = NoteActivity.DEFAULT_INT;
                noteActivity.startActivity(it);
                return unit;
            case 1:
                Intent intent = (Intent) obj;
                int defaultInt = NoteActivity.DEFAULT_INT;
                noteActivity.startActivity(intent);
                return unit;
            default:
                List list = (List) obj;
                TaxListAdapter taxListAdapter = noteActivity.adapter;
                if (taxListAdapter == null) {
                    // If the adapter was never set, this reports it, and the throw after it makes
                    // sure execution cannot continue with a null adapter.
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList arrayList = taxListAdapter.items;
                // Clearing first leaves the list holding exactly the new items;
                // notifyDataSetChanged then rebinds every row, and updateEmptyState runs only
                // after the items are replaced.
                arrayList.clear();
                arrayList.addAll(list);
                taxListAdapter.notifyDataSetChanged();
                noteActivity.updateEmptyState();
                return unit;
        }
    }
}
