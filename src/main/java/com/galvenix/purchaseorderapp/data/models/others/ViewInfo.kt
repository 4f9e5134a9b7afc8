/*
 * Pairs a View with a changeable Int type and a fixed measured-height Int.
 */
package com.galvenix.purchaseorderapp.data.models.others

import android.view.View

data class ViewInfo(val view: View, var viewType: Int, val measureHeight: Int)
