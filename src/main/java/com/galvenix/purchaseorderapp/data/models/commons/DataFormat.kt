/*
 * Pairs a format pattern with its display text and an optional description.
 */
package com.galvenix.purchaseorderapp.data.models.commons

data class DataFormat(
    val formatPattern: String,
    val formatDisplay: String,
    val description: String = ""
)
