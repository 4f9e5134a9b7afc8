/*
 * Carries a background string and an optional integer scale type, mapped to JSON keys by Gson and
 * passed between Android components as a Parcelable. The parcel holds the string, then a presence
 * flag, then the scale type only when the flag is 1.
 */
package com.galvenix.purchaseorderapp.data.models.templatedata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BackgroundInfo(
    @SerializedName("background")
    val background: String? = null, @SerializedName("scaleType")
    val scaleType: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(background)
        // A leading flag marks whether the nullable scale type follows
        if (scaleType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scaleType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundInfo> {
        override fun createFromParcel(parcel: Parcel): BackgroundInfo {
            // Reads fields in the order writeToParcel wrote them; e.g. scaleType 3 arrives as 1
            // then 3, while a null scale type arrives as a lone 0 and no further int is read.
            return BackgroundInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BackgroundInfo?> {
            return arrayOfNulls(size)
        }
    }
}
