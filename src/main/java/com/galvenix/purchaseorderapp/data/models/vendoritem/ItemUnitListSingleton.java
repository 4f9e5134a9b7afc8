/*
 * Keeps one process-wide list of ItemUnit entries, loaded through init and searched by unit code.
 * The instance is created lazily under the Companion's lock. The constructor is private, so the
 * only other way to build one is the constructor that takes the marker.
 */
package com.galvenix.purchaseorderapp.data.models.vendoritem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class ItemUnitListSingleton {

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final synchronized ItemUnitListSingleton getInstance() {
            if (ItemUnitListSingleton.INSTANCE == null) {
                ItemUnitListSingleton.INSTANCE = new ItemUnitListSingleton(null);
            }
            ItemUnitListSingleton itemUnitListSingleton = ItemUnitListSingleton.INSTANCE;
            return itemUnitListSingleton;
        }
    }
    private static ItemUnitListSingleton INSTANCE;
    public static final Companion Companion = new Companion(null);
    private final ArrayList<ItemUnit> itemUnitList = new ArrayList<>();
    private boolean isInit;

    private ItemUnitListSingleton() {
    }

    public ItemUnitListSingleton(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final List<ItemUnit> getItemUnitList() {
        return this.itemUnitList;
    }

    /**
     * Compares codes while ignoring case, so "kg" finds a unit stored as "KG". The first match is
     * returned, and null means that no unit has that code.
     */
    public final ItemUnit getItemUnit(final String unitCode) {
        for (ItemUnit itemUnit: this.itemUnitList) {
            if (StringsKt.equals(itemUnit.getUnitCode(), unitCode, true)) {
                return itemUnit;
            }
        }
        return null;
    }

    public final boolean isInitialized() {
        return this.isInit;
    }

    /**
     * The flag is only ever set to true here. Loading an empty list after a non-empty one empties
     * the list but leaves isInitialized returning true.
     */
    public final void init(final List<ItemUnit> itemUnits) {
        this.itemUnitList.clear();
        this.itemUnitList.addAll(itemUnits);
        if (this.itemUnitList.size() > 0) {
            this.isInit = true;
        }
    }

    public static final synchronized ItemUnitListSingleton getInstance() {
        return Companion.getInstance();
    }
}
