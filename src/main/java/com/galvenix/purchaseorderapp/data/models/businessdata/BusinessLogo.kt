/*
 * Holds a logo's id, file name and premium flag as a Parcelable value.
 */
package com.galvenix.purchaseorderapp.data.models.businessdata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusinessLogo(
    val id: Int,
    val fileName: String,
    val isPremium: Boolean
) : Parcelable
