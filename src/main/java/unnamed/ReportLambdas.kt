/*
 * Two coroutine blocks for the purchases-by-item report. One returns the demo orders' item records
 * through DemoData.itemRecords. The other loads per-item rows through
 * ReportViewModel.loadPurchasesByItem and posts the map to a MutableLiveData.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import com.galvenix.purchaseorderapp.data.models.report.PurchasesByItemOrVendor
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Coroutine block: the item lists (JSON) of the demo orders, for the purchases-by-item report. */
class DemoRecordsLambda(
    val demoData: DemoData,
    val gson: Gson,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> List<String?> {
    /**
     * The result comes straight from demoData using the given Gson, with no dispatcher switch
     * here.
     */
    override suspend fun invoke(scope: CoroutineScope): List<String?> = demoData.itemRecords(gson)
}

/** Coroutine block: purchases by item (a map item id -> row) of the report into the result. */
class PurchasesReportLambda(
    val result: MutableLiveData<MutableMap<Long, PurchasesByItemOrVendor>>,
    val isDemoMode: Boolean,
    val viewModel: ReportViewModel,
    val businessId: Long,
    val reportFilter: ReportFilter,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue may be called from a background thread. Values posted in quick succession can
        // collapse into the last one before observers see them.
        result.postValue(ReportViewModel.loadPurchasesByItem(viewModel, businessId, reportFilter, isDemoMode))
    }
}
