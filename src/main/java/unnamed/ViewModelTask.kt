/*
 * Runs as the block of a coroutine builder, and its only output is a postValue on the result live
 * data. Both public constructors store the view model, argument and result through the private
 * one, and invoke chooses its branch from kind alone.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.others.ReportFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * View-model work launched as a coroutine block, told apart by kind:
 * 2 saves a business from the settings screen (the saved business goes to the result);
 * 13 loads the purchase orders of the selected business in a report filter's currency and period.
 */
class ViewModelTask private constructor(
    val kind: Int,
    val viewModel: Any?,
    val argument: Any?,
    val result: MutableLiveData<Any?>
) : suspend (CoroutineScope) -> Unit {

    /** Kind 2: (2, settings view model, completion, result, business). */
    constructor(kind: Int, viewModel: Any?, completion: Continuation<*>?, result: MutableLiveData<Any?>, business: Business) :
        this(kind, viewModel, business as Any?, result)

    /** Kind 13: (report view model, filter, result, completion, 13). */
    constructor(viewModel: ReportViewModel, filter: ReportFilter, result: MutableLiveData<Any?>, completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel, filter as Any?, result)

    override suspend fun invoke(scope: CoroutineScope) {
        // The branch casts viewModel and argument by kind, so kind must match the constructor
        // used. Any kind other than 2 takes the report branch, 13 among them.
        when (kind) {
            // saveBusiness runs in the caller's coroutine context. postValue sends its result to
            // the main thread and may be called from any thread.
            2 -> result.postValue((viewModel as SettingsViewModel).saveBusiness(argument as Business))
            else -> {
                val reportViewModel = viewModel as ReportViewModel
                val filter = argument as ReportFilter
                // Only the settings read moves to the IO dispatcher. The id is 0 when nothing was
                // ever stored under the key.
                val businessId = withContext(Dispatchers.IO) {
                    EncryptedSettings.getInstance(reportViewModel.getApplication()).prefs.getLong("selected_business_id", 0L)
                }
                // postValue keeps only the latest pending value until the main thread takes it, so
                // two quick reports may deliver just the second.
                result.postValue(
                    DashboardRepository(reportViewModel.getApplication())
                        .orders(businessId, filter.currencyCode, filter.orderDateStart, filter.orderDateEnd)
                )
            }
        }
    }
}
