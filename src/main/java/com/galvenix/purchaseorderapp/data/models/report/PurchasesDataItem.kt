/*
 * One named row of purchase figures, with each number defaulting to zero.
 */
package com.galvenix.purchaseorderapp.data.models.report

data class PurchasesDataItem(
    val name: String,
    val count: Float = 0f,
    val totalPurchasesAmount: Double = 0.0,
    val completedPurchasesAmount: Double = 0.0
)
