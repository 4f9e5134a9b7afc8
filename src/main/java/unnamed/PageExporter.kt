/*
 * Renders laid-out page views at the proportions of the page_height_297dp and page_width_210_dp
 * dimensions into a PDF or into WebP images, and writes them to the app cache or the export
 * folder. Export starts at exportViewsToPdf or renderViewsToImages. Each measures and draws every
 * view, picks a file through createOutputFile, and then writes on Dispatchers.IO through
 * savePdfToStorage or saveImages. The same class also serves several other roles, chosen by the
 * constructor's type: a crypto factory, a scheduling-config provider, an InputStream data source,
 * profile-install logging and a settings JSON parser. The companion also holds the order-column
 * conversion helpers, which delegate to ListConverter.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galvenix.purchaseorderapp.data.models.commons.PurchaseOrderStatus
import com.galvenix.purchaseorderapp.data.models.orderdata.Notes
import com.galvenix.purchaseorderapp.data.models.vendoritem.Item
import com.galvenix.purchaseordermaker.pogenerator.R
import com.dalralin.chatai.data.datasources.local.converters.ItemListTypeToken
import com.dalralin.chatai.data.datasources.local.converters.NoteListTypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.channels.FileLock
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Provider
import java.security.Signature
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * The type number selects the behaviour of several overrides. getInstance treats 0 and 1
 * specially, get treats 6 specially, and bindViews creates instance 12.
 */
class PageExporter(val type: Int) : ResourceEncoder, ConfigSource, ResourceDecoder,
    ValueProvider2, ReportSource, ResponseListener, DataFetcher, JsonResponseParser {



    companion object {

        /**
         * The most frames trimStackTrace keeps: half from the top of the stack and half from the
         * bottom.
         */
        private const val STACK_SIZE_LIMIT = 1024


        /**
         * Takes an exclusive lock on the whole file and retries only while the IOException reports
         * a deadlock. The waits double from 10 ms (10, 20, 40 … 40960). The next value, 81920,
         * exceeds 60000, so there are 13 tries with about 81.9 s of waiting, then one final
         * attempt whose failure propagates.
         */
        suspend fun lockFileWithRetry(
            fileOutputStream: FileOutputStream
        ): FileLock {
            var delayMillis = 10L
            while (delayMillis <= 60000L) {
                try {
                    // Position 0 with size Long.MAX_VALUE and shared=false locks every current and
                    // future byte exclusively.
                    return fileOutputStream.channel.lock(
                        0, Long.MAX_VALUE,
                        false
                    )
                } catch (e: IOException) {
                    // Any other IOException is rethrown at once, with no waiting.
                    if (e.message?.contains("Resource deadlock would occur") == true) {
                        delay(delayMillis)
                        delayMillis *= 2 // Exponential backoff
                    } else {
                        throw e
                    }
                }
            }
            // one last attempt once the retries have run out
            return fileOutputStream.channel.lock(
                0, Long.MAX_VALUE,
                false
            )
        }


        /**
         * Checks that the four page views exist in order bottomView, topLeftView, topRightView,
         * tvPageCount. On success it returns a new PageExporter(12), not an object holding the
         * views. The nesting makes missingId name the first absent view.
         */
        fun bindViews(view: View): PageExporter? {
            // Remember the first missing view for the error message
            var missingId = R.id.bottomView
            if (ViewFinder.find<View>(view, R.id.bottomView) != null) {
                missingId = R.id.topLeftView
                if (ViewFinder.find<View>(view, R.id.topLeftView) != null) {
                    missingId = R.id.topRightView
                    if (ViewFinder.find<View>(view, R.id.topRightView) != null) {
                        missingId = R.id.tvPageCount
                        if ((ViewFinder.find(view, R.id.tvPageCount) as TextView?) != null) {
                            val layout = view as ConstraintLayout
                            return PageExporter(12)
                        }
                    }
                }
            }
            NullChecks.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
            // Reached only if NullChecks.fail returns.
            return null
        }



        /**
         * Draws each view into a white ARGB bitmap at preview width, then saves the bitmaps on the
         * IO dispatcher. Returns whether saving succeeded.
         */
        suspend fun renderViewsToImages(
            context: Context,
            name: String,
            views: ArrayList<View>,
            isSharing: Boolean
        ): Boolean {

            val pageHeight =
                context.resources.getDimensionPixelOffset(R.dimen.page_height_297dp)

            val pageWidth =
                context.resources.getDimensionPixelOffset(R.dimen.page_width_210_dp)

            // The preview width is the first value of AppCacheFiles.screenSize.
            val previewSize = (AppCacheFiles.screenSize(context).first as Number).toInt()

            // Keeps the page aspect ratio at the preview width. If the dimensions resolve to 297
            // and 210 px and the preview is 1080, the height is 297*1080/210 = 1527 (integer
            // division drops .43).
            val frameHeight = pageHeight * previewSize / pageWidth
            val widthSpec = View.MeasureSpec.makeMeasureSpec(
                previewSize,
                View.MeasureSpec.EXACTLY
            )
            val heightSpec =
                View.MeasureSpec.makeMeasureSpec(frameHeight, View.MeasureSpec.EXACTLY)

            val bitmaps = views.map {
                it.measure(widthSpec, heightSpec)
                // Layout bounds come from the layout params, so the bitmap size below follows the
                // params rather than the measured specs.
                it.layout(
                    0,
                    0,
                    it.getLayoutParams().width,
                    it.getLayoutParams().height
                )

                val bitmap =
                    Bitmap.createBitmap(
                        it.getWidth(), it.getHeight(), Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(bitmap)
                // The white fill keeps areas the view does not paint from staying transparent in
                // the image.
                canvas.drawColor(Color.WHITE)
                it.draw(canvas)
                bitmap
            }

            // The image target is chosen by createOutputFile from SHARE_AS_IMAGE's ordinal.
            val outputFile =
                createOutputFile(
                    context,
                    name,
                    ShareData.SHARE_AS_IMAGE
                )

            val internalDirectory =
                AppCacheFiles.getFile(
                    context,
                    "dir_$name"
                )

            // Only compression and disk writes move to the IO dispatcher; the drawing above ran in
            // the caller's context.
            return withContext(Dispatchers.IO) {

                saveImages(
                    bitmaps, isSharing, previewSize, outputFile, internalDirectory, name
                )
            }
        }

        /**
         * When sharing, it passes the share authority, which makes saveImagesToStorage stack all
         * pages into one file. Otherwise each page goes to its own file. Only after a successful
         * share save are the bitmaps recycled and old page images removed.
         */
        private fun saveImages(
            bitmaps: List<Bitmap>,
            isSharing: Boolean,
            previewSize: Int,
            outputFile: File,
            internalDirectory: File,
            name: String
        ): Boolean {
            val saved = if (isSharing) {
                saveImagesToStorage(
                    bitmaps, outputFile, previewSize,
                    "org.pageshare.fileprovider"
                )
            } else {
                saveImagesToStorage(bitmaps, outputFile, previewSize, "")
            }



            if (saved) {
                if (isSharing) {
                    // Once recycled, these bitmaps must not be drawn or compressed again.
                    bitmaps.forEach(Bitmap::recycle)


                    shareFiles(outputFile, name)
                }
                return true
            } else {
                return false
            }
        }

        /**
         * Builds one PDF page per view, numbered from 1 and sized by the view's layout params. It
         * then writes the document on the IO dispatcher. savePdfToStorage closes the document
         * whether or not the write succeeds.
         */
        suspend fun exportViewsToPdf(
            context: Context,
            name: String,
            shareMode: ShareData,
            views: ArrayList<View>
        ): Boolean {
            val document = PdfDocument()

            val pageHeight =
                context.resources.getDimensionPixelOffset(R.dimen.page_height_297dp)

            val pageWidth =
                context.resources.getDimensionPixelOffset(R.dimen.page_width_210_dp)

            val previewSize = (AppCacheFiles.screenSize(context).first as Number).toInt()

            val viewHeight = pageHeight * previewSize / pageWidth
            val widthSpec =
                View.MeasureSpec.makeMeasureSpec(
                    previewSize,
                    View.MeasureSpec.EXACTLY
                )
            val heightSpec =
                View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY)

            // fold carries the page number, so the first view becomes page 1 and the third page 3.
            // The final count is discarded.
            views.fold(0) { pageNumber, view ->
                val newPage = pageNumber + 1

                view.measure(widthSpec, heightSpec)
                view.layout(
                    0,
                    0,
                    view.layoutParams.width,
                    view.layoutParams.height
                )

                // PdfDocument allows one open page at a time, so each page is drawn and finished
                // before the next startPage.
                document.startPage(
                    PdfDocument.PageInfo.Builder(
                        view.getLayoutParams().width,
                        view.getLayoutParams().height, newPage
                    ).create()
                ).also {
                    view.draw(it.getCanvas())
                    document.finishPage(it)
                }

                newPage
            }


            val outputFile =
                createOutputFile(context, name, shareMode)

            return withContext(Dispatchers.IO) {

                savePdfToStorage(
                    document, outputFile
                )
            }

        }

        fun createOutputFile(
            context: Context,
            name: String,
            shareMode: ShareData
        ): File =
            // ordinal 2 gets a timestamped file in the export folder, ordinal 4 an image
            when (shareMode.ordinal) {
                2 -> {
                    // The timestamp runs down to the second, so exports of the same name made in
                    // different seconds get different files.
                    val fileName =
                        "$name" + "_${
                            DateFormatter.format(
                                "MMM_dd_yy-hhmmssa",
                                Calendar.getInstance().timeInMillis
                            )
                        }.pdf"
                    val file = ExportStorage.directory()
                    File("${file.getAbsolutePath()}/$fileName")
                }

                4 -> {
                    AppCacheFiles.getFile(
                        context, "$name.webp"
                    )
                }

                else -> {
                    // The name is fixed, so a later export with the same name replaces this file.
                    AppCacheFiles.getFile(
                        context, "$name.pdf"
                    )
                }
            }

        /**
         * Writes the finished document to outputFile and closes it; false when the file could not
         * be written.
         */
        fun savePdfToStorage(document: PdfDocument, outputFile: File): Boolean {
            return try {
                // The mkdirs result is ignored; a directory that cannot be made shows up as an
                // IOException from the stream.
                outputFile.parentFile?.mkdirs()
                FileOutputStream(outputFile).use { document.writeTo(it) }
                true
            } catch (e: IOException) {
                Log.e("PageExporter", "cannot write ${outputFile.path}", e)
                false
            } finally {
                // Closing happens on success and failure alike, so the document cannot be written
                // again afterwards.
                document.close()
            }
        }

        /**
         * Writes the page images. With an authority (the pages go out as one picture) all pages are
         * stacked into outputFile; without one each page gets its own file next to it, named
         * "<name>_<page>.webp" (see [pageImageFile]).
         */
        fun saveImagesToStorage(bitmaps: List<Bitmap>, outputFile: File, width: Int, authority: String): Boolean {
            return try {
                outputFile.parentFile?.mkdirs()
                if (authority.isNotEmpty()) {
                    // Each page is scaled to the target width. A 1080x1527 page at width 1080 adds
                    // 1527, and a 540-wide page 800 high adds 800*1080/540 = 1600.
                    val height = bitmaps.sumOf { it.height * width / it.width }
                    // maxOf keeps the height at least 1, since createBitmap rejects a zero height,
                    // as happens with an empty list.
                    val combined = Bitmap.createBitmap(width, maxOf(height, 1), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(combined)
                    canvas.drawColor(Color.WHITE)
                    var top = 0
                    for (bitmap in bitmaps) {
                        val pageHeight = bitmap.height * width / bitmap.width
                        // Each page is scaled into its own band starting at top, and the bands
                        // follow one another with no gap.
                        canvas.drawBitmap(bitmap, null, android.graphics.Rect(0, top, width, top + pageHeight), null)
                        top += pageHeight
                    }
                    FileOutputStream(outputFile).use { combined.compress(Bitmap.CompressFormat.WEBP, 100, it) }
                    // Only the combined bitmap is recycled here; the page bitmaps stay with the
                    // caller.
                    combined.recycle()
                } else {
                    // Page numbers in file names start at 1, matching pageImageFile.
                    bitmaps.forEachIndexed { index, bitmap ->
                        FileOutputStream(pageImageFile(outputFile, index + 1)).use { bitmap.compress(Bitmap.CompressFormat.WEBP, 100, it) }
                    }
                }
                true
            } catch (e: IOException) {
                Log.e("PageExporter", "cannot write page images", e)
                false
            }
        }

        /** The image file of one page when pages are shared separately. */
        fun pageImageFile(outputFile: File, page: Int): File =
            File(outputFile.parentFile, outputFile.nameWithoutExtension + "_" + page + ".webp")

        /**
         * Before a combined picture goes out, drops page images left from an earlier share of the
         * same order, so only the combined picture remains.
         */
        fun shareFiles(outputFile: File, name: String) {
            // A file named exactly <name>.webp does not start with name_, so a combined picture
            // under that name is kept. The results of delete are ignored.
            outputFile.parentFile?.listFiles()?.forEach {
                if (it.name.startsWith(name + "_") && it.name.endsWith(".webp")) it.delete()
            }
        }

        /**
         * A status is stored as its enum constant name, and toPurchaseOrderStatus reads it back
         * through ListConverter.parseStatus.
         */
        fun fromPurchaseOrderStatus(status: PurchaseOrderStatus): String {
            return status.name
        }

        @JvmStatic
        fun toPurchaseOrderStatus(value: String): PurchaseOrderStatus {
            return ListConverter.parseStatus(value)
        }

        // The stored forms of the order's columns, read and written by the database queries; one
        // format for all of them (ListConverter's Gson JSON and constant names; a null or bad value
        // reads as an empty list, a bad status as PENDING).

        @JvmStatic
        fun parseItemList(value: String?): List<Item> = ListConverter.parseItemList(value)

        @JvmStatic
        fun toItems(value: String?): List<Item> = ListConverter.parseItemList(value)

        @JvmStatic
        fun parseNoteList(value: String?): List<Notes> = ListConverter.parseNoteList(value)

        @JvmStatic
        fun toNoteList(value: String?): List<Notes> = ListConverter.parseNoteList(value)

        @JvmStatic
        fun parseStatus(value: String?): PurchaseOrderStatus = ListConverter.parseStatus(value)

        @JvmStatic
        fun statusName(status: PurchaseOrderStatus): String = ListConverter.statusName(status)

        /**
         * Parses directly with JsonMapper and ItemListTypeToken, and returns an empty list on any
         * exception. The element type is not checked at runtime, so a wrong element only fails
         * where it is used.
         */
        fun fromStringToItemList(value: String): List<*> {
            return try {
                val listType: Type = ItemListTypeToken().type
                JsonMapper().fromJson(value, listType) as List<*>
            } catch (e: Exception) {
                ArrayList<Any>()
            }
        }

        /**
         * Works like fromStringToItemList, using NoteListTypeToken.
         */
        fun fromStringToNoteList(value: String): List<*> {
            return try {
                val listType: Type = NoteListTypeToken().type
                JsonMapper().fromJson(value, listType) as List<*>
            } catch (e: Exception) {
                ArrayList<Any>()
            }
        }

    }

    /**
     * In the data-source role, streams are InputStreams, opened by openInputStream and released by
     * closeStream.
     */
    override val dataClass: Class<InputStream>
        get() = InputStream::class.java

    @Throws(IOException::class)
    override fun closeStream(o: Any) {
        (o as InputStream).close()
    }

    override fun updateDigest(bArr: ByteArray?, o: Any?, messageDigest: MessageDigest) {
    }

    /**
     * Type 0 returns a Cipher, type 1 a KeyPairGenerator, and any other type a Signature. Each is
     * made for algorithm str, from provider when one is given. The JCA factories throw when the
     * algorithm is not available.
     */
    override fun getInstance(str: String?, provider: Provider?): Any {
        when (type) {
            0 -> {
                return if (provider == null) {
                    Cipher.getInstance(str)
                } else {
                    Cipher.getInstance(str, provider)
                }
            }

            1 -> {
                return if (provider == null) {
                    KeyPairGenerator.getInstance(str)
                } else {
                    KeyPairGenerator.getInstance(str, provider)
                }
            }

            else -> {
                return if (provider == null) {
                    Signature.getInstance(str)
                } else {
                    Signature.getInstance(str, provider)
                }
            }
        }
    }


    /**
     * Type 6 returns the shared ProvidedValue.instance. Every other type builds a new
     * SchedulingConfig on each call.
     */
    override fun get(): Any? {
        when (type) {
            6 -> return ProvidedValue.instance
            else -> {
                // Delivery windows per priority
                val clock = TimeSource(7)
                val configs = HashMap<EventPriority, ScheduleEntry>()
                val flags: Set<ScheduleFlag>? = Collections.emptySet()
                var config: SchedulingConfig? = null
                if (flags != null) {
                    // DEFAULT gets 30000 ms and 86400000 ms (24 h), HIGHEST 1000 ms and 24 h, and
                    // VERY_LOW 24 h and 24 h with the DEVICE_IDLE flag.
                    configs[EventPriority.DEFAULT] = ScheduleEntry(30000L, 86400000L, flags)
                    if (flags != null) {
                        configs[EventPriority.HIGHEST] = ScheduleEntry(1000L, 86400000L, flags)
                        if (flags != null) {
                            val idleFlags: Set<ScheduleFlag>? = Collections.unmodifiableSet(
                                HashSet(Arrays.asList(ScheduleFlag.DEVICE_IDLE))
                            )
                            if (idleFlags != null) {
                                configs[EventPriority.VERY_LOW] =
                                    ScheduleEntry(86400000L, 86400000L, idleFlags)
                                // A config is built only when the map holds a key for every
                                // EventPriority constant. With three entries, that requires
                                // EventPriority to have at most three values; otherwise
                                // StateChecks.fail is called.
                                if (configs.keys.size >= EventPriority.values().size) {
                                    HashMap<Any, Any>()
                                    config = SchedulingConfig(clock, configs)
                                } else {
                                    StateChecks.fail(
                                        "Not all priorities have been configured"
                                    )
                                }
                            } else {
                                NullChecks.fail("Null flags")
                            }
                        } else {
                            NullChecks.fail("Null flags")
                        }
                    } else {
                        NullChecks.fail("Null flags")
                    }
                } else {
                    NullChecks.fail("Null flags")
                }
                return config
            }
        }
    }

    /** ConfigSource: the value [get] provides. */
    override fun getValue(): Any? = get()

    /**
     * A new empty list is returned on each access, so anything added to it is not kept.
     */
    override val list: ArrayList<Any>
        get() = ArrayList()

    override fun logDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Stacks over 1024 frames keep the first 512 and the last 512; a 3000-frame stack keeps
     * indices 0–511 and 2488–2999. Shorter stacks come back as the same array, not a copy.
     */
    fun trimStackTrace(stack: Array<StackTraceElement?>): Array<StackTraceElement?> {
        if (stack.size <= STACK_SIZE_LIMIT) {
            return stack
        }

        val trimmedStack = arrayOfNulls<StackTraceElement>(STACK_SIZE_LIMIT)
        // Keep the preamble
        System.arraycopy(stack, 0, trimmedStack, 0, STACK_SIZE_LIMIT / 2)

        // Keep the postscript
        System.arraycopy(
            stack, stack.size - STACK_SIZE_LIMIT / 2, trimmedStack,
            STACK_SIZE_LIMIT / 2, STACK_SIZE_LIMIT / 2
        )

        return trimmedStack
    }

    /**
     * Codes with no name (0, 9 or any unknown value) log an empty message. Codes 6, 7 and 8 log as
     * errors with ex, which must be a Throwable or null for the cast to succeed. All other codes
     * log at debug level and ignore ex.
     */
    override fun logResult(resultCode: Int, ex: Any?) {
        val message = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, ex as Throwable?)
    }

    @Throws(FileNotFoundException::class)
    override fun openInputStream(file: File): Any {
        // Throws FileNotFoundException when the file cannot be opened; the stream is released
        // through closeStream.
        return FileInputStream(file)
    }

    override fun createLoader(context: LoaderRegistry): ResourceLoader {
        // Asks the registry to build for the Uri and ParcelFileDescriptor classes, and wraps the
        // result in LoaderImpl with 0.
        return LoaderImpl(
            context.build(
                Uri::class.java,
                ParcelFileDescriptor::class.java
            ),
            0
        )
    }

    @Throws(JSONException::class)
    override fun parse(bm: PageExporter, json: JSONObject): SettingsResult {
        val settingsVersion = json.optInt("settings_version", 0)
        val cacheDurationSeconds = json.optInt("cache_duration", 3600)
        val onDemandUploadRatePerMinute = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = json.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStepDurationSeconds =
            json.optInt("on_demand_backoff_step_duration_seconds", 60)

        val sessionsV3Limits: SessionLimits
        if (json.has("session")) {
            val sessionJson = json.getJSONObject("session")
            val maxCustomExceptionEvents = sessionJson.optInt("max_custom_exception_events", 8)
            sessionsV3Limits = SessionLimits(maxCustomExceptionEvents)
        } else {
            // With no session object, the default of 8 comes from the optInt fallback on an empty
            // JSONObject.
            val defaultSessionJson = JSONObject()
            val maxCustomExceptionEvents =
                defaultSessionJson.optInt("max_custom_exception_events", 8)
            sessionsV3Limits = SessionLimits(maxCustomExceptionEvents)
        }

        val featuresJson = json.getJSONObject("features")
        val collectReports = featuresJson.optBoolean("collect_reports", true)
        val collectAnrs = featuresJson.optBoolean("collect_anrs", false)
        val collectBuildIds = featuresJson.optBoolean("collect_build_ids", false)
        val featureFlags = SettingsResult.Features(collectReports, collectAnrs, collectBuildIds)

        val expiresAt: Long
        // An explicit expires_at is used as is; otherwise expiry is now plus the cache duration,
        // so the default 3600 s adds 3,600,000 ms.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at")
        } else {
            // Multiplying by 1000L widens to Long. A duration of 3,000,000 s would otherwise
            // overflow Int once converted to milliseconds.
            val cacheDurationMillis = cacheDurationSeconds * 1000L
            expiresAt = System.currentTimeMillis() + cacheDurationMillis
        }

        return SettingsResult(
            expiresAt, sessionsV3Limits, featureFlags,
            onDemandUploadRatePerMinute, onDemandBackoffBase, onDemandBackoffStepDurationSeconds
        )
    }



}
