/*
 * Pairs a required integer id with optional page and header BackgroundInfo values, both null
 * unless set, mapped to JSON keys by Gson.
 */
package com.galvenix.purchaseorderapp.data.models.templatedata.customize

import com.galvenix.purchaseorderapp.data.models.templatedata.BackgroundInfo

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PageHeaderData(
    @SerializedName("id")
    val id : Int,
    @SerializedName("pageBgInfo")
    var pageBgInfo: BackgroundInfo? = null,
    @SerializedName("headerBgInfo")
    var headerBgInfo: BackgroundInfo? = null,
)
