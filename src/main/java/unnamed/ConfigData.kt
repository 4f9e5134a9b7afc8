package unnamed

import android.app.Application
import android.content.Context
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyListSingleton
import java.util.Currency
import java.util.Locale

/**
 * The device facts the currency lookup works from: the app [context], and the currencies a
 * business can choose ([loadCurrencies]: one per country, from the platform's locales, kept in
 * [CurrencyListSingleton] once built).
 */
class ConfigData(application: Application) {
    @JvmField
    val context: Context = application.applicationContext

    /** Every country's currency, by country name; built once and then shared. */
    fun loadCurrencies(): List<CurrencyInfo> {
        val singleton = CurrencyListSingleton.getInstance()
        val cached: List<CurrencyInfo>? = singleton.currencyList
        if (!cached.isNullOrEmpty()) {
            return cached
        }
        val countries = HashSet<String>()
        val list = ArrayList<CurrencyInfo>()
        for (locale in Locale.getAvailableLocales()) {
            val country = locale.country
            // Only two-letter ISO countries have a currency; each country is listed once.
            if (country.length != 2 || !countries.add(country)) {
                continue
            }
            val currency = try {
                Currency.getInstance(Locale("", country))
            } catch (e: IllegalArgumentException) {
                null
            } ?: continue
            list.add(
                CurrencyInfo(
                    Locale("", country).getDisplayCountry(Locale.ENGLISH),
                    country,
                    currency.currencyCode,
                    currency.getSymbol(locale),
                    0,
                    0,
                    Math.max(currency.defaultFractionDigits, 0),
                ),
            )
        }
        list.sortBy { it.currencyCountry.lowercase(Locale.ROOT) }
        singleton.currencyList = list
        return list
    }
}
