/*
 * Describes one list entry by its text and an Int image value, plus a displayAllPro flag that
 * defaults to false.
 */
package com.galvenix.purchaseorderapp.data.models.others

data class ProItem(
    val text: String,
    val image: Int,
    val displayAllPro: Boolean = false
)
