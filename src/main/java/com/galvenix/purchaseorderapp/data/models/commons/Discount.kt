/*
 * Holds a discount amount and its type, Parcelable between Android components and mapped to
 * snake_case JSON keys by Gson.
 */
package com.galvenix.purchaseorderapp.data.models.commons

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * The defaults give a zero percentage discount.
 */
@Parcelize
data class Discount(
    @SerializedName("discount_value")
    var discountValue: BigDecimal = BigDecimal.ZERO,
    @SerializedName("discount_type")
    var discountType: DiscountType = DiscountType.PERCENTAGE,
) : Parcelable
