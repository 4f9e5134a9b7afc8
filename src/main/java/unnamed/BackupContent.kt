/*
 * Connects the database, the settings and the backup file. collect gathers every section,
 * writeBackup and restore hand the work to BackgroundTaskCoroutine, and the Drive functions wrap
 * those two around a temporary file in the cache folder. An upload writes the file locally first
 * and then sends it. A Drive restore downloads the whole file before anything is restored.
 */
package unnamed

import android.content.Context
import android.os.Environment
import com.galvenix.purchaseorderapp.data.managers.backup.DataBackupManager
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What a backup holds and how it is made and put back. Sections: one per table (vendors, items,
 * item_units, businesses, notes, terms, taxes, signatures, orders, recipients, my_templates,
 * recent_order) with all its rows, and "prefs", the app's settings ([BackupSettings]). The file is
 * DataBackupManager's encrypted ZIP, written and read by BackgroundTaskCoroutine (kinds 4 and 5)
 * together with the attached_files folder; DataImportTask puts the sections back. The blocking
 * functions must run off the main thread.
 */
object BackupContent {
    const val ATTACHED_FILES = "attached_files"

    /** The order attachments' folder, saved with the data. */
    @JvmStatic
    fun attachedFolder(context: Context): File = File(context.filesDir, ATTACHED_FILES)

    /** Blocking: every section's rows. */
    @JvmStatic
    fun collect(context: Context): Map<String, List<*>> {
        val db = AppDatabase.getInstance(context)
        // LinkedHashMap keeps the sections in the order listed here, so they are passed on in that
        // order.
        val sections = LinkedHashMap<String, List<*>>()
        sections["vendors"] = db.vendorDao().getAllBlocking()
        sections["items"] = db.itemDao().getAllBlocking()
        sections["item_units"] = db.unitDao().getAllBlocking()
        sections["businesses"] = db.businessLoader().getAllBlocking()
        sections["notes"] = db.notesDao().getAllBlocking()
        sections["terms"] = db.termsDao().getAllBlocking()
        sections["taxes"] = db.taxDao().getAllBlocking()
        sections["signatures"] = db.signatureDao().getAllBlocking()
        sections["orders"] = db.purchaseOrderDao().getAllBlocking()
        sections["recipients"] = db.recipientDao().getAllBlocking()
        sections["my_templates"] = db.templateDao().getAllBlocking()
        sections["recent_order"] = db.recentOrderDao().getAllBlocking()
        // The settings are a single object, wrapped in a one-element list so that every section
        // has the same shape.
        sections["prefs"] = listOf(BackupSettings(context).read())
        return sections
    }

    /** True when there is nothing to back up: no business and no order. */
    @JvmStatic
    fun isEmpty(sections: Map<String, List<*>>): Boolean =
        sections["businesses"].isNullOrEmpty() && sections["orders"].isNullOrEmpty()

    /**
     * A new backup file in the shared Download folder, named by the time it is made: it outlives the
     * app, and the system file picker of "Restore from this device" shows it.
     */
    @JvmStatic
    fun newDeviceBackupFile(context: Context): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // The mkdirs result is not checked, and a folder that already exists is fine.
        dir.mkdirs()
        // The stamp has one-second resolution and uses US digits, so two calls within the same
        // second produce the same name.
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return File(dir, "PurchaseOrderMaker_$stamp.backup")
    }

    /** Writes a backup of everything to file; true when it was written. */
    suspend fun writeBackup(context: Context, file: File, sections: Map<String, List<*>> = collect(context)): Boolean {
        val task = BackgroundTaskCoroutine(file, DataBackupManager(context), sections, attachedFolder(context), 4)
        // Kind 4 selects writing, and in that case the task's result is the Boolean returned here.
        return task.invoke(null) as Boolean
    }

    /**
     * Puts back the backup read from input: extracted by BackgroundTaskCoroutine (kind 5), each
     * table and the settings replaced by DataImportTask; true when every section was restored.
     */
    suspend fun restore(store: AppDataStore, input: InputStream): Boolean {
        val task = BackgroundTaskCoroutine(input, DataBackupManager(store.application), store.application)
        @Suppress("UNCHECKED_CAST")
        val sections = task.invoke(null) as Map<String, String>? ?: return false
        return DataImportTask(sections, store).importAll()
    }

    /** Uploads a backup of everything to the Drive backup folder; true when it was uploaded. */
    suspend fun uploadBackup(
        context: Context,
        source: DriveBackupSource,
        sections: Map<String, List<*>> = collect(context)
    ): Boolean {
        // Only the generated name is reused; the file itself goes in the cache folder.
        // newDeviceBackupFile still creates the Download folder as a side effect.
        val file = File(context.cacheDir, newDeviceBackupFile(context).name)
        try {
            if (!writeBackup(context, file, sections)) return false
            source.upload(file)
            return true
        } finally {
            file.delete()
        }
    }

    /** Puts back the Drive backup with this id; true when it was restored. */
    suspend fun restoreFromDrive(store: AppDataStore, source: DriveBackupSource, fileId: String): Boolean {
        // Every Drive restore uses this one fixed name, and each download overwrites it.
        val file = File(store.application.cacheDir, "drive_restore.backup")
        try {
            // use closes the output stream before the file is reopened for reading, so the restore
            // sees the complete download.
            FileOutputStream(file).use { source.downloadTo(fileId, it) }
            return FileInputStream(file).use { restore(store, it) }
        } finally {
            file.delete()
        }
    }
}
