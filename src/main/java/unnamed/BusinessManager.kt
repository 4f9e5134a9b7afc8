/*
 * Backs the business screens as an Android view model. It reads and writes the selected business
 * id in settings, loads businesses through the repository, and builds default businesses and
 * format previews. Each asynchronous method creates a new ObservableValue, launches work in the
 * view model's scope and returns at once, so callers observe it and get the result only when the
 * coroutine posts. The selected business is loaded into selectedBusiness at construction and again
 * on each getCurrentBusiness call. When no business has the stored id, a default business is built
 * instead.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel

import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.commons.DataFormat
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo
import com.galvenix.purchaseorderapp.ui.business.CreateBusinessActivity
import com.galvenix.purchaseordermaker.pogenerator.R

import java.math.BigDecimal
import java.util.Calendar
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BusinessManager(application: Application) : AndroidViewModel(application) {
    /**
     * openEditor posts its editor intent here.
     */
    @JvmField val liveEvent = ObservableValue<Intent>()
    @JvmField val repository = BusinessRepository(application)
    /**
     * Holds selected_business_id, which saveSelectedBusinessId writes and loadSelectedBusiness
     * reads.
     */
    @JvmField val preferences = EncryptedSettings.getInstance(application)
    @JvmField val configHolder = ServiceAdapter(application, 18)

    /** The selected business (the stored one, else a default), loaded when the view model is made. */
    @JvmField val selectedBusiness = ObservableValue<Business>()

    init {
        // Loading starts as soon as the view model is built; selectedBusiness has no value until
        // this coroutine posts.
        viewModelScope(this).launch { selectedBusiness.postValue(loadSelectedBusiness(this@BusinessManager)) }
    }

    /** Posts the selected business (also to [selectedBusiness]). */
    fun getCurrentBusiness(): ObservableValue<Business> {
        // A new result is returned per call, and both it and selectedBusiness receive the same
        // loaded business.
        val result = ObservableValue<Business>()
        viewModelScope(this).launch {
            val business = loadSelectedBusiness(this@BusinessManager)
            selectedBusiness.postValue(business)
            result.postValue(business)
        }
        return result
    }

    /** Posts the currencies a business can use (List of CurrencyInfo). */
    fun loadCurrencies(): ObservableValue<Any?> {
        val result = ObservableValue<Any?>()
        viewModelScope(this).launch {
            // The currency list is loaded on Dispatchers.IO and posted when done.
            result.postValue(withContext(Dispatchers.IO) { (configHolder.delegate as ConfigData).loadCurrencies() })
        }
        return result
    }

    fun updateBusiness(business: Business): ObservableValue<Any?> {
        val result = ObservableValue<Any?>()
        CoroutineLauncher.launch(viewModelScope(this), null, null, BusinessTemplateSuspendTask(0, this, null, result, business), 3)
        return result
    }

    fun loadBusinesses(): ObservableValue<Any?> {
        val result = ObservableValue<Any?>()
        CoroutineLauncher.launch(viewModelScope(this), null, null, ProducerSuspendLambda(result, this, null, 1), 3)
        return result
    }

    /**
     * Built in memory with id 1 and the language matched to the device locale;
     * loadSelectedBusiness returns it when no stored business is found.
     */
    fun createDefaultBusiness(): Business {
        configHolder.delegate as ConfigData
        val currencyInfo = CurrencyInfo("United State", "US", "USD", "$", 0, 0, 2)
        val languageInfo = defaultLanguageInfo()
        return Business(1L, currencyInfo, languageInfo)
    }

    fun defaultLanguageInfo(): LanguageInfo {
        val list = loadLanguages()
        val language = Locale.getDefault().language
        val iterator = list.iterator()
        var match: Any? = null
        // Walks the languages until one's formatPattern equals the default locale's language code,
        // and running out leaves match null. For example, "fr" with patterns [en, fr] picks the
        // second entry, while no match gives an empty LanguageInfo().
        do {
            if (!iterator.hasNext()) {
                match = null
                break
            }
            match = iterator.next()
        } while (language != (match as DataFormat).formatPattern)
        val format = match as DataFormat?
        if (format == null) {
            return LanguageInfo()
        }
        return LanguageInfo(format.formatPattern, format.formatDisplay)
    }

    fun loadLanguages(): ArrayList<DataFormat> {
        val list = ArrayList<DataFormat>()
        val context: Context = getApplication()
        val names = context.resources.getStringArray(R.array.purchase_order_lang)
        val values = context.resources.getStringArray(R.array.purchase_order_lang_values)
        // Names and values are paired by position and cut to the shorter array, so 5 names with 4
        // values give 4 entries.
        val min = Math.min(names.size, values.size)
        for (i in 0 until min) {
            list.add(DataFormat(values[i], names[i]))
        }
        return list
    }

    fun loadAllBusinesses(): ObservableValue<Any?> {
        val result = ObservableValue<Any?>()
        CoroutineLauncher.launch(viewModelScope(this), null, null, ProducerSuspendLambda(result, this, null, 2), 3)
        return result
    }

    fun openEditor(business: Business) {
        // The editor gets the business in the business extra with from_settings set to true. The
        // intent is only posted to liveEvent, not started here.
        val intent = Intent(getApplication(), CreateBusinessActivity::class.java)
        intent.putExtra("business", business)
        intent.putExtra("from_settings", true)
        liveEvent.i(intent)
    }

    fun saveSelectedBusinessId(business: Business) {
        val businessId = business.businessId
        val editor = preferences.prefs.edit() as PreferencesEditor
        // Only the id is stored; loadSelectedBusiness reads it back with 0 when none was saved.
        editor.putLong("selected_business_id", businessId)
        editor.apply()
    }

    companion object {
        suspend fun loadSelectedBusiness(manager: BusinessManager): Business {
            val repo = manager.repository
            val selectedId = manager.preferences.prefs.getLong("selected_business_id", 0L)
            val loader = repo.database
            // The id is looked up through a Room transaction. A null result, when no business has
            // that id, leads to the default below.
            val result = RoomTransactions.performSuspending(loader.db, true, false, QueryTask(0, selectedId, loader))
            val business = result as Business?
            // Without a stored business a default one is built
            if (business == null) {
                return manager.createDefaultBusiness()
            }
            return business
        }

        /**
         * The selected business for a hand-written state machine: the business, or
         * COROUTINE_SUSPENDED (then [continuation] is resumed with it).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun loadValue(manager: BusinessManager, continuation: Any?): Any? =
            (suspend { loadSelectedBusiness(manager) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Business>)

        /**
         * A target with an empty name is left unmodified: a copy of source takes the target's
         * template and language, plus a currency adjusted by copyCountryCodeAndSymbol, and that
         * copy goes to callback. Otherwise target itself takes source's currency/date format,
         * logo, default-logo flag, completed stamp and last order number, and target goes to
         * callback.
         */
        fun mergeBusiness(source: Business, target: Business, callback: ActionFunction) {
            // A target without a name is replaced by a copy of the source
            if (target.businessName.length == 0) {
                val merged = source.copy()
                merged.template = target.template
                merged.languageInfo = target.languageInfo
                merged.currencyInfo = merged.currencyInfo.copyCountryCodeAndSymbol(target.currencyInfo)
                callback.invoke(merged)
                return
            }
            target.currencyInfo.updateFormatForCurrencyAndDate(source.currencyInfo)
            target.businessLogo = source.businessLogo
            target.isDefaultLogo = source.isDefaultLogo
            target.completedStampOnPO = source.completedStampOnPO
            target.lastPurchaseOrderNumber = source.lastPurchaseOrderNumber
            callback.invoke(target)
        }

        fun buildDateFormat(business: Business): DataFormat {
            val dateFormat = business.currencyInfo.dateFormat
            val formats = CloseableHelper.dateFormats
            // An index up to 5 picks that pattern, and 6 or higher falls back to formats[0], so
            // dateFormat 9 uses the first pattern.
            val pattern = if (dateFormat < 6) formats[dateFormat] else formats[0]
            val instance = Calendar.getInstance()
            // Calendar field 1 is YEAR and month 11 is December, so the preview shows 31 December
            // of the current year at midnight.
            instance.set(instance.get(1), 11, 31, 0, 0, 0)
            val preview = DateFormatter.formatDate(pattern, instance.timeInMillis)
            return DataFormat(pattern, preview)
        }

        fun buildCurrencyFormat(business: Business): DataFormat {
            val currencyFormat = business.currencyInfo.currencyFormat
            val formats = CloseableHelper.currencyFormats
            // Same index rule as buildDateFormat. The preview is 1000000 formatted with the chosen
            // pattern through formatAmountDown.
            val pattern = if (currencyFormat < 6) formats[currencyFormat] else formats[0]
            val formatIndex = business.currencyInfo.currencyFormat
            return DataFormat(
                if (formatIndex < 6) formats[formatIndex] else formats[0],
                PurchaseOrderHelper.formatAmountDown(business.currencyInfo.currencyFormat, pattern, BigDecimal("1000000"))
            )
        }

        /**
         * Same search as defaultLanguageInfo, but over the list the caller passes rather than the
         * app's resource arrays.
         */
        fun matchLanguage(list: ArrayList<DataFormat>): LanguageInfo {
            val language = Locale.getDefault().language
            val iterator = list.iterator()
            var match: Any? = null
            do {
                if (!iterator.hasNext()) {
                    match = null
                    break
                }
                match = iterator.next()
            } while (language != (match as DataFormat).formatPattern)
            val format = match as DataFormat?
            if (format == null) {
                return LanguageInfo()
            }
            return LanguageInfo(format.formatPattern, format.formatDisplay)
        }
    }
}
