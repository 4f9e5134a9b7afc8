/*
 * Records which column the user picked in an item CSV import dialog. Each click stores the clicked
 * position under a field name in the dialog's columnMapping.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final ImportItemCsvDialog holder;

    public ProductItemClickListener(ImportItemCsvDialog holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int kind = this.kind;
        ImportItemCsvDialog holder = this.holder;
        // kind 0 maps itemName, 1 maps itemPrice, and any other value maps itemDescription. For
        // example, kind 1 with position 3 stores itemPrice → 3.
        switch (kind) {
            case 0:
                holder.columnMapping.put("itemName", i);
                return;
            case 1:
                holder.columnMapping.put("itemPrice", i);
                return;
            default:
                holder.columnMapping.put("itemDescription", i);
        }
    }
}
