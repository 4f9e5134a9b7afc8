/*
 * Carries a file's URI path and file name, written to a Parcel as two strings that CREATOR reads
 * back in the same order.
 */
package com.galvenix.purchaseorderapp.data.models.orderdata

import android.os.Parcel
import android.os.Parcelable

data class Attachment(val uriPath:String, val fileName:String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uriPath)
        parcel.writeString(fileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            // Both reads assert non-null, so a parcel holding a null string throws here.
            return Attachment(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
