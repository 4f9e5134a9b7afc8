package com.galvenix.purchaseorderapp.data.models.orderdata;

import android.content.Context;

import com.galvenix.purchaseorderapp.data.models.commons.DataFormat;
import com.galvenix.purchaseordermaker.pogenerator.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import unnamed.Pair2;
import unnamed.ViewFinder;

public enum PurchaseOrderSortOption {

    /**
     * Keys are the values fromKey matches; renaming one makes saved selections revert to
     * ORDER_DATE_DESC.
     */
    ORDER_DATE_ASC("order_date_asc"),
    ORDER_DATE_DESC("order_date_desc"),
    NUMBER_ASC("number_asc"),
    NUMBER_DESC("number_desc"),
    TOTAL_AMOUNT_ASC("total_amount_asc"),
    TOTAL_AMOUNT_DESC("total_amount_desc");


    private static final EnumEntries<PurchaseOrderSortOption> ENTRIES = ViewFinder.toEnumEntries(values());

    public static EnumEntries<PurchaseOrderSortOption> getEntries() {
        return ENTRIES;
    }

    private final String key;

    public static final Companion Companion = new Companion(null);

    PurchaseOrderSortOption(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }
  
    
    public final String getLabel(Context context) {
        return switch (this) {
            case ORDER_DATE_ASC -> {
                String s = context.getString(R.string.text_order_date_asc);
                yield s;
            }
            case ORDER_DATE_DESC -> {
                String s = context.getString(R.string.text_order_date_desc);
                yield s;
            }
            case NUMBER_ASC -> {
                String s = context.getString(R.string.text_po_number_asc);
                yield s;
            }
            case NUMBER_DESC -> {
                String s = context.getString(R.string.text_po_number_desc);
                yield s;
            }
            case TOTAL_AMOUNT_ASC -> {
                String s = context.getString(R.string.text_po_total_asc);
                yield s;
            }
            case TOTAL_AMOUNT_DESC -> {
                String s = context.getString(R.string.text_po_total_desc);
                yield s;
            }
        };
    }
    
    public static final class Companion {
        private Companion() {
        }

        /**
         * Unknown or null keys fall back to ORDER_DATE_DESC, newest first by order date.
         */
        public final PurchaseOrderSortOption fromKey(String key) {
            final Iterator<PurchaseOrderSortOption> iterator = PurchaseOrderSortOption.getEntries().iterator();

            Object found;
            while (true) {
                if (iterator.hasNext()) {
                    Object element = iterator.next();
                    PurchaseOrderSortOption it = (PurchaseOrderSortOption) element;
                    if (it.getKey().equals(key)) {
                        found = element;
                        break;
                    }

                    continue;
                }

                found = null;
                break;
            }

            PurchaseOrderSortOption option = (PurchaseOrderSortOption) found;
            return option != null ? option : PurchaseOrderSortOption.ORDER_DATE_DESC;
        }

        public final List<Pair2> getDataPairs(Context context) {
            Iterable entries = PurchaseOrderSortOption.getEntries();
            // Presized to the entry count, which here is six.
            Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));

            Object item;
            // Each pair links the option to a DataFormat of its key and localized label; the null,
            // 4, null arguments are passed unchanged in every call in this file.
            for (final Iterator iterator = entries.iterator(); iterator.hasNext(); list.add(new Pair2(item, new DataFormat(((PurchaseOrderSortOption) item).getKey(), ((PurchaseOrderSortOption) item).getLabel(context), null, 4, null)))) {
                item = iterator.next();
            }

            return (List) list;
        }

        /**
         * Builds exactly the same list as getDataPairs despite the name.
         */
        public final List<Pair2> getLabel(Context context) {
            Iterable entries = PurchaseOrderSortOption.getEntries();
            Collection list = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));

            Object item;
            for (final Iterator iterator = entries.iterator(); iterator.hasNext(); list.add(new Pair2(item, new DataFormat(((PurchaseOrderSortOption) item).getKey(), ((PurchaseOrderSortOption) item).getLabel(context), null, 4, null)))) {
                item = iterator.next();
            }

            return (List) list;
        }

        public final DataFormat getSelectedData(Context context, PurchaseOrderSortOption selectedOption) {
            // Same DataFormat shape as the list entries, so the selected value can be compared
            // with list items by key and label.
            return new DataFormat(selectedOption.getKey(), selectedOption.getLabel(context), null, 4, null);
        }


        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }




}
