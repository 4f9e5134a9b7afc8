/*
 * Business holds one business profile: contact details, currency and language settings, logo,
 * template, tax identity and purchase-order defaults. Gson maps it by the SerializedName keys, and
 * Android passes it between components through hand-written Parcelable code. The parcel
 * constructor must read fields in exactly the order writeToParcel writes them. equals and hashCode
 * are written out so that the logo bytes are compared by content. getTaxInfo turns the tax fields
 * into one display label.
 */
package com.galvenix.purchaseorderapp.data.models.businessdata

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galvenix.purchaseorderapp.data.models.commons.BusinessMode
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo
import com.galvenix.purchaseorderapp.data.models.templatedata.Template
import com.galvenix.purchaseordermaker.pogenerator.R
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Locale
import unnamed.DateUtils
import kotlinx.parcelize.parcelableCreator

/**
 * Parcelable is implemented by hand below rather than generated, so any added property must be
 * added to the parcel constructor, writeToParcel, equals and hashCode.
 */
data class Business(
    @SerializedName("business_id") val businessId: Long = 0,
    @SerializedName("currency_info") var currencyInfo: CurrencyInfo = CurrencyInfo(),
    @SerializedName("language_info") var languageInfo: LanguageInfo = LanguageInfo(),
    @SerializedName("business_name") var businessName: String = "",
    @SerializedName("business_email") var businessEmail: String = "",
    @SerializedName("business_phone") var businessPhone: String = "",
    @SerializedName("business_address_l1") var businessAddressL1: String = "",
    @SerializedName("business_address_l2") var businessAddressL2: String = "",
    @SerializedName("business_website") var businessWebsite: String = "",
    @SerializedName("last_purchase_order_number") var lastPurchaseOrderNumber: String = "PO00000",
    @SerializedName("business_logo") var businessLogo: ByteArray? = null,
    @SerializedName("is_default_logo") var isDefaultLogo: Boolean = true,
    @SerializedName("default_delivery_days") var defaultDeliveryDays: Int = 7,
    @SerializedName("template") var template: Template = Template(),
    @SerializedName("completed_stamp_on_po") var completedStampOnPO: Boolean = true,
    @SerializedName("created_on") val createdOn: Long = Calendar.getInstance().also { DateUtils.clearTime(it) }.timeInMillis,
    @SerializedName("updated_on") val updatedOn: Long = Calendar.getInstance().also { DateUtils.clearTime(it) }.timeInMillis,
    @SerializedName("business_tax_name") var businessTaxName: String? = "",
    @SerializedName("business_tax_id") var businessTaxId: String? = "",
    @SerializedName("business_mode") var businessMode: BusinessMode = BusinessMode.NORMAL
) : Parcelable {

    // Returns an empty string when businessTaxId is null or empty, whatever the tax name holds.
    fun getTaxInfo(context: Context): String {
        return if (!businessTaxId.isNullOrEmpty()) {
            // A null or empty businessTaxName falls back to the localized text_tax_name_auto
            // label.
            val taxName = businessTaxName.orEmpty().ifEmpty {
                val locale = Locale.getDefault()
                // The label is resolved through a context built for Locale.getDefault(), so it
                // follows the default locale rather than whatever locale the passed context
                // carries.
                val config = context.resources.configuration
                config.setLocale(locale)
                context.createConfigurationContext(config).getString(R.string.text_tax_name_auto)
            }
            // Adds a colon only when the name lacks one: name "GST" with id "123" gives "GST:
            // 123", and name "VAT:" gives "VAT: 123".
            if (taxName.contains(":")) "$taxName $businessTaxId" else "$taxName: $businessTaxId"
        } else {
            ""
        }
    }

    // businessMode is not part of equality or the hash code
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other fails here too, because null?.javaClass is null.
        if (javaClass != other?.javaClass) return false
        other as Business
        if (businessId != other.businessId) return false
        if (currencyInfo != other.currencyInfo) return false
        if (languageInfo != other.languageInfo) return false
        if (businessName != other.businessName) return false
        if (businessEmail != other.businessEmail) return false
        if (businessPhone != other.businessPhone) return false
        if (businessAddressL1 != other.businessAddressL1) return false
        if (businessAddressL2 != other.businessAddressL2) return false
        if (businessWebsite != other.businessWebsite) return false
        if (lastPurchaseOrderNumber != other.lastPurchaseOrderNumber) return false
        // ByteArray uses identity for ==, so the logo is compared byte by byte; two null logos
        // count as equal.
        if (businessLogo != null) {
            if (other.businessLogo == null) return false
            if (!businessLogo.contentEquals(other.businessLogo)) return false
        } else if (other.businessLogo != null) return false
        if (isDefaultLogo != other.isDefaultLogo) return false
        if (defaultDeliveryDays != other.defaultDeliveryDays) return false
        if (template != other.template) return false
        if (completedStampOnPO != other.completedStampOnPO) return false
        if (createdOn != other.createdOn) return false
        if (updatedOn != other.updatedOn) return false
        // The tax fields are nullable, so null and "" are different values here.
        if (businessTaxName != other.businessTaxName) return false
        if (businessTaxId != other.businessTaxId) return false
        return true
    }

    // Combines the same fields as equals, so equal objects hash equally; the logo uses
    // contentHashCode, and null fields add 0.
    override fun hashCode(): Int {
        var result = businessId.hashCode()
        result = 31 * result + currencyInfo.hashCode()
        result = 31 * result + languageInfo.hashCode()
        result = 31 * result + businessName.hashCode()
        result = 31 * result + businessEmail.hashCode()
        result = 31 * result + businessPhone.hashCode()
        result = 31 * result + businessAddressL1.hashCode()
        result = 31 * result + businessAddressL2.hashCode()
        result = 31 * result + businessWebsite.hashCode()
        result = 31 * result + lastPurchaseOrderNumber.hashCode()
        result = 31 * result + (businessLogo?.contentHashCode() ?: 0)
        result = 31 * result + isDefaultLogo.hashCode()
        // defaultDeliveryDays is already an Int, so it is added as it is.
        result = 31 * result + defaultDeliveryDays
        result = 31 * result + template.hashCode()
        result = 31 * result + completedStampOnPO.hashCode()
        result = 31 * result + createdOn.hashCode()
        result = 31 * result + updatedOn.hashCode()
        result = 31 * result + (businessTaxName?.hashCode() ?: 0)
        result = 31 * result + (businessTaxId?.hashCode() ?: 0)
        return result
    }

    // Reads in exactly the order writeToParcel writes. The strings before the logo are assumed
    // non-null, while the tax strings may come back null. Reordering either side corrupts every
    // later field.
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcelableCreator<CurrencyInfo>().createFromParcel(parcel),
        parcelableCreator<LanguageInfo>().createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createByteArray(),
        parcel.readInt() != 0,
        parcel.readInt(),
        Template.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        BusinessMode.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(businessId)
        // The nested objects are written inline with their own writeToParcel, with no class name,
        // so the constructor reads them back directly through their creators.
        currencyInfo.writeToParcel(parcel, flags)
        languageInfo.writeToParcel(parcel, flags)
        parcel.writeString(businessName)
        parcel.writeString(businessEmail)
        parcel.writeString(businessPhone)
        parcel.writeString(businessAddressL1)
        parcel.writeString(businessAddressL2)
        parcel.writeString(businessWebsite)
        parcel.writeString(lastPurchaseOrderNumber)
        // A null logo is written as a length marker, so createByteArray returns null on read.
        parcel.writeByteArray(businessLogo)
        // Booleans travel as 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (isDefaultLogo) 1 else 0)
        parcel.writeInt(defaultDeliveryDays)
        template.writeToParcel(parcel, flags)
        parcel.writeInt(if (completedStampOnPO) 1 else 0)
        parcel.writeLong(createdOn)
        parcel.writeLong(updatedOn)
        parcel.writeString(businessTaxName)
        parcel.writeString(businessTaxId)
        // The enum travels by name; valueOf throws on read if the name matches no BusinessMode
        // constant.
        parcel.writeString(businessMode.name)
    }

    // The parcel carries no file descriptors, so no content flags are set.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
    // rebuild Parcelable objects.
    companion object CREATOR : Parcelable.Creator<Business> {
        override fun createFromParcel(parcel: Parcel): Business {
            return Business(parcel)
        }

        /**
         * The array is filled with nulls, which the framework then fills in.
         */
        override fun newArray(size: Int): Array<Business?> {
            return arrayOfNulls(size)
        }
    }
}
