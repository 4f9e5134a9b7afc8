/*
 * Gathers many unrelated interface implementations in one class whose only field, kind, changes
 * nothing but getInstance. It serves file descriptors for reading through open, getDataClass and
 * closeData, and writes GIF data to a file. It also sends HTTP methods through POST, trims runs of
 * repeated stack frames, and builds preference summaries, loaders and open helpers. It fetches an
 * installation token and id as well. The methods do not call one another, so they can be used in
 * any order, and the companion only holds two nullable references to instances.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import androidx.preference.ListPreference
import androidx.preference.Preference
import com.galvenix.purchaseordermaker.pogenerator.R
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.Executors

class SessionIdFetcherAndGifEncoder(@JvmField val kind: Int) :
    ResourceWriter, DataSourceFetcher, ModelLoaderProvider, ResourceReader, HeaderParserHook,
    TransformHook, DrawableTarget, Preferences, HttpRequestInterceptor, CallbackRegistry,
    ViewHolderFactory, CoroutineHelper, ResponseListener, ValueProvider2, ConfigSource,
    PoolAdapter {

    companion object {
        @Volatile
        @JvmField
        var instance: SessionIdFetcherAndGifEncoder? = null

        @JvmField
        var sharedInstance: SessionIdFetcherAndGifEncoder? = null
    }

    /**
     * clear, recycle, reset, onItemChanged and putLong do nothing here, and a descriptor from open
     * is released only through closeData.
     */
    override fun clear() {}

    override fun getDataClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    @Throws(IOException::class)
    override fun closeData(data: Any) {
        (data as ParcelFileDescriptor).close()
    }

    /**
     * Writes the decoder's raw GIF bytes to file unchanged instead of re-encoding frames. data
     * must hold a GifDrawableWrapper whose frame loader is a GifFrameSource, or a cast throws. An
     * IOException is logged only when WARN is loggable for the tag, and the caller gets false.
     */
    override fun encode(
        data: Any,
        file: File,
        options: EncodeOptions
    ): Boolean {
        val gifDrawable = (data as ArrayMapHolder).get()
                as GifDrawableWrapper
        try {
            // asReadOnlyBuffer gives a view with its own position, so writing it out does not move
            // the position of the decoder's buffer.
            BufferFiles.writeToFile(
                (gifDrawable.state.frameLoader as GifFrameSource).gifDecoder.rawData.asReadOnlyBuffer(),
                file
            )
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return false
    }

    /**
     * Kind 1 yields a KeyFactory and any other kind a MessageDigest. A null provider uses the
     * default provider lookup, and an unknown algorithm throws NoSuchAlgorithmException.
     */
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return when (kind) {
            1 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
            else -> if (provider == null) MessageDigest.getInstance(algorithm) else MessageDigest.getInstance(algorithm, provider)
        }
    }

    override fun recycle(data: Any?) {
    }

    override fun getName(): String? {
        return null
    }

    /**
     * Each call makes a new single-thread executor, so callers get separate threads rather than a
     * shared one.
     */
    override fun get(): Any {
        return BlockingExecutorHolder(1, Executors.newSingleThreadExecutor())
    }

    /**
     * A missing SHA-256 is passed to ErrorUtils.propagate, and null is returned only if that call
     * returns normally.
     */
    override fun newHasher(): Any? {
        try {
            return DigestHasher(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            ErrorUtils.propagate(e)
            return null
        }
    }

    override fun setOwner(request: HttpRequestBuilder) {
        request.interceptor = this
    }

    /**
     * Decides whether to send the request as POST with the real method in a header. POST is never
     * changed. A GET is changed when its built URL exceeds 2048 characters, so a 3000-character
     * GET becomes a POST. A 100-character GET falls through to the supported-method check.
     */
    override fun applyMethodOverride(request: HttpRequestBuilder) {
        val requestMethod: String = request.requestMethod
        val a = if (requestMethod == "POST") {
            false
        } else if (requestMethod == "GET" && request.url.build().length > 2048) {
            true
        } else {
            // binarySearch gives correct answers only if SUPPORTED_METHODS is sorted; a negative
            // index means the method is absent, which triggers the override.
            Arrays.binarySearch(HttpMethodChecker.SUPPORTED_METHODS, requestMethod) < 0
        }
        if (a) {
            // The original method is read before setRequestMethod replaces it, so the header and
            // the GET check below see the real method.
            val method: String = request.requestMethod
            request.setRequestMethod("POST")
            request.headers.putHeader(method, "X-HTTP-Method-Override")

            // If the original method was a GET then we have a replacement body. If not then we
            // just need to add an empty body.
            if (method == "GET") {
                // The URL data is cloned before clear() so the form body keeps the query
                // parameters that are removed from the URL.
                val urlData = request.url.clone()
                val body = RequestBody(FormEncoding.MEDIA_TYPE)
                body.data = urlData
                request.content = body
                request.url.clear()
            } else {
                // A body the request already has is kept, and an empty one is added only when none
                // exists.
                if (request.content == null) {
                    request.content = EmptyRequestBody()
                }
            }
        }
    }

    override fun getPriority(options: EncodeOptions): Int {
        return 1
    }

    override fun reset() {
    }

    /**
     * Keeps at most ten consecutive copies of a repeated block of frames and drops the rest. For
     * example, 15 identical frames X give 10 X frames: each X after the first matches the
     * one-frame block before it and is copied until currentRepeats reaches 10. The sequence A B A
     * B A B C is returned unchanged, since only three A B blocks occur.
     */
    override fun collapseRepeatedFrames(stackTrace: Array<StackTraceElement>): Array<StackTraceElement> {
        val previousIndexes: MutableMap<StackTraceElement, Int> = HashMap()
        val repeatedTraces = arrayOfNulls<StackTraceElement>(stackTrace.size)
        var currentRepeats = 1
        var indexRepeatedTraces = 0
        var indexFrames = 0
        while (indexFrames < stackTrace.size) {
            var isRepeatedBlock = false
            val currentFrame = stackTrace[indexFrames]
            val previousFrameIndex = previousIndexes[currentFrame]
            // The length test keeps the comparison of dist frames starting at indexFrames inside
            // the array.
            if (previousFrameIndex != null && indexFrames + (indexFrames - previousFrameIndex) <= stackTrace.size) {
                val dist = indexFrames - previousFrameIndex
                // We have seen this frame. Check whether frames [previousFrameIndex, indexFrames - 1]
                // have repeated again.
                isRepeatedBlock = true
                for (repeatDistance in 0 until dist) {
                    // Note that this can be optimized by storing a map from each frame to all the previous
                    // indexes at which it occurred, and checking the list to see whether the repeat
                    // distance matches.
                    if (stackTrace[previousFrameIndex + repeatDistance] !=
                        stackTrace[indexFrames + repeatDistance]
                    ) {
                        isRepeatedBlock = false
                        break
                    }
                }
            }
            // The frame's own index is recorded, not the index after a skipped block.
            previousIndexes[currentFrame] = indexFrames
            if (isRepeatedBlock) {
                val repeatDistance: Int = indexFrames - previousFrameIndex!!
                // If we're still under the repeat limit, consider this a valid repeated frame block,
                // and adjust our counters. Record the repeated frames.
                if (currentRepeats < 10) {
                    System.arraycopy(
                        stackTrace, indexFrames,
                        repeatedTraces, indexRepeatedTraces,
                        repeatDistance
                    )
                    indexRepeatedTraces += repeatDistance
                    currentRepeats++
                }

                // Jump to the end of this repeated block.
                indexFrames += repeatDistance - 1
            } else {
                // A frame outside a repeated block is copied once and resets the counter, so the
                // limit applies only to back-to-back repeats.
                repeatedTraces[indexRepeatedTraces] = stackTrace[indexFrames]
                indexRepeatedTraces++
                currentRepeats = 1
            }
            // Together with the jump of repeatDistance - 1 above, a repeated block moves the index
            // forward by exactly its length.
            indexFrames++
        }

        val trimmedArray = arrayOfNulls<StackTraceElement>(indexRepeatedTraces)
        System.arraycopy(repeatedTraces, 0, trimmedArray, 0, indexRepeatedTraces)
        // The original array is returned when nothing was dropped. Otherwise the trimmed copy
        // holds only filled slots, so the cast meets no nulls.
        return if (indexRepeatedTraces < stackTrace.size) {
            trimmedArray as Array<StackTraceElement>
        } else {
            stackTrace
        }
    }

    override fun onItemChanged(position: Int, item: Any?) {
    }

    /**
     * Opens the file read-only, and a missing file throws FileNotFoundException to the caller.
     */
    @Throws(FileNotFoundException::class)
    override fun open(file: File): Any {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getSummary(preference: Preference): CharSequence? {
        val listPreference = preference as ListPreference
        // The summary is the "not set" string when no entry is selected, and the selected entry
        // otherwise.
        return if (TextUtils.isEmpty(listPreference.entry)) {
            listPreference.context.getString(R.string.not_set)
        } else {
            listPreference.entry
        }
    }

    /**
     * Passes the params through unchanged; params.context and params.callback must be a Context
     * and an OpenHelperCallback, or the casts throw.
     */
    override fun buildFetcher(params: FetcherParams): OpenHelper {
        return SessionIdContinuation(
            params.context as Context,
            params.name,
            params.callback as OpenHelperCallback,
            params.useNoBackupDirectory, params.allowDataLossOnRecovery
        )
    }

    override fun putLong(attr: String?, stream: Long) {
    }

    /**
     * Fetches the token first and then the installation id, each in its own try block, so a
     * failure in one does not stop the other. A failed fetch, including a failed cast of
     * installations, is logged and leaves that field at its initial value. A null id also leaves
     * the field unchanged, without a log.
     */
    suspend fun fetchSessionDetails(
        installations: SessionRequestContext
    ): SessionIdResult {
        var token: String = ""
        var installationId: String = ""
        try {
            token = ((installations as InstallationsClient).fetchToken().await() as TokenResult).token
        } catch (e: Exception) {
            Log.w(
                "FirebaseSessions", "Error getting authentication token.",
                e
            )
        }
        try {
            val id = (installations as InstallationsClient).fetchId().await() as String?
            if (id != null) {
                installationId = id
            }
        } catch (e: Exception) {
            Log.w(
                "FirebaseSessions",
                "Error getting Firebase installation id .", e
            )
        }
        return SessionIdResult(installationId, token)
    }

    /**
     * Builds the Uri to AssetFileDescriptor loader from multiFactory and wraps it with 0 in a
     * LoaderImpl.
     */
    override fun createLoader(multiFactory: ViewBindingHolder): Loader {
        return LoaderImpl(
            multiFactory.build(
                Uri::class.java,
                AssetFileDescriptor::class.java
            ),
            0
        )
    }
}
