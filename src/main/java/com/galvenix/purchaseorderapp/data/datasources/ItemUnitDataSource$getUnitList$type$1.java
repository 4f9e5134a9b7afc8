package com.galvenix.purchaseorderapp.data.datasources;

import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of the bundled unit list: a list of item units (UnitListLoader reads it). */
public final class ItemUnitDataSource$getUnitList$type$1 extends TypeToken<List<ItemUnit>> {
}
