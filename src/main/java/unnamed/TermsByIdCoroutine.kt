/*
 * A suspend block that asks the view model's repository for the terms of businessId and posts the
 * returned list, in the repository's order, to result.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that loads the terms and conditions of the business [businessId], newest first, into
 * [result]; launched in the view model's scope.
 */
class TermsByIdCoroutine(
    @JvmField val result: LiveData<List<TermsConditions>>,
    @JvmField val viewModel: TermsViewModel,
    @JvmField val businessId: Long,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.postValue(viewModel.repository.terms(businessId))
    }
}
