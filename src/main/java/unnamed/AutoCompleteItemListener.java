/*
 * Writes the picked entry into the filter builder's currency or vendor field as text, and turns
 * the last position into an empty string.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * A choice in the order filter's currency (kind 0) or vendor (kind 1) list. The last entry is the
 * "all" entry and clears that part of the filter.
 */
public final class AutoCompleteItemListener implements AdapterView.OnItemClickListener {
    public final FilterDialogBuilder builder;
    public final List entries;
    public final int kind;

    public AutoCompleteItemListener(FilterDialogBuilder builder, List entries, int kind) {
        this.builder = builder;
        this.entries = entries;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For entries [USD, EUR, All] (size 3), position 2 gives "" and position 0 gives "USD".
        String value = position == entries.size() - 1 ? "" : String.valueOf(entries.get(position));
        if (kind == 0) {
            builder.currencyCode = value;
        } else {
            builder.vendorName = value;
        }
    }
}
