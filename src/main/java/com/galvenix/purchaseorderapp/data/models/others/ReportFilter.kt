/*
 * Carries report filter settings (a start and end Long, a currency code, an Int mode and an
 * optional day-selection label) between Android components as a Parcelable.
 */
package com.galvenix.purchaseorderapp.data.models.others

import android.os.Parcel
import android.os.Parcelable

data class ReportFilter(
    var orderDateStart: Long,
    var orderDateEnd: Long,
    var currencyCode: String,
    var filterFor: Int = 1,
    var reportDaysSelection: String? = ""
): Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so any added or reordered field must change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(orderDateStart)
        parcel.writeLong(orderDateEnd)
        parcel.writeString(currencyCode)
        parcel.writeInt(filterFor)
        parcel.writeString(reportDaysSelection)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReportFilter> {
        override fun createFromParcel(parcel: Parcel): ReportFilter {
            return ReportFilter(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReportFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReportFilter> = Creator()
    }
}
