/*
 * Five mutable text cells for one printed report row, each starting empty.
 */
package com.galvenix.purchaseorderapp.data.models.report.printdata

data class ReportColumns(
    var reportColumnFirst: String = "",

    var reportColumnSecond: String = "",

    var reportColumnThird: String = "",

    var reportColumnFourth: String = "",

    var reportColumnFifth: String = ""
)
