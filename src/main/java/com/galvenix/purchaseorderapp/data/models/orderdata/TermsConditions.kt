/*
 * Holds one terms-and-conditions entry that Gson maps to JSON keys and that Android can pass
 * between components as a Parcelable. The secondary constructor and writeToParcel handle the same
 * six fields in the same order. createdOn defaults to the current time in milliseconds, and
 * updatedOn defaults to createdOn.
 */
package com.galvenix.purchaseorderapp.data.models.orderdata

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar
import com.google.gson.annotations.SerializedName as JsonKey

data class TermsConditions(

    @JsonKey("terms_id")
    val termsId: Long = 0,

    @JsonKey("terms_business_id")
    var termsBusinessId: Long = 0,

    @JsonKey("is_selected")
    var isSelected: Boolean = false,

    @JsonKey("terms_conditions_desc")
    var termsAndConditionsDesc: String = "",

    @JsonKey("created_at")
    val createdOn: Long = Calendar.getInstance().timeInMillis,

    @JsonKey("updated_at")
    var updatedOn: Long = createdOn
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. If the parcel holds a null
     * description, the !! throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(termsId)
        parcel.writeLong(termsBusinessId)
        // Writes true as 1 and false as 0. The constructor treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(termsAndConditionsDesc)
        parcel.writeLong(createdOn)
        parcel.writeLong(updatedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TermsConditions> {
        override fun createFromParcel(parcel: Parcel): TermsConditions {
            return TermsConditions(parcel)
        }

        override fun newArray(size: Int): Array<TermsConditions?> {
            return arrayOfNulls(size)
        }
    }

}
