/*
 * Runs as a coroutine block. It keeps only the TermsConditions entries of the list, passes them to
 * saveTerms on the IO dispatcher, then sets their count on result once back on the launching
 * dispatcher.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * After an order is saved, stores the order screen's terms list (the entries and which of them
 * are selected) so the next order starts with the same choice; result gets the number saved.
 */
class ListSaveTask(
    val result: MutableLiveData<*>,
    val viewModel: VendorsListViewModel,
    val list: List<*>,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Elements of other types and nulls are dropped, so the reported count is of the terms
        // actually saved.
        val terms = list.filterIsInstance<TermsConditions>()
        withContext(Dispatchers.IO) { viewModel.saveTerms(terms) }
        @Suppress("UNCHECKED_CAST")
        (result as MutableLiveData<Any?>).value = terms.size
    }
}
