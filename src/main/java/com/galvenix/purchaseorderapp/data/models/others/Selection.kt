/*
 * Describes a selectable entry with an Int icon, a name and a premium flag, made Parcelable so it
 * can pass between Android components.
 */
package com.galvenix.purchaseorderapp.data.models.others

import android.os.Parcel
import android.os.Parcelable

data class Selection(
    val icon: Int,
    val name: String,
    val displayPremium: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(name)
        // The flag is written as 1 or 0, and createFromParcel reads back any nonzero Int as true,
        // keeping the two sides in step.
        parcel.writeInt(if (displayPremium) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Selection> {
        override fun createFromParcel(parcel: Parcel): Selection {
            return Selection(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Selection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Selection> = Creator()
    }
}
