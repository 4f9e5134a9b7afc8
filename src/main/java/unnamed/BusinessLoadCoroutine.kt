/*
 * Posts a Business to callback: either the saved selection, or, when forceDefault is set, a new
 * one with id 0 built from the resolved currency and the default language.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.galvenix.purchaseorderapp.data.models.businessdata.Business

suspend fun BusinessManager.loadBusinessCoroutine(
    forceDefault: Boolean,
    callback: MutableLiveData<Business?>,
) {
    if (!forceDefault) {
        val business = BusinessManager.loadSelectedBusiness(this)
        callback.postValue(business)
    } else {
        (configHolder.delegate as ConfigData).loadCurrencies()
        val configData = configHolder.getCurrencyInfo()
        val defaultLanguage = defaultLanguageInfo()
        val business =
            Business(
                0L,
                configData,
                defaultLanguage,
            )
        callback.postValue(business)
    }
}
