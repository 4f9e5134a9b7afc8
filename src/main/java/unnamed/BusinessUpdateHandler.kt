/*
 * Applies business updates to the activity as a callback whose kind picks the step. Kind 0 merges
 * a loaded business and kind 1 replaces it outright. Any other kind starts a load and feeds its
 * results back through a kind 1 handler.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity
import kotlinx.coroutines.launch

class BusinessUpdateHandler(
    private val activity: CreateBusinessActivity,
    private val holder: LogoCallbackHolder,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Takes the loaded business but keeps the current template and language
                val result = p1 as Business?
                if (result != null) {
                    val template = activity.business.template
                    activity.business = result.copy(
                        languageInfo = activity.business.languageInfo,
                        template = template
                    )
                }
                // Runs even when the loaded business is null, so the holder finishes either way.
                holder.onFinished()
            }
            1 -> {
                activity.business = p1 as Business
                holder.onFinished()
            }
            else -> {
                val viewModel = activity.getViewModel()
                val enabled = p1 as Boolean
                val liveData = MutableLiveData<Business?>()
                viewModelScope(viewModel).launch { viewModel.loadBusinessCoroutine(enabled, liveData) }
                val handler = BusinessUpdateHandler(activity, holder, 1)
                // The observer is bound to the activity's lifecycle, so each posted value replaces
                // the business only while the activity is active.
                liveData.observe(activity) { handler(it) }
            }
        }

        return Unit
    }

}
