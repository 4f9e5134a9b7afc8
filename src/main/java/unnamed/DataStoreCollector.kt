/*
 * Reads the held store's data, either collecting every emission into the holder's reference or
 * taking only the first.
 */
package unnamed

import kotlinx.coroutines.flow.first

internal class DataStoreCollector(private val holder: CacheHolder) {
    suspend fun collectInto() {
        holder.store.data.collect(ReferenceCollector(holder.reference))
    }

    suspend fun readFirst() = holder.store.data.first()
}
