/*
 * Holds purchase-order filter criteria. clearFilter sets every field back to its constructor
 * default, which also turns filterOn off.
 */
package com.galvenix.purchaseorderapp.data.models.others

import unnamed.FilterDefaults

data class PurchaseOrderFilter(
    var createdDateFrom: Long = 0,
    var createDateTo: Long = 0,
    var vendorName: String = FilterDefaults.vendorName(),
    var filterOn: Boolean = false,
    var currencyCode : String = ""
) {
    fun clearFilter(){
        createdDateFrom = 0
        createDateTo = 0
        vendorName = FilterDefaults.vendorName()
        currencyCode = ""
        filterOn = false
    }
}
