/*
 * Holds a named tax rate for a business, with display labels, a selection flag and creation and
 * update times. Gson reads and writes every field under snake_case keys.
 */
package com.galvenix.purchaseorderapp.data.models.orderdata

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal
import java.util.Calendar

/**
 * createdOn is read from the clock at each construction, and updatedOn defaults to it, so a new
 * Tax has equal timestamps until updatedOn is changed.
 */
@Parcelize
data class Tax (
    @SerializedName("tax_id")
    val taxId: Long = 0,
    @SerializedName("tax_business_id")
    var taxBusinessId: Long = 0,
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
    @SerializedName("tax_name")
    var taxName: String = "",
    @SerializedName("tax_display_name")
    var taxDisplayName: String = "",
    @SerializedName("tax_display_name_for_template")
    var taxDisplayNameForTemplate: String = "",
    @SerializedName("tax_rate")
    var taxRate: BigDecimal = BigDecimal.ZERO,
    @SerializedName("created_at")
    val createdOn: Long = Calendar.getInstance().timeInMillis,
    @SerializedName("updated_at")
    var updatedOn: Long = createdOn
): Parcelable
