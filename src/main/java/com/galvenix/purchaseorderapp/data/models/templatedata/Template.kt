/*
 * A parcelable model of a template's styling: ids and layout type codes, hex colour strings,
 * optional page and header backgrounds, an optional header logo, and font names. Gson maps each
 * property to the JSON key given by its SerializedName. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order, because a parcel carries no field names. The
 * ids and fonts are fixed once built, while the colours, background, logo and customizedId can be
 * reassigned.
 */
package com.galvenix.purchaseorderapp.data.models.templatedata

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class, which Gson needs in order to
 * match the SerializedName keys by reflection.
 */
@Keep
data class Template(
    @SerializedName("templateId")
    val templateId: Int = 1,
    @SerializedName("isPremium")
    val isPremium: Boolean = false,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("titleHeaderType")
    val titleHeaderType: Int = 0,
    @SerializedName("addressHeaderType")
    val addressHeaderType: Int = 0,
    @SerializedName("pageTextColor")
    var pageTextColor: String = "#000000",
    @SerializedName("pageBgInfo")
    var pageBgInfo: BackgroundInfo? = null,
    @SerializedName("titleTextColor")
    var titleTextColor: String = "#000000",
    @SerializedName("headerTextColor")
    var headerTextColor: String = "#000000",
    @SerializedName("headerDividerColor")
    var headerDividerColor: String = "#e2e2e2",
    @SerializedName("headerBgInfo")
    var headerBgInfo: BackgroundInfo? = null,
    @SerializedName("headerLogoInfo")
    var headerLogoInfo: LogoInfo? = null,
    @SerializedName("fieldTextColor")
    var fieldTextColor: String = "#000000",
    @SerializedName("fieldBgColor")
    var fieldBgColor: String = "#000000",
    @SerializedName("fieldBgIsStroke")
    var fieldBgIsStroke: Boolean = true,
    @SerializedName("itemTextColor")
    var itemTextColor: String = "#000000",
    @SerializedName("itemBgColor")
    var itemBgColor: String = "#FFFFFF",
    @SerializedName("itemBgColorHighlight")
    var itemBgColorHighlight: String = "#FFFFFF",
    @SerializedName("itemDividerColor")
    var itemDividerColor: String = "#FFFFFF",
    @SerializedName("customizedId")
    var customizedId: Long = 0,
    @SerializedName("fieldsFont")
    val fieldsFont: String = "",
    @SerializedName("titleFont")
    val titleFont: String = "",
    @SerializedName("bodyFont")
    val bodyFont: String = "",
    @SerializedName("itemFont")
    val itemFont: String = "",
) : Parcelable {

    // Only a positive customizedId marks a customized template, so the default of zero and any
    // negative value both count as not customized.
    fun isCustomized(): Boolean {
        return customizedId > 0
    }

    // With customizedId 42 this returns "42_custom"; with customizedId 0 and templateId 3 it
    // returns "3". The suffix keeps a customized key from matching a plain template id that has
    // the same number.
    fun getCustomizedOrTemplateIdForCache(): String {
        return if (this.isCustomized()) "${customizedId}_custom" else templateId.toString()
    }

    // Nullable objects are preceded by a presence flag (1 = present, 0 = null).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of these writes is the parcel layout, and createFromParcel reads the values
        // back in the same order; a write added, removed or moved here without the same change
        // there shifts every later read.
        parcel.writeInt(templateId)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isPremium) 1 else 0)
        parcel.writeInt(type)
        parcel.writeInt(titleHeaderType)
        parcel.writeInt(addressHeaderType)
        parcel.writeString(pageTextColor)
        // The flag is written first so the reader knows whether to call BackgroundInfo.CREATOR or
        // to leave the field null.
        pageBgInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(titleTextColor)
        parcel.writeString(headerTextColor)
        parcel.writeString(headerDividerColor)
        headerBgInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        headerLogoInfo?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(fieldTextColor)
        parcel.writeString(fieldBgColor)
        parcel.writeInt(if (fieldBgIsStroke) 1 else 0)
        parcel.writeString(itemTextColor)
        parcel.writeString(itemBgColor)
        parcel.writeString(itemBgColorHighlight)
        parcel.writeString(itemDividerColor)
        // customizedId is a Long, so it takes writeLong, matched by readLong on the other side.
        parcel.writeLong(customizedId)
        parcel.writeString(fieldsFont)
        parcel.writeString(titleFont)
        parcel.writeString(bodyFont)
        parcel.writeString(itemFont)
    }

    // Zero, since the parcel holds only primitives, strings and nested parcelables, not file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates the creator through a static field named CREATOR, which this named companion
    // object provides.
    companion object CREATOR : Parcelable.Creator<Template> {
        /**
         * Each string property is non-null, so writeToParcel never writes a null string, and the
         * !! reads hold for parcels it produced. Each nested object is read only after a nonzero
         * presence flag.
         */
        override fun createFromParcel(parcel: Parcel): Template {
            return Template(
                templateId = parcel.readInt(),
                isPremium = parcel.readInt() != 0,
                type = parcel.readInt(),
                titleHeaderType = parcel.readInt(),
                addressHeaderType = parcel.readInt(),
                pageTextColor = parcel.readString()!!,
                pageBgInfo = if (parcel.readInt() != 0) BackgroundInfo.CREATOR.createFromParcel(parcel) else null,
                titleTextColor = parcel.readString()!!,
                headerTextColor = parcel.readString()!!,
                headerDividerColor = parcel.readString()!!,
                headerBgInfo = if (parcel.readInt() != 0) BackgroundInfo.CREATOR.createFromParcel(parcel) else null,
                headerLogoInfo = if (parcel.readInt() != 0) LogoInfo.CREATOR.createFromParcel(parcel) else null,
                fieldTextColor = parcel.readString()!!,
                fieldBgColor = parcel.readString()!!,
                fieldBgIsStroke = parcel.readInt() != 0,
                itemTextColor = parcel.readString()!!,
                itemBgColor = parcel.readString()!!,
                itemBgColorHighlight = parcel.readString()!!,
                itemDividerColor = parcel.readString()!!,
                customizedId = parcel.readLong(),
                fieldsFont = parcel.readString()!!,
                titleFont = parcel.readString()!!,
                bodyFont = parcel.readString()!!,
                itemFont = parcel.readString()!!,
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the platform to fill.
         */
        override fun newArray(size: Int): Array<Template?> {
            return arrayOfNulls(size)
        }
    }
}
