/*
 * Holds a purchase order's number, titles and dates, with Gson names for JSON and a Parcelable
 * form for passing between Android components. Each date default comes from a fresh Calendar
 * passed through DateUtils.clearTime. The two title getters fall back to string resources when a
 * title is empty.
 */
package com.galvenix.purchaseorderapp.data.models.orderdata

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.galvenix.purchaseordermaker.pogenerator.R
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import unnamed.DateUtils

data class PurchaseOrderInfo (@SerializedName("number")
                              var number:String ="",
    @SerializedName("order_date")
    var orderDate: Long = Calendar.getInstance().apply {
                                  DateUtils.clearTime(this)}.timeInMillis,
    @SerializedName("delivery_days")
    var deliveryDays:Int = 7,
    @SerializedName("delivery_date")
    var deliveryDate:Long = (Calendar.getInstance().apply {
                                    // Adds deliveryDays whole days of 86,400,000 ms each to the
                                    // cleared current time; with the default 7 that is 604,800,000
                                    // ms later. It is computed only at construction, so changing
                                    // deliveryDays afterwards leaves deliveryDate unchanged.
                                    DateUtils.clearTime(this)}.timeInMillis)+(86400000L * deliveryDays),
    @SerializedName("created_on")
    val createdOn: Long = Calendar.getInstance().apply {
                                    DateUtils.clearTime(this)}.timeInMillis,
    @SerializedName("updated_on")
    var updatedOn: Long = Calendar.getInstance().apply {
                                    DateUtils.clearTime(this)}.timeInMillis,
    @SerializedName("title")
    var title:String = "",
    @SerializedName("title_for_number")
    var titleForNumber:String = ""):Parcelable{

    // An empty titleForNumber, including its default, yields the text_tpl_po_no resource; any
    // other value is returned as set.
    fun getNumberTitleOrDefault(context: Context):String{
        if(titleForNumber.isEmpty()){
            return context.getString(R.string.text_tpl_po_no)
        }
        return titleForNumber
    }

    fun getTitleOrDefault(context: Context):String{
        if(title.isEmpty()){
            return context.getString(R.string.text_tpl_po)
        }
        return title
    }

    // Fields go out in constructor order, and createFromParcel reads them back by position, so
    // both lists must change together.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeLong(orderDate)
        parcel.writeInt(deliveryDays)
        parcel.writeLong(deliveryDate)
        parcel.writeLong(createdOn)
        parcel.writeLong(updatedOn)
        parcel.writeString(title)
        parcel.writeString(titleForNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PurchaseOrderInfo> {
        /**
         * The three string reads assert non-null, so a parcel with a null string throws.
         */
        override fun createFromParcel(parcel: Parcel): PurchaseOrderInfo {
            return PurchaseOrderInfo(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PurchaseOrderInfo?> {
            return arrayOfNulls(size)
        }
    }

}
