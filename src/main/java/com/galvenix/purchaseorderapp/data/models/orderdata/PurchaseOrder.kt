/*
 * Models a purchase order as a mutable data class whose properties Gson maps by the JSON names,
 * and which Android passes between components through a hand-written Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. Lists are preceded by
 * their count, and the nullable signature and attachments are preceded by a 0/1 presence flag.
 * deepCopy and duplicate both build new orders from copy, with different sharing and reset rules.
 * The uuid is filled lazily by getUUID on first use.
 */
package com.galvenix.purchaseorderapp.data.models.orderdata

import android.os.Parcel
import android.os.Parcelable
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.clientdata.Client
import com.galvenix.purchaseorderapp.data.models.commons.Discount
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
import java.math.BigDecimal
import com.google.gson.annotations.SerializedName as JsonName
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor
 * for the class.
 */
data class PurchaseOrder(

    @JsonName("purchase_order_id")
    var purchaseOrderId: Long = 0L,

    @JsonName("business_info")
    var businessInfo: Business = Business(),

    @JsonName("purchase_order_info")
    var purchaseOrderInfo: PurchaseOrderInfo = PurchaseOrderInfo(),

    @JsonName("vendor_info")
    var vendorInfo: Vendor = Vendor(),

    @JsonName("recipient_info")
    var recipientInfo: Recipient = Recipient(),

    @JsonName("discount")
    var discount: Discount = Discount(),

    @JsonName("signature")
    var signature: Signature? = null,

    @JsonName("item_list")
    var items: MutableList<Item> = ArrayList(),

    @JsonName("subtotal_amount")
    var subTotalAmount: BigDecimal = BigDecimal.ZERO,

    @JsonName("total_amount")
    var totalAmount: BigDecimal = BigDecimal.ZERO,

    @JsonName("total_tax_amount")
    var totalTaxAmount: BigDecimal = BigDecimal.ZERO,

    @JsonName("total_discount_amount")
    var totalDiscountAmount: BigDecimal = BigDecimal.ZERO,

    @JsonName("total_shipping_amount")
    var totalShippingAmount: BigDecimal = BigDecimal.ZERO,

    @JsonName("tax_list")
    var taxList: MutableList<Tax> = ArrayList(),

    @JsonName("note_list")
    var noteList: MutableList<Notes> = ArrayList(),

    @JsonName("terms_conditions_list")
    var termsConditionsList: MutableList<TermsConditions> = ArrayList(),

    @JsonName("purchase_order_status")
    var purchaseOrderStatus: PurchaseOrderStatus = PurchaseOrderStatus.PENDING,

    @JsonName("export_count")
    var exportCount: Int = 0,

    @JsonName("client_info")
    var clientInfo: Client = Client(),

    @JsonName("attachments")
    var attachments: MutableList<Attachment>? = mutableListOf(),

    @JsonName("uuid")
    var uuid: String? = null,

    @JsonName("is_archived")
    var isArchived: Boolean = false,

    @JsonName("archived_on")
    var archivedOn: Long = 0,

    @Transient
    val isSampleOrder: Boolean = false

    ) : Parcelable{

    /** Assigns a new UUID and returns the uuid */
    fun assignUUID():String{
        // The random UUID string has 36 characters; with the four hyphens removed it has 32, so
        // the stored value is "po_" plus 32 hex characters, 35 in all.
        uuid = "po_${java.util.UUID.randomUUID().toString().replace("-","")}"
        // uuid is non-null at this point; toString only turns the nullable type into String.
        return uuid.toString()
    }

    fun getUUID(): String {

        // A null or an empty uuid both cause a new one to be assigned, so this getter mutates the
        // order the first time it is called.
        if(uuid.isNullOrEmpty()){
            return assignUUID()
        }
        return uuid.toString()
    }

    // Returns false when attachments is null as well as when it is empty.
    fun hasAttachments(): Boolean = !attachments.isNullOrEmpty()

    // Each listed collection gets new element copies, but vendorInfo, recipientInfo, discount,
    // signature and clientInfo keep the same object references as the original, as data class copy
    // does.
    fun deepCopy() = copy(
        businessInfo = businessInfo.copy(),
        items = items.map { it.copy() }.toMutableList(),
        taxList = taxList.map { it.copy() }.toMutableList(),
        noteList = noteList.map { it.copy() }.toMutableList(),
        termsConditionsList = termsConditionsList.map { it.copy() }.toMutableList(),
        attachments = attachments?.map { it.copy() }?.toMutableList()
    )

    // Resets identity, export, archive and status fields so the result reads as a new pending
    // order. purchaseOrderInfo is rebuilt keeping only deliveryDays, and uuid is cleared so
    // getUUID assigns a fresh one. Lists and nested objects are shared with the source order, and
    // isSampleOrder is kept.
    fun duplicate() = copy(
        purchaseOrderId = 0,
        exportCount = 0,
        isArchived = false,
        archivedOn = 0,
        purchaseOrderStatus = PurchaseOrderStatus.PENDING,
        purchaseOrderInfo = PurchaseOrderInfo(deliveryDays = purchaseOrderInfo.deliveryDays),
        uuid = null
    )

    class Creator : Parcelable.Creator<PurchaseOrder> {
        override fun createFromParcel(parcel: Parcel): PurchaseOrder {
            // Reads values in the same sequence writeToParcel writes them; any change to one side
            // must be mirrored in the other.
            return PurchaseOrder(
                purchaseOrderId = parcel.readLong(),
                businessInfo = Business.CREATOR.createFromParcel(parcel),
                purchaseOrderInfo = PurchaseOrderInfo.CREATOR.createFromParcel(parcel),
                vendorInfo = Vendor.CREATOR.createFromParcel(parcel),
                recipientInfo = parcelableCreator<Recipient>().createFromParcel(parcel),
                discount = parcelableCreator<Discount>().createFromParcel(parcel),
                signature = if (parcel.readInt() != 0) parcelableCreator<Signature>().createFromParcel(parcel) else null,
                items = parcel.readInt().let { count -> ArrayList<Item>(count).apply { for (i in 0 until count) add(Item.CREATOR.createFromParcel(parcel)) } },
                subTotalAmount = parcel.readSerializable() as BigDecimal,
                totalAmount = parcel.readSerializable() as BigDecimal,
                totalTaxAmount = parcel.readSerializable() as BigDecimal,
                totalDiscountAmount = parcel.readSerializable() as BigDecimal,
                totalShippingAmount = parcel.readSerializable() as BigDecimal,
                taxList = parcel.readInt().let { count -> ArrayList<Tax>(count).apply { for (i in 0 until count) add(parcelableCreator<Tax>().createFromParcel(parcel)) } },
                noteList = parcel.readInt().let { count -> ArrayList<Notes>(count).apply { for (i in 0 until count) add(Notes.CREATOR.createFromParcel(parcel)) } },
                termsConditionsList = parcel.readInt().let { count -> ArrayList<TermsConditions>(count).apply { for (i in 0 until count) add(TermsConditions.CREATOR.createFromParcel(parcel)) } },
                purchaseOrderStatus = PurchaseOrderStatus.valueOf(parcel.readString()!!),
                exportCount = parcel.readInt(),
                clientInfo = parcelableCreator<Client>().createFromParcel(parcel),
                attachments = if (parcel.readInt() != 0) mutableListOf<Attachment>().apply { for (i in 0 until parcel.readInt()) add(Attachment.CREATOR.createFromParcel(parcel)) } else null,
                uuid = parcel.readString(),
                isArchived = parcel.readInt() != 0,
                archivedOn = parcel.readLong(),
                isSampleOrder = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PurchaseOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseOrder> = Creator()
    }

    // Returns 0 to report that no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(purchaseOrderId)
        businessInfo.writeToParcel(parcel, flags)
        purchaseOrderInfo.writeToParcel(parcel, flags)
        vendorInfo.writeToParcel(parcel, flags)
        recipientInfo.writeToParcel(parcel, flags)
        discount.writeToParcel(parcel, flags)
        // Writes 1 followed by the signature, or only 0 when it is null.
        signature?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        // BigDecimal is written with Java serialization and read back with readSerializable.
        parcel.writeSerializable(subTotalAmount)
        parcel.writeSerializable(totalAmount)
        parcel.writeSerializable(totalTaxAmount)
        parcel.writeSerializable(totalDiscountAmount)
        parcel.writeSerializable(totalShippingAmount)
        parcel.writeInt(taxList.size)
        taxList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(noteList.size)
        noteList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(termsConditionsList.size)
        termsConditionsList.forEach { it.writeToParcel(parcel, flags) }
        // The status is stored by enum name, not by ordinal.
        parcel.writeString(purchaseOrderStatus.name)
        parcel.writeInt(exportCount)
        clientInfo.writeToParcel(parcel, flags)
        // Writes the presence flag, then the size, then each attachment; a null list writes only
        // 0.
        attachments?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { attachment -> attachment.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeString(uuid)
        parcel.writeInt(if (isArchived) 1 else 0)
        parcel.writeLong(archivedOn)
        // isSampleOrder is parceled even though @Transient makes Gson skip it under default
        // settings.
        parcel.writeInt(if (isSampleOrder) 1 else 0)
    }
}
