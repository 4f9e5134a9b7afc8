/*
 * Holds one day's report figures: the day as a Long, two formatted labels, an order count,
 * BigDecimal purchase and completed amounts, and a completion rate.
 */
package com.galvenix.purchaseorderapp.data.models.report

import java.math.BigDecimal

data class PurchasesByDay(val day: Long = 0,
                          val dayFormatted: String = "",
                          val dayFormattedChart: String = "",
                          val purchaseOrderCount: Int = 0,
                          val totalPurchasesAmount: BigDecimal = BigDecimal.ZERO,
                          val totalCompletedAmount: BigDecimal = BigDecimal.ZERO,
                          val completionRate: Double = 0.0)
