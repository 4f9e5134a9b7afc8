/*
 * Parcelable language code and display name, defaulting to English with code en.
 */
package com.galvenix.purchaseorderapp.data.models.commons

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageInfo(
    val languageCode: String = "en",
    val languageName: String = "English"
): Parcelable
