/*
 * Reads and rewrites values held by a DataStoreHolder. updateCount stores the read count and
 * version, and it rewrites the current value when the read throws a CorruptionException.
 * updateData applies a transform to a snapshot and writes the result only when it differs from the
 * snapshot value.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class DataStoreUpdate(private val store: DataStoreHolder) {

    suspend fun updateCount(
        ref: CoroutineDeferred,
        result: IntResult
    ) {
        try {
            val noData = store.readCount()
            ref.value = noData
            result.value = store.coordinator().getVersion()
        } catch (e: CorruptionException) {
            result.value = store.writeValue(ref.value, true)
        }
    }

    suspend fun updateData(
        scope: CoroutineContext,
        transform: BinaryFunction
    ): Any? {
        val snapshot = store.readSnapshot(true)
        val transformed = withContext(scope) { applyTransform(transform, snapshot.value) }
        val snapshotValue = snapshot.value
        val snapshotHash = snapshotValue?.hashCode() ?: 0
        // A mismatch means the snapshot value changed after it was read, so the call fails instead
        // of writing; a null value counts as hash 0.
        if (snapshotHash == snapshot.hashCode) {
            if (snapshotValue != transformed) {
                store.writeValue(transformed, true)
            }
            return transformed
        }
        CoroutineErrorHelper.fail(
            "Data in DataStore was mutated but DataStore is only compatible with " +
                "Immutable types."
        )
        return null
    }
}
