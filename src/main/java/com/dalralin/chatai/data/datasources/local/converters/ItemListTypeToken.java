package com.dalralin.chatai.data.datasources.local.converters;

import com.galvenix.purchaseorderapp.data.models.vendoritem.Item;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic type of a list of items for Gson.
 */
public final class ItemListTypeToken extends TypeToken<List<Item>> {
}
