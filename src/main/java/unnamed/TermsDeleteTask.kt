/*
 * A suspend block that deletes terms through the repository and posts true only after deleteTerms
 * returns; if deleteTerms throws, nothing is posted.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions
import kotlinx.coroutines.CoroutineScope

/** The block that deletes terms and conditions and then puts true into [result]. */
class TermsDeleteTask(
    @JvmField val result: LiveData<Boolean>,
    @JvmField val repository: NotesRepository,
    @JvmField val terms: TermsConditions
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.deleteTerms(terms)
        result.postValue(true)
    }
}
