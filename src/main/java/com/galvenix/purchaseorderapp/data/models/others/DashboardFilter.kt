/*
 * Carries the dashboard's currency code, optional start and end dates, and currency details as a
 * Parcelable. Each nullable date is written as a 0/1 presence flag, followed by the long only when
 * the date is present. CurrencyInfo is written through its own writeToParcel and read back through
 * parcelize's creator. It comes last on both sides, so the read order matches the write order.
 */
package com.galvenix.purchaseorderapp.data.models.others

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import kotlinx.parcelize.parcelableCreator

data class DashboardFilter(
    var currencyCode: String,
    var startDate: Long?,
    var endDate: Long?,
    var currencyInfo: CurrencyInfo
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.run { if (readInt() == 0) null else readLong() },
        parcel.run { if (readInt() == 0) null else readLong() },
        parcelableCreator<CurrencyInfo>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currencyCode)
        if (startDate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(startDate!!)
        }

        if (endDate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(endDate!!)
        }
        // Writes CurrencyInfo inline with no class header, which matches the parcelableCreator
        // read in the constructor.
        currencyInfo.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DashboardFilter> {
        override fun createFromParcel(parcel: Parcel): DashboardFilter {
            return DashboardFilter(parcel)
        }

        override fun newArray(size: Int): Array<DashboardFilter?> {
            return arrayOfNulls(size)
        }
    }
}
