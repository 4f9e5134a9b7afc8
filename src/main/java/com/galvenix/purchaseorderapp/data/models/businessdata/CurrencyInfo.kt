/*
 * Holds a currency's country, codes, symbol and decimal digits, plus the chosen currency and date
 * formats and their patterns. Gson maps the fields to snake_case keys, and Parcelize lets the
 * object pass between Android components. One method returns a copy with the currency identity
 * taken from another instance. The other overwrites this instance's format fields in place.
 */
package com.galvenix.purchaseorderapp.data.models.businessdata

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CurrencyInfo(
    @SerializedName("currency_country")
    val currencyCountry: String = "",
    @SerializedName("country_code")
    val countryCode: String = "",
    @SerializedName("currency_code")
    val currencyCode: String = "",
    @SerializedName("currency_symbol")
    val currencySymbol: String = "",
    @SerializedName("currency_format")
    var currencyFormat: Int = 0,
    @SerializedName("date_format")
    var dateFormat: Int = 0,
    @SerializedName("decimal_digits")
    val decimalDigits: Int = 0,
    @SerializedName("date_format_pattern")
    var dateFormatPattern: String = "dd/MM/yyyy",
    @SerializedName("currency_format_pattern")
    var currencyFormatPattern : String ="###,###,###,###,###,###,###,###,##0"
) : Parcelable {

    /**
     * Only the identity fields and decimalDigits come from other. This instance's format codes and
     * patterns carry over into the new copy, and this object is left unchanged.
     */
    fun copyCountryCodeAndSymbol(other : CurrencyInfo) : CurrencyInfo {
        return this.copy(
            currencyCountry = other.currencyCountry,
            countryCode = other.countryCode,
            currencyCode = other.currencyCode,
            currencySymbol = other.currencySymbol,
            decimalDigits = other.decimalDigits,
        )
    }

    /**
     * Changes this object in place, so every holder of this reference sees the new formats. The
     * decimal digits and currency identity stay as they were.
     */
    fun updateFormatForCurrencyAndDate(other : CurrencyInfo)  {
        this.currencyFormat = other.currencyFormat
        this.dateFormat = other.dateFormat
        this.dateFormatPattern = other.dateFormatPattern
        this.currencyFormatPattern = other.currencyFormatPattern
    }
}
