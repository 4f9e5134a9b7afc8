/*
 * Mutable header text for a printed report, with every field starting as an empty string.
 */
package com.galvenix.purchaseorderapp.data.models.report.printdata

data class ReportHeader(
    var currency: String = "",

    var fromDate: String = "",

    var toDate: String = "",

    var businessName: String = "",

    var reportTitle: String = ""
)
