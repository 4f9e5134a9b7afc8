/*
 * Holds one order recipient's identity, contact and delivery details. Gson reads and writes it
 * under snake_case JSON keys, and it passes between Android components as a Parcelable.
 */
package com.galvenix.purchaseorderapp.data.models.orderdata

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and a bare
 * Recipient has id 0 and empty strings. isSelected is left out of the JSON.
 */
@Parcelize
data class Recipient (
    @SerializedName("recipient_id")
    var recipientId: Long = 0,
    @SerializedName("recipient_business_id")
    var recipientBusinessId: Long = 0,
    @SerializedName("recipient_name")
    var recipientName: String = "",
    @SerializedName("recipient_email")
    var recipientEmail: String = "",
    @SerializedName("recipient_phone")
    var recipientPhone: String = "",
    @SerializedName("recipient_address_l1")
    var recipientAddressL1: String = "",
    @SerializedName("recipient_address_l2")
    var recipientAddressL2: String = "",
    @SerializedName("delivery_instructions")
    var deliveryInstructions: String = "",
    @Transient // Excluded from Gson serialization
    var isSelected: Boolean = false
): Parcelable
