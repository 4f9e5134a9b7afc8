/*
 * A sealed type for list rows, each either a section header title or a backup flagged as recent or
 * latest.
 */
package com.galvenix.purchaseorderapp.data.models.backup

sealed class BackupItem {
    data class Item(val backup: BackupFile, val isRecent: Boolean, val isLatest: Boolean) : BackupItem()
    data class Header(val title: String) : BackupItem()
}
