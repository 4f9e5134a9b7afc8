package com.dalralin.chatai.data.datasources.local.converters;

import com.galvenix.purchaseorderapp.data.models.orderdata.Tax;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic type of a list of taxes for Gson.
 */
public final class TaxListTypeToken extends TypeToken<List<Tax>> {
}
