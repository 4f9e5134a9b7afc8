/*
 * Reads and writes the selected business through BusinessManager and BusinessRepository on the
 * view model's coroutine scope and hands results back as observable values. currentBusiness
 * reloads itself whenever it gains an active observer. Each update call returns its own fresh
 * result holder and also posts to the shared state.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the settings screen. It loads the selected business (again each time the screen
 * comes back to the foreground, so edits made on other screens show), saves the business when a
 * business-level setting changes and then posts the saved business to [state], and gives the
 * choices the settings dialogs list (order languages, currencies, date and number formats).
 */
class SettingsViewModel(application: Application) : AndroidViewModel(application) {
    private val businessManager = BusinessManager(application)
    private val repository = BusinessRepository(application)
    /**
     * This is a getter, so the scope is fetched anew on every launch rather than held in a field.
     */
    private val scope get() = ViewModelScopeKt.getViewModelScope(this)

    /** The business as last saved from this screen. */
    @JvmField
    val state = ObservableData<Any?>()

    private val currentBusiness = object : ObservableData<Any?>() {
        override fun onActive() {
            super.onActive()
            // Every new active phase starts a reload, so a business edited on another screen is
            // read again.
            reloadBusiness()
        }
    }

    /** The selected business; reloaded whenever an observer becomes active again. */
    fun getCurrentBusiness(): ObservableData<Any?> = currentBusiness

    fun reloadBusiness() {
        scope.launch {
            val business = BusinessManager.loadSelectedBusiness(businessManager)
            currentBusiness.value = business
        }
    }

    /** The purchase order languages (code in formatPattern, name in formatDisplay). */
    fun getLanguages(): ArrayList<DataFormat> = businessManager.loadLanguages()

    /** A fresh LiveData that receives the list of currencies a business can use. */
    fun getSettingsUpdates(): ObservableResult<Any?> {
        val result = ObservableResult<Any?>()
        scope.launch {
            // The currency list is read on the IO dispatcher, and the result is then set back on
            // the scope's own context.
            val currencies: List<CurrencyInfo> = withContext(Dispatchers.IO) {
                ConfigData(getApplication()).loadCurrencies()
            }
            result.value = currencies
        }
        // The holder is returned before the list arrives, so callers only get the currencies by
        // observing it.
        return result
    }

    /** Saves the business; the returned LiveData (and [state]) then receive the saved business. */
    fun updateBusiness(business: Business): ObservableResult<Any?> {
        val result = ObservableResult<Any?>()
        scope.launch { result.value = saveBusiness(business) }
        return result
    }

    /**
     * Saves the business and posts the saved copy to [state]. The default business, not stored
     * before, becomes the selected one once stored (as when a first order stores it), so the other
     * screens load it with the settings just made.
     */
    suspend fun saveBusiness(business: Business): Business {
        val saved = repository.saveBusiness(business)
        // A stored id of 0, or no stored id (which defaults to 0), means nothing is selected yet.
        // Only in that case does the saved business become the selected one, so saving never
        // replaces an existing selection.
        if (businessManager.preferences.prefs.getLong("selected_business_id", 0L) == 0L) {
            businessManager.saveSelectedBusinessId(saved)
        }
        // postValue is used instead of setting value, so state can be updated from whichever
        // thread the suspend save resumes on.
        state.postValue(saved)
        return saved
    }

    fun updateLanguage(business: Business): ObservableResult<Any?> = updateBusiness(business)

    companion object {
        @JvmStatic
        fun matchLanguage(list: List<*>): LanguageInfo =
            BusinessManager.matchLanguage(ArrayList(list.filterIsInstance<DataFormat>()))

        @JvmStatic
        fun buildDateFormat(business: Business): DataFormat = BusinessManager.buildDateFormat(business)

        @JvmStatic
        fun buildCurrencyFormat(business: Business): DataFormat = BusinessManager.buildCurrencyFormat(business)
    }
}
