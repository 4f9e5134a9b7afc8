/*
 * Ties a Template to numeric ids and millisecond timestamps for Gson; createdOn defaults to the
 * current time, and updatedOn defaults to that same value, so a new record starts with equal
 * timestamps.
 */
package com.galvenix.purchaseorderapp.data.models.templatedata

import java.util.Calendar

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MyTemplate(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("template_id")
    var templateId: Int = 0,
    @SerializedName("template_business_id")
    var templateBusinessId: Long = 0,
    @SerializedName("template")
    var template: Template,
    @SerializedName("created_at")
    val createdOn: Long = Calendar.getInstance().timeInMillis,
    @SerializedName("updated_at")
    var updatedOn: Long = createdOn
)
