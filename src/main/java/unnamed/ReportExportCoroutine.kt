package unnamed

import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Coroutine body that loads a report off the main thread and hands the result to resultCallback:
 * the purchases by item of the business (demo orders when includeDeleted, the demo flag, is set).
 */
class ReportExportCoroutine(
    val reportId: Long,
    completion: Continuation<*>?,
    val resultCallback: LiveData<Any?>,
    val provider: ReportViewModel,
    val filter: ReportFilter,
    val includeDeleted: Boolean,
    val includeTotals: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The rows are built on the default dispatcher; the callback fires once per run.
        val range = withContext(Dispatchers.Default) {
            ReportViewModel.loadPurchasesByItem(provider, reportId, filter, includeDeleted)
        }
        resultCallback.g(range)
    }
}
