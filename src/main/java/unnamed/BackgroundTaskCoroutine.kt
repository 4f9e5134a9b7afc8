/*
 * Runs one of many background jobs chosen by a numeric kind. The jobs save records through
 * view-model repositories or Room transactions and report them to a callback, write and read
 * encrypted zip backups, download a Drive backup, make a JSON GET over HTTPS, run a block inside a
 * Room transaction context, pass Room table invalidations to a flow collector, or update a
 * WorkManager worker's foreground notification. The secondary constructors place their arguments
 * into four untyped slots, and the matching branch of invoke casts them back, so a constructor and
 * its branch must agree on slot positions. Kind 6 opens a file and reruns this class as kind 5 on
 * the IO dispatcher, and the last branch waits on ListenableFutures through awaitFuture.
 */
package unnamed

import android.content.Context
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.work.ForegroundInfo
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.Logger
import androidx.work.impl.model.WorkSpec
import com.galvenix.purchaseorderapp.data.managers.backup.DataBackupManager
import com.galvenix.purchaseorderapp.data.managers.backup.`DataBackupManager$compress$2$1$type$1`
import com.google.common.util.concurrent.ListenableFuture
import com.galvenix.purchaseorderapp.data.models.businessdata.Business
import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.clientdata.Client
import com.galvenix.purchaseorderapp.data.models.commons.LanguageInfo
import com.galvenix.purchaseorderapp.data.models.orderdata.Recipient
import com.galvenix.purchaseorderapp.data.models.orderdata.Signature
import com.galvenix.purchaseorderapp.data.models.templatedata.MyTemplate
import com.galvenix.purchaseorderapp.data.models.templatedata.Template
import com.galvenix.purchaseorderapp.data.models.vendoritem.Vendor
import com.google.api.services.drive.Drive
import com.google.gson.Gson
import com.google.gson.stream.JsonWriter
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.math.BigDecimal
import java.net.URLConnection
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Shared body of several background coroutine tasks; [kind] selects the task and
 * the four slots hold that task's arguments.
 */
@Suppress("UNCHECKED_CAST")
class BackgroundTaskCoroutine private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : suspend (Any?) -> Any? {

    /**
     * Builds kind 5, a restore from an already open stream: the stream goes in slot two, the
     * context in slot three and the manager in slot four, and slot one stays null.
     */
    constructor(stream: InputStream, manager: DataBackupManager, context: Context) :
        this(5, null, stream, context, manager)

    /**
     * General form for callers that fill every slot themselves, with the kind given last.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Same as the general form with slot one left null.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, null, second, third, fourth)

    /**
     * Builds kind 6, a restore from a file path: the path goes in slot one and the context and
     * manager go in the same slots kind 5 reads, so the branch can pass them on unchanged.
     */
    constructor(path: String, manager: DataBackupManager, context: Context) :
        this(6, path, null, context, manager)

    /**
     * Builds kind 18, which has no case of its own and so runs the final else branch.
     */
    constructor(worker: ListenableWorker, workSpec: WorkSpec, updater: ForegroundUpdater, context: Context) :
        this(18, worker, workSpec, context, updater)

    /**
     * Puts the callback in slot one and the view model in slot two, the layout read by the
     * repository-saving kinds such as 3, 9 and 17.
     */
    constructor(callback: ResultCallback, viewModel: BaseViewModel, third: Any?, kind: Int) :
        this(kind, callback, viewModel, third, null)

    /**
     * Builds kind 8, the totals job: the list goes in slot three and the callback in slot four.
     */
    constructor(callback: ResultCallback, list: List<*>) :
        this(8, null, null, list, callback)

    /**
     * Builds kind 1. The view model sits in slot two, but that branch never reads it, and the
     * completion argument is not stored at all.
     */
    constructor(viewModel: AppDataStore, fileId: String, drive: Drive, callback: ResultCallback, completion: Any?) :
        this(1, fileId, viewModel, drive, callback)

    /**
     * Only kinds 11 and 16 read the receiver, as a CoroutineScope and a FlowCollector. Kinds 4, 5,
     * 6 and the else branch return a value, and the other kinds return Unit and deliver their
     * results through a callback.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                val fileName = first as String
                // An empty file name reports false to the callback without touching the disk.
                val done = if (fileName.isEmpty()) {
                    false
                } else {
                    val helper = second as SavePoViewModel
                    val context = third as Context
                    val file = AppFiles.file(context, "attached_files" + File.separator + fileName)
                    // Runs the attachment job on the IO dispatcher and hands its Boolean to the
                    // callback in slot four once it finishes.
                    withContext(
                        Dispatchers.IO,
                        AttachmentTask(file, helper, context, null) as suspend CoroutineScope.() -> Boolean
                    )
                }
                (fourth as ResultCallback).onResult(done)
                Unit
            }
            1 -> {
                val callback = fourth as ResultCallback
                try {
                    val fileId = first as String
                    val drive = third as Drive
                    val driveService = DriveBackupSource(drive)
                    // Runs DriveTask in mode 3 on the IO dispatcher. The callback gets Pair(true,
                    // null) only if the task returns normally, and any Exception is sent to it as
                    // Pair(false, e) instead.
                    withContext(
                        Dispatchers.IO,
                        DriveTask(driveService, fileId, null, 3) as suspend CoroutineScope.() -> Any?
                    )
                    callback.onResult(kotlin.Pair(true, null))
                } catch (e: Exception) {
                    callback.onResult(kotlin.Pair(false, e))
                    e.printStackTrace()
                }
                Unit
            }
            2 -> {
                val callback = third as ResultCallback
                val viewModel = first as BusinessManager
                val preferences = viewModel.preferences
                val settings = viewModel.configHolder
                (settings.delegate as ConfigData).loadCurrencies()
                // A stored business id other than 0 means a business is already selected, so it is
                // loaded and reported, and no default business is created.
                if (preferences.prefs.getLong("selected_business_id", 0L) != 0L) {
                    callback.onResult(BusinessManager.loadSelectedBusiness(viewModel))
                    return Unit
                }
                var info = settings.getCurrencyInfo()
                // An empty currency code falls back to a fixed USD setup whose date and currency
                // format indexes are both 0.
                if (info.currencyCode.length <= 0) {
                    info = CurrencyInfo("United State", "US", "USD", "\$", 0, 0, 2)
                }
                val business = viewModel.createDefaultBusiness()
                business.currencyInfo = info
                val dateFormat = business.currencyInfo.dateFormat
                val datePatterns = FormatPatterns.DATE_FORMATS
                // Indexes below 6 choose their own pattern, and anything higher falls back to
                // entry 0; for example, dateFormat 7 gives DATE_FORMATS[0].
                business.currencyInfo.dateFormatPattern =
                    if (dateFormat < 6) datePatterns[dateFormat] else datePatterns[0]
                val currencyFormat = business.currencyInfo.currencyFormat
                val currencyPatterns = FormatPatterns.NUMBER_FORMATS
                business.currencyInfo.currencyFormatPattern =
                    if (currencyFormat < 6) currencyPatterns[currencyFormat] else currencyPatterns[0]
                // The template passed in slot two becomes the new business's template before it is
                // saved.
                business.template = second as Template
                val saved = viewModel.repository.saveBusiness(business)
                // The value returned by saveBusiness is stored as the selected business and is
                // also what the callback receives.
                viewModel.saveSelectedBusinessId(saved)
                preferences.prefs.getLong("selected_business_id", 0L)
                val currencyInfo = settings.getCurrencyInfo()
                val languageInfo: LanguageInfo? = business.languageInfo
                currencyInfo.toString()
                languageInfo.toString()
                callback.onResult(saved)
                Unit
            }
            3 -> {
                val callback = first as ResultCallback
                val result = (second as ClientViewModel).repository.insertClient(third as Client)
                callback.onResult(result)
                Unit
            }
            4 -> {
                val manager = second as DataBackupManager
                var compressed = false
                try {
                    val zipFile = first as File
                    // Writes are zipped first, then encrypted by the manager's encrypt cipher,
                    // then written to the file. The restore in kind 5 has to undo the same layers
                    // in reverse order.
                    val stream = ZipOutputStream(
                        BufferedOutputStream(CipherOutputStream(FileOutputStream(zipFile), manager.encryptCipher as Cipher))
                    )
                    val entries = third as Map<*, *>
                    val folder = fourth as File
                    stream.use {
                        // Gson type token used to serialize each entry's list.
                        val type = `DataBackupManager$compress$2$1$type$1`().type
                        for (entry in entries.entries) {
                            val key = entry.key as String
                            val value = entry.value as List<*>
                            // Each map entry becomes one zip entry named by its key, holding its
                            // list as UTF-8 JSON.
                            stream.putNextEntry(ZipEntry(key))
                            val writer = OutputStreamWriter(stream, Charsets.UTF_8)
                            val jsonWriter = JsonWriter(writer)
                            (manager.gson as Gson).toJson(value, type, jsonWriter)
                            // Both writers are flushed but not closed, because closing them would
                            // close the shared zip stream before the next entry or the folder
                            // contents are written.
                            jsonWriter.flush()
                            writer.flush()
                            stream.closeEntry()
                        }
                        if (folder.exists() && folder.isDirectory) {
                            // The folder is added to the same archive, with its parent's absolute
                            // path passed along, or an empty string when it has no parent.
                            val absolutePath = folder.parentFile?.absolutePath ?: ""
                            DataBackupManager.zipDirectory(folder, stream, absolutePath)
                        }
                    }
                    // Set only after use has closed the stream without an exception. On failure,
                    // the error is reported on the Main dispatcher with code 0 and false is
                    // returned.
                    compressed = true
                } catch (e: Exception) {
                    withContext(Dispatchers.Main, BackupErrorTask(e, null, 0) as suspend CoroutineScope.() -> Any?)
                }
                compressed
            }
            5 -> {
                val manager = fourth as DataBackupManager
                try {
                    val input = second as InputStream
                    // Decrypts first with the manager's decrypt cipher and then unzips, so it must
                    // match the cipher that wrote the archive in kind 4.
                    val stream = ZipInputStream(
                        BufferedInputStream(CipherInputStream(input, manager.decryptCipher as Cipher))
                    )
                    val context = third as Context
                    stream.use {
                        val attachedDir = AppFiles.file(context, "attached_files")
                        val mediaDir = AppFiles.mediaDir(context)
                        // The restored files replace the attachment and media folders' old sets
                        // (not merged with them) once the whole backup has been read.
                        // The map returned from unzipping is the result of this task; null is
                        // returned when an exception is caught.
                        DataBackupManager.unzipEntries(
                            manager, stream, attachedDir.absolutePath, mediaDir.absolutePath
                        ) as Map<*, *>?
                    }
                } catch (e: Exception) {
                    // Errors are reported on the Main dispatcher with code 1.
                    withContext(Dispatchers.Main, BackupErrorTask(e, null, 1) as suspend CoroutineScope.() -> Any?)
                    null
                }
            }
            6 -> {
                try {
                    // Opening the file can throw before any restore work starts; that error goes
                    // to the catch below.
                    val input = FileInputStream(File(first as String))
                    val manager = fourth as DataBackupManager
                    val context = third as Context
                    input.use {
                        // Reruns this class as kind 5 on the IO dispatcher. Kind 5 catches its own
                        // exceptions and returns null, and use closes the file afterwards.
                        withContext(Dispatchers.IO, BackgroundTaskCoroutine(input, manager, context)) as Map<*, *>?
                    }
                } catch (e: Exception) {
                    // Errors are reported with code 3 and the result is null.
                    withContext(Dispatchers.Main, BackupErrorTask(e, null, 3) as suspend CoroutineScope.() -> Any?)
                    null
                }
            }
            7 -> {
                val callback = first as ResultCallback
                val dao = (second as OrdersViewModel).repository.dao
                val list = third as List<*>
                // Runs DaoBlock mode 9 with the dao and the list through RoomTransactions on the
                // dao's database, then reports its result.
                val result = RoomTransactions.execute(dao.database, false, true, DaoBlock(9, dao, list))
                callback.onResult(result)
                Unit
            }
            8 -> {
                // Ref holders let TotalsTask write both totals. They start at 0f and
                // BigDecimal.ZERO, so an empty list reports (0.0, 0).
                val quantity = Ref.FloatRef()
                val amount = Ref.ObjectRef<BigDecimal>()
                amount.element = BigDecimal.ZERO
                val list = third as List<*>
                withContext(
                    Dispatchers.Default,
                    TotalsTask(list, quantity, amount, null) as suspend CoroutineScope.() -> Any?
                )
                (fourth as ResultCallback).onResult(Pair(quantity.element, amount.element))
                Unit
            }
            9 -> {
                val callback = first as ResultCallback
                val result = (second as RecipientViewModel).repository.save(third as Recipient)
                callback.onResult(result)
                Unit
            }
            10 -> {
                // Error handler from slot four; it receives either a status message or an
                // exception message.
                val onError = fourth as suspend (String) -> Any?
                try {
                    // A URL that does not give an HttpsURLConnection fails the cast below with
                    // ClassCastException, which is caught and sent to onError.
                    val connection: URLConnection = ApiRequest.getUrl(first as ApiRequest).openConnection()
                    val httpsConnection = connection as HttpsURLConnection
                    httpsConnection.requestMethod = "GET"
                    httpsConnection.setRequestProperty("Accept", "application/json")
                    // Extra headers from slot two are set after Accept, so an Accept key in the
                    // map replaces it.
                    for (entry in (second as Map<*, *>).entries) {
                        httpsConnection.setRequestProperty(entry.key as String, entry.value as String)
                    }
                    // Reading responseCode sends the request.
                    val responseCode = httpsConnection.responseCode
                    // Only status 200 counts as success. Any other code, including other 2xx
                    // codes, is sent to onError as text.
                    if (responseCode == 200) {
                        val inputStream = httpsConnection.inputStream
                        val reader = BufferedReader(InputStreamReader(inputStream))
                        val builder = StringBuilder()
                        // Lines are joined without separators, which is harmless for JSON parsing.
                        while (true) {
                            val line = reader.readLine() ?: break
                            builder.append(line)
                        }
                        reader.close()
                        inputStream.close()
                        val json = JSONObject(builder.toString())
                        (third as suspend (JSONObject) -> Any?)(json)
                        return Unit
                    }
                    onError("Bad response code: $responseCode")
                    return Unit
                } catch (e: Exception) {
                    // Falls back to toString when the exception has no message.
                    onError(e.message ?: e.toString())
                }
                Unit
            }
            11 -> {
                // The receiver's dispatcher is reused, so the block runs on the same dispatcher it
                // was started from.
                val dispatcher =
                    (receiver as CoroutineScope).coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
                val database = second as RoomDatabase
                val transactionContext = dispatcher + TransactionContextElement(dispatcher)
                val threadLocal = database.suspendingTransactionId as ThreadLocal<Any?>
                // Adds a transaction element and binds the database's thread-local transaction id
                // to that context. Inside the block, Room then sees the thread as being within
                // this suspending transaction.
                val context = transactionContext + threadLocal.asContextElement(transactionContext)
                val continuation = third as Continuation<Any?>
                val result = withContext(context, fourth as suspend CoroutineScope.() -> Any?)
                // The block's result resumes the continuation in slot three, which hands the value
                // back to the caller that suspended.
                continuation.resume(result)
                Unit
            }
            12 -> {
                val callback = first as ResultCallback
                val dao = (second as SignatureViewModel).repository.dao
                val signature = third as Signature
                // Runs SignatureDaoBlock mode 1 for the signature as a Room transaction.
                val result = RoomTransactions.execute(dao.database, false, true, SignatureDaoBlock(dao, signature, 1))
                callback.onResult(result)
                Unit
            }
            13 -> {
                val callback = first as ResultCallback
                val dao = (second as ItemSaveViewModel).repository.dao
                val list = third as List<*>
                // Same pattern as kind 7, using DaoListBlock mode 9 for the items.
                val result = RoomTransactions.execute(dao.database, false, true, DaoListBlock(9, dao, list))
                callback.onResult(result)
                Unit
            }
            14 -> {
                val callback = first as ResultCallback
                val dao = (second as TemplateViewModel).repository.dao
                val template = third as Template
                // Wraps the template in a MyTemplate with the same templateId before inserting it
                // through DaoBlock mode 7.
                val myTemplate = MyTemplate(templateId = template.templateId, template = template)
                val result = RoomTransactions.execute(dao.database, false, true, DaoBlock(7, dao, myTemplate))
                callback.onResult(result)
                Unit
            }
            15 -> {
                val callback = first as ResultCallback
                val dao = (second as TermsViewModel).repository.dao
                val list = third as List<*>
                // Same pattern, using DaoListBlock mode 10 for the terms list.
                val result = RoomTransactions.execute(dao.database, false, true, DaoListBlock(10, dao, list))
                callback.onResult(result)
                Unit
            }
            16 -> {
                // Emits the names of the observed tables (of the ids in slot three, named in slot
                // four) each time one of them changes, until the collection is cancelled: Room's
                // invalidation flow.
                val tracker = second as InvalidationTracker
                val names = fourth as Array<String>
                // The receiver must be a FlowCollector of table-name sets. This call suspends for
                // as long as the flow is collected.
                tracker.createFlow(*names).collect(receiver as FlowCollector<Set<String>>)
                Unit
            }
            17 -> {
                val callback = first as ResultCallback
                // Inserts the vendor through the vendor repository and reports the result.
                val result = (second as VendorViewModel).vendorRepository.insertVendor(third as Vendor)
                callback.onResult(result)
                Unit
            }
            else -> {
                // Handles kind 18 and every kind above that has no case of its own.
                val workerClassName = (second as WorkSpec).workerClassName
                val worker = first as ListenableWorker
                // A worker that returns null ForegroundInfo fails with IllegalStateException
                // naming its class.
                val foregroundInfo = awaitFuture(worker.foregroundInfoAsync) as ForegroundInfo?
                    ?: throw IllegalStateException(
                        "Worker was marked important ($workerClassName) but did not provide ForegroundInfo"
                    )
                Logger.get().debug("WMFgUpdater", "Updating notification for $workerClassName")
                val updater = fourth as ForegroundUpdater
                val context = third as Context
                // Suspends until the foreground notification is set; cancelling the coroutine
                // cancels the update.
                awaitFuture(updater.setForegroundAsync(context, worker.id, foregroundInfo))
            }
        }
    }

    /** The value of a future, suspending until it is done; cancelling the coroutine cancels it. */
    private suspend fun awaitFuture(future: ListenableFuture<*>): Any? {
        // Fast path with no suspension: a finished future's value is returned directly, and an
        // ExecutionException is unwrapped to its cause.
        if (future.isDone) {
            try {
                return future.get()
            } catch (e: ExecutionException) {
                throw e.cause!!
            }
        }
        // Otherwise suspends until the future completes. The listener runs on whatever thread
        // completes the future.
        return suspendCancellableCoroutine { continuation ->
            future.addListener({
                try {
                    continuation.resume(future.get())
                } catch (e: ExecutionException) {
                    continuation.resumeWith(Result.failure(e.cause!!))
                } catch (e: Exception) {
                    // Other exceptions, such as a CancellationException from a cancelled future,
                    // cancel the coroutine instead of resuming it.
                    continuation.cancel(e)
                }
            }, { it.run() })
            // cancel(false) asks the future to stop without interrupting work that is already
            // running.
            continuation.invokeOnCancellation { future.cancel(false) }
        }
    }
}
