/*
 * Holds report totals for one named item or vendor: a Float count with its formatted text,
 * BigDecimal purchase and completed amounts, a color Int and a percent.
 */
package com.galvenix.purchaseorderapp.data.models.report

import java.math.BigDecimal

data class PurchasesByItemOrVendor(val name: String,
                                   var count: Float = 0f,
                                   var totalPurchasesAmount: BigDecimal = BigDecimal.ZERO,
                                   var color: Int = 0,
                                   var countFormatted: String,
                                   var percent: Double,
                                   var totalCompletedAmount: BigDecimal = BigDecimal.ZERO)
