/*
 * Restores stored app data from a map of backup keys to JSON file paths, replacing one table at a
 * time. importAll walks the map and, for each recognised key, uses readList to parse the file into
 * a typed list with the Gson instance from the store's binding. It then empties the matching
 * repository and inserts that list. Unknown keys are skipped. The first exception ends the loop
 * and makes the result false, and the cache file is deleted on every path.
 */
package unnamed

import com.galvenix.purchaseorderapp.data.managers.backup.DataBackupManager
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes
import com.galvenix.purchaseorderapp.data.models.orderdata.PurchaseOrder
import com.galvenix.purchaseorderapp.data.models.orderdata.RecentPurchaseOrder
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature
import com.galvenix.purchaseorderapp.data.models.orderdata.Tax
import com.galvenix.purchaseorderapp.data.models.orderdata.TermsConditions
import com.galvenix.purchaseorderapp.data.models.templatedata.MyTemplate
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import com.galvenix.purchaseorderapp.data.models.vendoritem.ItemUnit
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * Each value in entries is a file path, because readList opens it with File(value), not parsed
 * JSON.
 */
class DataImportTask(
    private val entries: Map<String, String>,
    private val store: AppDataStore,
) {

    /**
     * Returns true only when every entry is handled without an exception. Entries are processed in
     * the map's own iteration order.
     */
    suspend fun importAll(): Boolean {
        var success = true
        try {
            for ((key, value) in entries) {
                // Each list is read first, then the stored data is replaced by it.
                when (key) {
                    "vendors" -> {
                        // If the file at value is missing or parses to null, readList returns the
                        // fallback list. The repository is then still emptied and refilled with
                        // that fallback.
                        val list = readList<Vendor>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.vendorRepository(store)
                        repository.deleteAll()
                        repository.insertAll(list)
                    }
                    "items" -> {
                        val list = readList<Item>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.itemRepository(store)
                        repository.clear()
                        repository.insertAll(list)
                    }
                    "item_units" -> {
                        val list = readList<ItemUnit>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.itemUnitRepository(store)
                        repository.clear()
                        repository.insertAll(list)
                    }
                    "businesses" -> {
                        val list = readList<Business>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.businessRepository(store)
                        repository.clearAll()
                        repository.insertAll(list)
                    }
                    "notes" -> {
                        val list = readList<Notes>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.notesRepository(store)
                        repository.clear()
                        repository.insertAll(list)
                    }
                    "terms" -> {
                        val list = readList<TermsConditions>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.termsRepository(store)
                        repository.clear()
                        repository.insertAll(list)
                    }
                    "taxes" -> {
                        val list = readList<Tax>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.taxRepository(store)
                        repository.clear()
                        repository.insertAll(list)
                    }
                    "signatures" -> {
                        val list = readList<Signature>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.signatureRepository(store)
                        repository.clear()
                        repository.insertAll(list)
                    }
                    "orders" -> {
                        val list = readList<PurchaseOrder>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.purchaseOrderRepository(store)
                        repository.clear()
                        repository.insertAll(list)
                    }
                    "recipients" -> {
                        val list = readList<Recipient>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.recipientRepository(store)
                        repository.clear()
                        repository.insertAll(list)
                    }
                    "my_templates" -> {
                        val list = readList<MyTemplate>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.templateRepository(store)
                        repository.clear()
                        repository.insertAll(list)
                    }
                    "recent_order" -> {
                        val list = readList<RecentPurchaseOrder>(value, AppDataStore.binding(store))
                        val repository = AppDataStore.recentOrderRepository(store)
                        repository.clear()
                        repository.insertAll(list)
                    }
                    "prefs" -> {
                        // Prefs are read by the binding itself rather than through readList, so
                        // the missing-file fallback does not apply to this key.
                        val prefs = AppDataStore.binding(store).readPrefs(value)
                        // Only the first element is saved; an empty result leaves the stored prefs
                        // as they were.
                        if (prefs.isNotEmpty()) {
                            AppDataStore.prefs(store).savePrefs(prefs[0])
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception is caught outside the loop, so entries after the failing one are never
            // imported. Tables replaced before it keep their new rows.
            success = false
        } finally {
            // Remove the temporary import data.
            val file = AppCacheFiles.cacheFile(store.application)
            // The finally block runs whether the import succeeded or failed, and the exists check
            // avoids a delete call when the file is already gone.
            if (file.exists()) {
                FileDeleter.delete(file)
            }
        }
        return success
    }

    // Falls back to the default list when the file is missing or holds no data.
    private inline fun <reified T> readList(srcPath: String, holder: DataBackupManager): List<T> {
        // Because of generic erasure this cast is unchecked and cannot fail at this point.
        val fallback = CurrencyFormat.defaultList as List<T>
        val file = File(srcPath)
        if (!file.exists()) return fallback
        // T is reified, so the full element type is known at runtime; for Vendor this builds
        // List<Vendor>, letting Gson create Vendor objects instead of maps.
        val type = TypeToken.getParameterized(List::class.java, T::class.java).type
        // use closes the reader even when parsing throws, and the exception then reaches
        // importAll's catch block.
        val result = file.bufferedReader(Encodings.charset).use { reader ->
            holder.gson().fromJson<List<T>>(reader, type)
        }
        // Gson returns null when the reader holds no JSON at all, for example an empty file, and
        // that case falls back here.
        return result ?: fallback
    }
}
