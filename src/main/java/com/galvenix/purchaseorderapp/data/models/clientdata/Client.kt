package com.galvenix.purchaseorderapp.data.models.clientdata

import android.content.Context
import android.os.Parcelable
import com.galvenix.purchaseordermaker.pogenerator.R
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Serialized field names are fixed by the JSON keys, so renaming a property is safe but changing a
 * key breaks stored or exchanged data. isSelected is transient and never serialized, so it always
 * reads back as false.
 */
@Parcelize
data class Client(
    @SerializedName("client_id")
    var clientId: Long= 0,

    @SerializedName("client_business_id")
    var clientBusinessId: Long= 0,

    @SerializedName("client_name")
    var clientName: String="",

    @SerializedName("client_email")
    var clientEmail: String="",

    @SerializedName("client_phone")
    var clientPhone: String="",

    @SerializedName("client_address_l1")
    var clientAddressL1: String="",

    @SerializedName("client_address_l2")
    var clientAddressL2: String="",

    @SerializedName("client_detail")
    var clientDetail: String="",

    @SerializedName("client_tax_name")
    var clientTaxName: String="",

    @SerializedName("client_tax_id")
    var clientTaxId: String="",

    @Transient
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Get formatted tax information string.
     * Priority:
     * - If Tax ID is empty, return empty string
     * - Tax name empty → use the auto tax name string resource
     * - Contains ":" → use format: "Tax Name Tax ID"
     * - Otherwise → use format: "Tax Name: Tax ID"
     */
    fun getTaxInfo(context: Context): String {
        // Nothing to show without a tax ID
        if (clientTaxId.isEmpty()) {
            // An empty ID hides the line even when a tax name is set.
            return ""
        }

        // ifEmpty treats only an empty string as missing; a name of spaces is kept and printed as
        // is.
        val taxType = clientTaxName.ifEmpty { context.getString(R.string.text_tax_name_auto) }

        return when {
            // A tax name that already holds a colon gets only a space, so "VAT:" with ID 123 gives
            // "VAT: 123", not "VAT:: 123".
            taxType.contains(":") -> "$taxType $clientTaxId"
            else -> "$taxType: $clientTaxId"
        }
    }
}
