/*
 * Holds a recent purchase order as a Parcelable data class, with Gson mapping each property to a
 * snake_case JSON key through the SerializedName alias. It converts both ways with PurchaseOrder:
 * fromPurchaseOrder fills this instance in place and returns it, and toPurchaseOrder builds a new
 * PurchaseOrder from it. Both directions append list contents instead of replacing them, and
 * assign nested objects by reference, so a copied Business, Vendor or Signature is the same object
 * in both orders.
 */
package com.galvenix.purchaseorderapp.data.models.orderdata

import android.os.Parcelable
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.clientdata.Client
import com.galvenix.purchaseorderapp.data.models.commons.Discount
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * isSampleOrder is marked transient, which Gson skips by default, so JSON neither writes it nor
 * sets it.
 */
@Parcelize
data class RecentPurchaseOrder(
    @JsonName("recent_order_business_id")
    var recentOrderBusinessId: Long = 0,

    @JsonName("purchase_order_id")
    var purchaseOrderId: Long = 0,

    @JsonName("business_info")
    var businessInfo: Business = Business(),

    @JsonName("purchase_order_detail")
    var orderDetail: PurchaseOrderInfo = PurchaseOrderInfo(),

    @JsonName("vendor_info")
    var vendorInfo: Vendor = Vendor(),

    @JsonName("discount")
    var discount: Discount = Discount(),

    @JsonName("recipient_info")
    var recipientInfo: Recipient = Recipient(),

    @JsonName("signature")
    var signature: Signature? = null,


    @JsonName("item_list")
    var items: List<Item> = ArrayList(),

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
    var attachments: MutableList<Attachment>? = ArrayList(),

    @JsonName("uuid")
    var uuid: String? = null,

    @JsonName("is_archived")
    var isArchived: Boolean = false,

    @JsonName("archived_on")
    var archivedOn: Long = 0L,

    @Transient
    val isSampleOrder: Boolean = false
):Parcelable{

    // Copies the purchase order's data into this recent order; lists are appended to.
    fun fromPurchaseOrder(purchaseOrder: PurchaseOrder): RecentPurchaseOrder {
        // items, purchaseOrderId, purchaseOrderStatus and exportCount are not touched here, and
        // entries already in these lists stay, so two calls with a source holding one tax leave
        // that tax in taxList twice.
        termsConditionsList.addAll(purchaseOrder.termsConditionsList)
        noteList.addAll(purchaseOrder.noteList)
        taxList.addAll(purchaseOrder.taxList)
        totalTaxAmount = purchaseOrder.totalTaxAmount
        totalDiscountAmount = purchaseOrder.totalDiscountAmount
        totalShippingAmount = purchaseOrder.totalShippingAmount
        totalAmount = purchaseOrder.totalAmount
        subTotalAmount = purchaseOrder.subTotalAmount
        signature = purchaseOrder.signature
        discount = purchaseOrder.discount
        vendorInfo = purchaseOrder.vendorInfo
        recipientInfo = purchaseOrder.recipientInfo
        businessInfo = purchaseOrder.businessInfo
        orderDetail = purchaseOrder.purchaseOrderInfo
        // Must come after the businessInfo assignment, because the id is read from the business
        // just copied; placed earlier it would take the id of the previous business.
        recentOrderBusinessId = businessInfo.businessId
        clientInfo = purchaseOrder.clientInfo
        // A null source list sets attachments to null even if this order already had some;
        // otherwise the source entries are appended to the existing list, or to a new one if it is
        // null, e.g. existing [a] plus source [b] gives [a, b].
        attachments = purchaseOrder.attachments?.let {
            val newList = attachments ?: mutableListOf()
            newList.addAll(it)
            newList
        }
        uuid = purchaseOrder.uuid
        isArchived = purchaseOrder.isArchived
        archivedOn = purchaseOrder.archivedOn

        // Returning this same instance lets the call be chained or used inline.
        return this
    }

    // Each call creates a new PurchaseOrder; items, purchaseOrderId, purchaseOrderStatus,
    // exportCount, recentOrderBusinessId and isSampleOrder are not carried over.
    fun toPurchaseOrder(): PurchaseOrder {
        return PurchaseOrder().apply {
            termsConditionsList.addAll(this@RecentPurchaseOrder.termsConditionsList)
            noteList.addAll(this@RecentPurchaseOrder.noteList)
            taxList.addAll(this@RecentPurchaseOrder.taxList)
            totalTaxAmount = this@RecentPurchaseOrder.totalTaxAmount
            totalDiscountAmount = this@RecentPurchaseOrder.totalDiscountAmount
            totalShippingAmount = this@RecentPurchaseOrder.totalShippingAmount
            totalAmount = this@RecentPurchaseOrder.totalAmount
            subTotalAmount = this@RecentPurchaseOrder.subTotalAmount
            signature = this@RecentPurchaseOrder.signature
            discount = this@RecentPurchaseOrder.discount
            vendorInfo = this@RecentPurchaseOrder.vendorInfo
            businessInfo = this@RecentPurchaseOrder.businessInfo
            purchaseOrderInfo = this@RecentPurchaseOrder.orderDetail
            recipientInfo = this@RecentPurchaseOrder.recipientInfo
            clientInfo = this@RecentPurchaseOrder.clientInfo
            // Inside apply the unqualified attachments is the new PurchaseOrder's own property, so
            // this order's attachments are appended to the list PurchaseOrder starts with, or to a
            // new list if that is null; a null source leaves it null.
            attachments = this@RecentPurchaseOrder.attachments?.let {
                val newList = attachments ?: mutableListOf()
                newList.addAll(it)
                newList
            }
            uuid = this@RecentPurchaseOrder.uuid
            isArchived = this@RecentPurchaseOrder.isArchived
            archivedOn = this@RecentPurchaseOrder.archivedOn
        }
    }
}
