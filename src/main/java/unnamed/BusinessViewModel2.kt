package unnamed

import android.app.Application
import com.galvenix.purchaseordermaker.pogenerator.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The item units for the item editor: the bundled unit codes (R.array.item_unit_codes) followed by
 * the codes the business has stored in `item_units`, and the check whether a business already
 * has a unit code.
 */
class BusinessViewModel2(application: Application) : ApplicationViewModel(application) {
    private val database = DebugStrings.getDatabase(application)

    /** The unit codes offered for the business, each once, in that order. */
    fun units(businessId: Long): LiveData<List<String>> {
        val result = LiveData<List<String>>()
        ViewModelScopeKt.getViewModelScope(this).launch {
            val bundled = getApplication<Application>().resources.getStringArray(R.array.item_unit_codes).toList()
            val stored = withContext(Dispatchers.IO) { database.unitDao().getUnitCodes(businessId) }
            result.value = (bundled + stored).filter { it.isNotBlank() }.distinct()
        }
        return result
    }

    /** Delivers 1 when the business already has the unit code [code] (compared as given), else 0. */
    fun checkUnitExists(code: String, businessId: Long): LiveData<Int> {
        val result = LiveData<Int>()
        ViewModelScopeKt.getViewModelScope(this).launch {
            val exists = withContext(Dispatchers.IO) { database.unitDao().unitExists(businessId, code) }
            result.value = if (exists) 1 else 0
        }
        return result
    }
}
