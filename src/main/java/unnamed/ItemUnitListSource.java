/*
 * Backs a unit dropdown. The ArrayAdapter displays units, and each filter made by getFilter
 * narrows units down from allUnits. Both lists start as separate copies of the given units.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestions of a unit field (an AutoCompleteTextView of item units): allUnits holds every
 * unit of the business, units the ones matching what was typed (MultiFilter 10 matches the code or
 * name by prefix); a chosen suggestion fills in the unit code. Rows show "CODE (name)".
 */
public final class ItemUnitListSource extends ArrayAdapter<ItemUnit> implements Filterable {
    public final ArrayList<ItemUnit> allUnits;
    /** The shown units; the adapter's own list, refilled in place by the filter. */
    public final ArrayList<ItemUnit> units;

    public ItemUnitListSource(Context context, List<ItemUnit> allUnits) {
        // Two separate copies let the filter clear and refill units without losing allUnits, and
        // the caller's list is never touched.
        this(context, new ArrayList<>(allUnits), new ArrayList<>(allUnits));
    }

    private ItemUnitListSource(Context context, ArrayList<ItemUnit> allUnits, ArrayList<ItemUnit> units) {
        // Passing units here makes it the very list the ArrayAdapter shows.
        super(context, android.R.layout.simple_dropdown_item_1line, units);
        this.allUnits = allUnits;
        this.units = units;
    }

    @Override
    public Filter getFilter() {
        // A new filter is made on every call.
        return new MultiFilter(this, 10);
    }
}
