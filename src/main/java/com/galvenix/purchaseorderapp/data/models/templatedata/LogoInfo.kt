/*
 * Holds two color strings that default to black text on a white background, plus an optional
 * integer logo shape, mapped to JSON keys by Gson and passed through Android parcels. The parcel
 * order is text color, background color, presence flag, then the shape only when the flag is 1.
 */
package com.galvenix.purchaseorderapp.data.models.templatedata

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LogoInfo(
    @SerializedName("sampleLogoTextColor")
    val sampleLogoTextColor: String? = "#000000",
    @SerializedName("sampleLogoBackgroundColor")
    val sampleLogoBackgroundColor: String? = "#FFFFFF",
    @SerializedName("logoShape")
    val logoShape: Int? = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sampleLogoTextColor)
        parcel.writeString(sampleLogoBackgroundColor)
        // A leading flag marks whether the nullable logo shape follows
        if (logoShape == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(logoShape)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogoInfo> {
        override fun createFromParcel(parcel: Parcel): LogoInfo {
            // Reads back in write order; a flag of 0 yields a null shape without reading another
            // int, so changing the order on either side would misalign the fields.
            return LogoInfo(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LogoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
