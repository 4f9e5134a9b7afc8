/*
 * Groups purchase orders under one shared order date timestamp.
 */
package com.galvenix.purchaseorderapp.data.models.orderdata

data class PurchaseOrderGroup (
    val orderDate:Long,
    val purchaseOrders:List<PurchaseOrder>)
