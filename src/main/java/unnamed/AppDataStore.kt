/*
 * Backs the backup screens. It keeps one Application under three field names and one navigation
 * observable under two, and builds its backup helpers on demand. s lists the Drive backups on a
 * background coroutine and reports success or failure through a fresh observable. The companion
 * getters supply the backup format, the settings and the per-table DAOs, all drawn from the
 * process-wide AppDatabase.
 */
package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.google.api.services.drive.Drive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of the backup screens: the app's data as a backup sees it ([preferenceSource]
 * collects every table and the settings, [restorer] writes such a collection to a Drive backup),
 * the list of Drive backups ([s]) and the screen's navigation events ([c], also
 * [navigationEvent], carrying Intents).
 */
class AppDataStore(application: Application) : AndroidViewModel(application) {
    @JvmField val application: Application = application
    /**
     * The same Application object as application and context.
     */
    @JvmField val b: Application = application
    @JvmField val context: Context = application
    @JvmField val c: ObservableValue<Any?> = ObservableValue()
    /**
     * The same object as c, so an event set through either name reaches observers of both.
     */
    @JvmField val navigationEvent: ObservableValue<Any?> = c
    @JvmField val preferenceSource = BackupSectionSource(application)
    @JvmField val restorer = PreferenceRestorer()
    /** The backup format a device restore reads the picked file with ([ImageCacheCleaner]). */
    val mapLoader get() = binding(this)

    /**
     * The backups in the Drive folder, newest first, as Pair2(ArrayList of BackupFile, null), or
     * Pair2(null, exception) when Drive could not be read.
     */
    fun s(drive: Drive): ObservableValue<Any?> {
        // A new observable per call, returned at once and empty until the coroutine below
        // finishes, so each caller observes only its own listing.
        val result = ObservableValue<Any?>()
        viewModelScope(this).launch {
            // The Drive listing runs on Dispatchers.IO; any Exception it throws is printed and
            // passed on as Pair2(null, e), so a Drive failure reaches observers instead of ending
            // the coroutine.
            val outcome = try {
                @Suppress("UNCHECKED_CAST")
                Pair2(withContext(Dispatchers.IO, DriveBackupTask(DriveBackupSource(drive), null, 0) as suspend CoroutineScope.() -> Any?), null)
            } catch (e: Exception) {
                e.printStackTrace()
                Pair2(null, e)
            }
            result.g(outcome)
        }
        return result
    }

    /** (tplbackup) What DataImportTask restores through: the backup format, the settings and each table's store. */
    companion object {
        @JvmStatic fun binding(store: AppDataStore) = com.galvenix.purchaseorderapp.data.managers.backup.DataBackupManager(store.application)
        @JvmStatic fun prefs(store: AppDataStore) = BackupSettings(store.application)
        /**
         * Looked up on every call; AppDatabase caches each DAO, so the DAO getters return the same
         * DAO every time, while businessRepository and prefs build a new object on each call.
         */
        private fun db(store: AppDataStore) = AppDatabase.getInstance(store.application)
        @JvmStatic fun vendorRepository(store: AppDataStore) = db(store).vendorDao()
        @JvmStatic fun itemRepository(store: AppDataStore) = db(store).itemDao()
        @JvmStatic fun itemUnitRepository(store: AppDataStore) = db(store).unitDao()
        @JvmStatic fun businessRepository(store: AppDataStore) = BusinessRepository(store.application)
        @JvmStatic fun notesRepository(store: AppDataStore) = db(store).notesDao()
        @JvmStatic fun termsRepository(store: AppDataStore) = db(store).termsDao()
        @JvmStatic fun taxRepository(store: AppDataStore) = db(store).taxDao()
        @JvmStatic fun signatureRepository(store: AppDataStore) = db(store).signatureDao()
        @JvmStatic fun purchaseOrderRepository(store: AppDataStore) = db(store).purchaseOrderDao()
        @JvmStatic fun recipientRepository(store: AppDataStore) = db(store).recipientDao()
        @JvmStatic fun templateRepository(store: AppDataStore) = db(store).templateDao()
        @JvmStatic fun recentOrderRepository(store: AppDataStore) = db(store).recentOrderDao()
    }
}
