/*
 * Models a note with Gson field names for JSON and a Parcelable form for passing between Android
 * components; writeToParcel and createFromParcel must keep the same field order.
 */
package com.galvenix.purchaseorderapp.data.models.orderdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * createdOn defaults to the current time at construction, and updatedOn defaults to that same
 * value, so a new note starts with equal timestamps.
 */
data class Notes (
    @SerializedName("note_id")
    val noteId: Long = 0,
    @SerializedName("note_business_id")
    var noteBusinessId: Long = 0,
    @SerializedName("is_selected")
    var isSelected: Boolean = false,
    @SerializedName("note")
    var note: String = "",
    @SerializedName("created_at")
    val createdOn: Long = Calendar.getInstance().timeInMillis,
    @SerializedName("updated_at")
    var updatedOn: Long = createdOn
    ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(noteId)
        parcel.writeLong(noteBusinessId)
        // isSelected is stored as the int 1 or 0, and createFromParcel treats any nonzero int as
        // true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(note)
        parcel.writeLong(createdOn)
        parcel.writeLong(updatedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notes> {
        override fun createFromParcel(parcel: Parcel): Notes {
            return Notes(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Notes?> {
            return arrayOfNulls(size)
        }
    }
}
