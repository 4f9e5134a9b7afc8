/*
 * Gathers a report's header, column titles, totals and item rows for printing. Only reportFor has
 * no default, so callers must supply it.
 */
package com.galvenix.purchaseorderapp.data.models.report.printdata

data class ReportPrint(
    val reportHeader: ReportHeader = ReportHeader(),
    val reportColumnsTitles: ReportColumns = ReportColumns(),
    val reportColumnsTotals: ReportColumns = ReportColumns(),
    val reportItems: ArrayList<ReportColumns> = arrayListOf(),

    var reportFor: ReportFor
) {
    /**
     * Names which of the three purchases reports the data describes.
     */
    enum class ReportFor {
        PURCHASES_TRENDING,
        PURCHASES_BY_VENDORS,
        PURCHASES_BY_ITEMS
    }
}
