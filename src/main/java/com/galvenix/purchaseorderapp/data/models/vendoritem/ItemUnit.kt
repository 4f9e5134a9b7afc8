package com.galvenix.purchaseorderapp.data.models.vendoritem

import com.google.gson.annotations.SerializedName as wc2

data class ItemUnit(
    val unitId: Long = 0,
    @wc2("unit_business_id") var unitBusinessId: Long = 0,
    @wc2("unit_name") val unitName: String = "",
    @wc2("unit_code") val unitCode: String = ""
) {
    fun getDisplayName(): String {
        // For example, code "KG" with name "Kilogram" gives "KG (Kilogram)".
        return if (unitName.isNotEmpty()) "$unitCode ($unitName)" else unitCode
    }

    // Checks whether the upper-cased unit code or unit name starts with the given query.
    fun matches(query: String): Boolean {
        // The query is not upper-cased here, so callers must pass it upper-cased or mixed-case
        // queries will never match.
        return unitCode.uppercase().startsWith(query) || 
               (unitName.isNotEmpty() && unitName.uppercase().startsWith(query))
    }
}
