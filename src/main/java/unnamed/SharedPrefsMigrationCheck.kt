/*
 * Wraps one SharedPreferences file for a one-time migration. isDue decides from the file's current
 * keys whether to run, the Migrator produces the new data, and cleanUp then removes the migrated
 * keys. The file is opened lazily, on first use of prefs.
 */
package unnamed

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A migration of values from a SharedPreferences file into another store (DataStore's
 * SharedPreferencesMigration, as the migration runner of PreferenceMigrationCoroutine mode 1 uses
 * it): it is due when the file holds any of [keysToMigrate] (any key at all when null);
 * [migrator] turns a read-only view of those keys plus the current data into the migrated data.
 */
class SharedPrefsMigrationCheck(
    @JvmField val prefs: Lazy<SharedPreferences>,
    @JvmField val keysToMigrate: Set<String>?,
    @JvmField val migrator: Migrator,
) {
    /** The migration step: (view of the old keys, current data) to migrated data, or COROUTINE_SUSPENDED. */
    interface Migrator {
        fun migrate(view: PreferencesSnapshot, current: Any?, continuation: Any?): Any?
    }

    fun isDue(): Boolean {
        val all = prefs.value.all
        // When keys are given, one present key is enough; an empty key set is never due.
        return if (keysToMigrate == null) all.isNotEmpty() else keysToMigrate.any { all.containsKey(it) }
    }

    /** Whether the migration is due (a Boolean, never suspending). */
    @Suppress("UNCHECKED_CAST")
    fun needsMigration(current: Any?, continuation: Any?): Any? =
        (suspend { isDue() }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)

    /** Removes the migrated keys (every key when [keysToMigrate] is null) from the file. */
    fun cleanUp() {
        val editor = prefs.value.edit()
        if (keysToMigrate == null) {
            editor.clear()
        } else {
            keysToMigrate.forEach { editor.remove(it) }
        }
        // apply writes asynchronously; all removals go in as one edit.
        editor.apply()
    }
}
