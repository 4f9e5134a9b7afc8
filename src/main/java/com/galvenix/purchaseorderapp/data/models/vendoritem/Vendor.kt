/*
 * Holds a vendor record that Gson maps from JSON through the serialized field names, and that
 * moves between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * must keep the same field order. isSelected is transient, so Gson skips it, but it still goes
 * through parcels.
 */
package com.galvenix.purchaseorderapp.data.models.vendoritem

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galvenix.purchaseordermaker.pogenerator.R
import com.google.gson.annotations.SerializedName as wc2

data class Vendor(
    @wc2("vendor_id")
    var vendorId: Long = 0,
    @wc2("vendor_business_id")
    var vendorBusinessId: Long = 0,
    @wc2("vendor_name")
    var vendorName: String = "",
    @wc2("vendor_email")
    var vendorEmail: String = "",
    @wc2("vendor_phone")
    var vendorPhone: String = "",
    @wc2("vendor_address_l1")
    var vendorAddressL1: String = "",
    @wc2("vendor_address_l2")
    var vendorAddressL2: String = "",
    @wc2("vendor_detail")
    var vendorDetail: String = "",
    @wc2("vendor_tax_name")
    var vendorTaxName: String? = "",
    @wc2("vendor_tax_id")
    var vendorTaxId: String? = "",
    @Transient var isSelected: Boolean = false
): Parcelable {

    fun getTaxInfo(context: Context): String {
        return if (!vendorTaxId.isNullOrEmpty()) {
            // A null or empty tax name falls back to the string resource.
            val taxName = vendorTaxName?.takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.text_tax_name_auto)
            // Adds a colon only when the name has none, so "GST" with id "123" gives "GST: 123",
            // and "GST:" gives "GST: 123" too.
            if (taxName.contains(":")) {
                "$taxName $vendorTaxId"
            } else {
                "$taxName: $vendorTaxId"
            }
        } else {
            ""
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(vendorId)
        parcel.writeLong(vendorBusinessId)
        parcel.writeString(vendorName)
        parcel.writeString(vendorEmail)
        parcel.writeString(vendorPhone)
        parcel.writeString(vendorAddressL1)
        parcel.writeString(vendorAddressL2)
        parcel.writeString(vendorDetail)
        parcel.writeString(vendorTaxName)
        parcel.writeString(vendorTaxId)
        // The Boolean is written as 1 or 0, and createFromParcel reads any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Vendor> {
        /**
         * The first six strings are read with !! because writeToParcel writes them from non-null
         * properties. The two tax fields may come back null.
         */
        override fun createFromParcel(parcel: Parcel): Vendor = Vendor(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<Vendor?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Vendor> = Creator()
    }
}
