package unnamed

import android.content.Context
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
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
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
 * recent_order) with all its rows, and "prefs", the app's settings (without the licence state,
 * which only a purchase sets). The file is DataBackupManager's encrypted ZIP, written and read by
 * BackgroundTaskCoroutine (kinds 4 and 5) together with the attached_files folder. The blocking
 * functions must run off the main thread.
 */
object BackupContent {
    const val ATTACHED_FILES = "attached_files"
    private val LICENCE_KEYS = setOf(
        "purchased", "subscription", "subscription_canceled", "purchase_verified_time", "purchase_retry_count"
    )

    /** The order attachments' folder, saved with the data. */
    @JvmStatic
    fun attachedFolder(context: Context): File = File(context.filesDir, ATTACHED_FILES)

    /** Blocking: every section's rows. */
    @JvmStatic
    fun collect(context: Context): Map<String, List<*>> {
        val db = AppDatabase.getInstance(context)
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
        sections["prefs"] = listOf(readPrefs(context))
        return sections
    }

    /** True when there is nothing to back up: no business and no order. */
    @JvmStatic
    fun isEmpty(sections: Map<String, List<*>>): Boolean =
        sections["businesses"].isNullOrEmpty() && sections["orders"].isNullOrEmpty()

    /** A new backup file on the device, named by the time it is made. */
    @JvmStatic
    fun newDeviceBackupFile(context: Context): File {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "backups")
        dir.mkdirs()
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return File(dir, "PurchaseOrderMaker_$stamp.backup")
    }

    /** Writes a backup of everything to file; true when it was written. */
    suspend fun writeBackup(context: Context, file: File, sections: Map<String, List<*>> = collect(context)): Boolean {
        val task = BackgroundTaskCoroutine(file, DataBackupManager(context), sections, attachedFolder(context), 4)
        return task.invoke(null) as Boolean
    }

    /** Puts back the backup read from input; true when every section was restored. */
    suspend fun restore(context: Context, input: InputStream): Boolean {
        val task = BackgroundTaskCoroutine(input, DataBackupManager(context), context)
        @Suppress("UNCHECKED_CAST")
        val sections = task.invoke(null) as Map<String, String>? ?: return false
        return import(context, sections)
    }

    /** Uploads a backup of everything to the Drive backup folder; true when it was uploaded. */
    suspend fun uploadBackup(
        context: Context,
        source: DriveBackupSource,
        sections: Map<String, List<*>> = collect(context)
    ): Boolean {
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
    suspend fun restoreFromDrive(context: Context, source: DriveBackupSource, fileId: String): Boolean {
        val file = File(context.cacheDir, "drive_restore.backup")
        try {
            FileOutputStream(file).use { source.downloadTo(fileId, it) }
            return FileInputStream(file).use { restore(context, it) }
        } finally {
            file.delete()
        }
    }

    /**
     * Blocking: replaces each table named in sections (section -> JSON file of its rows) and the
     * settings with the backup's. The extracted files are removed afterwards.
     */
    @JvmStatic
    fun import(context: Context, sections: Map<String, String>): Boolean {
        val db = AppDatabase.getInstance(context)
        val gson = Gson()
        try {
            for ((key, path) in sections) {
                when (key) {
                    "vendors" -> replace(db.vendorDao(), read(gson, path, Vendor::class.java))
                    "items" -> replace(db.itemDao(), read(gson, path, Item::class.java))
                    "item_units" -> replace(db.unitDao(), read(gson, path, ItemUnit::class.java))
                    "businesses" -> replace(db.businessLoader(), read(gson, path, Business::class.java))
                    "notes" -> replace(db.notesDao(), read(gson, path, Notes::class.java))
                    "terms" -> replace(db.termsDao(), read(gson, path, TermsConditions::class.java))
                    "taxes" -> replace(db.taxDao(), read(gson, path, Tax::class.java))
                    "signatures" -> replace(db.signatureDao(), read(gson, path, Signature::class.java))
                    "orders" -> replace(db.purchaseOrderDao(), read(gson, path, PurchaseOrder::class.java))
                    "recipients" -> replace(db.recipientDao(), read(gson, path, Recipient::class.java))
                    "my_templates" -> replace(db.templateDao(), read(gson, path, MyTemplate::class.java))
                    "recent_order" -> replace(db.recentOrderDao(), read(gson, path, RecentPurchaseOrder::class.java))
                    "prefs" -> read(gson, path, Map::class.java).firstOrNull()?.let { writePrefs(context, it) }
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            File(context.cacheDir, DataBackupManager.IMPORT_FOLDER).deleteRecursively()
        }
    }

    private fun <T> replace(dao: TableDao<T>, rows: List<T>) {
        dao.deleteAllBlocking()
        dao.insertAllBlocking(rows)
    }

    private fun <T> read(gson: Gson, path: String, type: Class<T>): List<T> {
        val file = File(path)
        if (!file.exists()) return emptyList()
        val listType = TypeToken.getParameterized(List::class.java, type).type
        return file.bufferedReader(Charsets.UTF_8).use { gson.fromJson<List<T>>(it, listType) } ?: emptyList()
    }

    /** The settings as key -> [type, value] (types survive the JSON round trip). */
    private fun readPrefs(context: Context): Map<String, List<String>> {
        val prefs = EncryptedSettings.getInstance(context).prefs
        val out = LinkedHashMap<String, List<String>>()
        for ((key, value) in prefs.all) {
            if (key in LICENCE_KEYS || value == null) continue
            val type = when (value) {
                is Boolean -> "boolean"
                is Int -> "int"
                is Long -> "long"
                is Float -> "float"
                is Set<*> -> continue
                else -> "string"
            }
            out[key] = listOf(type, value.toString())
        }
        return out
    }

    private fun writePrefs(context: Context, saved: Map<*, *>) {
        val editor = EncryptedSettings.getInstance(context).prefs.edit()
        for ((key, entry) in saved) {
            val name = key as String
            if (name in LICENCE_KEYS) continue
            val pair = entry as? List<*> ?: continue
            val value = pair.getOrNull(1)?.toString() ?: continue
            when (pair[0]) {
                "boolean" -> editor.putBoolean(name, value.toBoolean())
                "int" -> editor.putInt(name, value.toInt())
                "long" -> editor.putLong(name, value.toLong())
                "float" -> editor.putFloat(name, value.toFloat())
                else -> editor.putString(name, value)
            }
        }
        editor.apply()
    }
}
