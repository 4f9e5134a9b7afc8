/*
 * Collects every backup section through BackupContent. When BackupContent judges them empty, fetch
 * returns an empty map instead, so callers need only one isEmpty() test.
 */
package unnamed

import android.content.Context

/**
 * Reads the data a backup holds (kind 9: every table and the settings, BackupContent's sections);
 * blocking, for background work.
 */
class RoomDataEngine(val context: Context, val kind: Int) {

    /** Every section with its rows; empty when there is nothing to back up (no business, no order). */
    fun fetch(): Map<String, List<*>> {
        val sections = BackupContent.collect(context)
        return if (BackupContent.isEmpty(sections)) emptyMap() else sections
    }
}
