/*
 * A suspend block that passes terms to the repository's saveTerms and posts the id it returns to
 * result. The caller thus learns the id of a newly inserted entry or of the one updated.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block that stores terms and conditions (a new entry for id 0, else the one with its id) and
 * puts the row id into [result]; launched in the view model's scope.
 */
class TermsConditionsSaveCoroutine(
    @JvmField val result: LiveData<Long>,
    @JvmField val viewModel: TermsViewModel,
    @JvmField val terms: TermsConditions,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.postValue(viewModel.repository.saveTerms(terms))
    }
}
