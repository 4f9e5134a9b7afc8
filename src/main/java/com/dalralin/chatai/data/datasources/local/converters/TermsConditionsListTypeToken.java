package com.dalralin.chatai.data.datasources.local.converters;

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic type of a list of terms and conditions for Gson.
 */
public final class TermsConditionsListTypeToken
    extends TypeToken<List<TermsConditions>> {
}
