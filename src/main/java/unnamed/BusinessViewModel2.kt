/*
 * Both calls start a coroutine in the view model scope and return a LiveData at once; the value
 * arrives later. units maps the loader's ItemUnit list to unit codes. checkUnitExists turns
 * CheckUnitExistsTask's Boolean answer into 1 or 0 for result. On a false answer it also inserts
 * the code as a new unit on the IO dispatcher.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.map
import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The item units for the item editor: the unit list (UnitListLoader: the bundled unit list, then
 * the units the business has stored in `item_units`), and the check whether a business already
 * has a unit code (CheckUnitExistsTask), which the editor runs on each item it saves: a code the
 * business does not have yet is stored with its units, so that the unit list offers it next time.
 */
class BusinessViewModel2(application: Application) : ApplicationViewModel(application) {

    /** The codes of the units offered for the business, in the loader's order. */
    fun units(businessId: Long): androidx.lifecycle.LiveData<List<String>> {
        // Holds the raw ItemUnit list; the LiveData returned to the caller only emits code
        // strings.
        val units = ObservableValue<Any?>()
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(this), null, null, UnitListLoader(this, businessId, units, null), 3)
        return units.map { list -> (list as List<*>).map { (it as ItemUnit).unitCode } }
    }

    /**
     * Delivers 1 when the business already has the unit code [code] (compared as given), else 0;
     * a code it does not have, unless blank, is then stored with its units.
     */
    fun checkUnitExists(code: String, businessId: Long): LiveData<Int> {
        val result = LiveData<Int>()
        val found = ObservableValue<Any?>()
        // The observer is attached before the task is launched, so the answer reaches it.
        found.observeForever { exists ->
            result.value = if (exists == true) 1 else 0
            // Only an explicit false inserts. A null answer gives 0 but stores nothing.
            if (exists == false && code.isNotBlank()) {
                // The insert is launched without being awaited, so result already holds 0 before
                // the row is written.
                ViewModelScopeKt.getViewModelScope(this).launch(Dispatchers.IO) {
                    DebugStrings.getDatabase(getApplication<Application>()).unitDao().insert(ItemUnit(0, businessId, "", code))
                }
            }
        }
        CoroutineLauncher.launch(ViewModelScopeKt.getViewModelScope(this), null, null, CheckUnitExistsTask(code, found, this, businessId, null), 3)
        return result
    }
}
