/*
 * Pairs a page view with its item container and measure spec, and tracks occupied height from
 * zero.
 */
package com.galvenix.purchaseorderapp.data.models.report.printdata

import android.view.View
import android.view.ViewGroup
import unnamed.Pair2

data class ReportPageInfo(
    val view: View,
    val measureSpec: Pair2,
    val itemContainer: ViewGroup,
    var occupiedHeight: Int = 0
)
