/*
 * Holds one backup's id, name and creation time as a Parcelable value passed between Android
 * components.
 */
package com.galvenix.purchaseorderapp.data.models.backup

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackupFile(
    val id: String,
    val name: String,
    val createdAt: String
) : Parcelable
