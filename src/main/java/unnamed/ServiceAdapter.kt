/*
 * One class serves many unrelated callback interfaces, and each instance plays a single role. The
 * constructor records that role in kind and stores a matching object in delegate. Each method
 * casts delegate to the type its role expects, so calling a method that belongs to another role
 * throws ClassCastException. The kind-only constructor builds the delegate itself, while the other
 * constructors take or wrap one that is passed in. The companion holds the fallback protobuf info
 * factory, the thumbnail projection, the analytics-event JSON builder and a volatile instance
 * slot.
 */
package unnamed

import android.app.Application
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.telephony.TelephonyManager
import android.util.Log
import android.view.ContentInfo
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import androidx.emoji2.viewsintegration.EmojiTextViewHelper
import android.view.accessibility.AccessibilityNodeInfo
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.InputStream

import com.galvenix.purchaseorderapp.data.models.businessdata.CurrencyInfo
import com.galvenix.purchaseorderapp.data.models.clientdata.Client
import com.google.android.material.textfield.TextInputEditText

import java.io.File
import java.io.FileInputStream
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Currency
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

import org.json.JSONException
import org.json.JSONObject

class ServiceAdapter :
    ThumbnailQuery,
    MenuCallback,
    AnalyticsEventReceiver,
    ModelLoaderFactory<Uri, InputStream>,
    AssetUriLoader.AssetFetcherFactory<InputStream>,
    QueryTextListener,
    ContentInfoSource,
    EngineSource,
    BreadcrumbSource,
    WindowInsetsListener,
    SettingsContinuation,
    MessageSchemaFactory,
    InstanceProvider {

    // Selects which role this instance plays and how delegate is interpreted
    val kind: Int

    /**
     * Role-specific object that the methods cast before use. Its type must match kind, and
     * registerEventReceiver replaces it outright.
     */
    var delegate: Any? = null

    /**
     * Picks the delegate by kind. Kind 11 leaves it null, and any kind not listed gets an empty
     * CopyOnWriteArrayList.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> {
                var factory: ProtoInfoFactory
                // Looks up the shaded Tink descriptor factory by reflection. If the class is
                // absent or the call fails, defaultFactory is used instead.
                try {
                    factory =
                        Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance")
                            .invoke(null) as ProtoInfoFactory
                } catch (e: Exception) {
                    factory = defaultFactory
                }
                // The basic factory is placed first and the looked-up or fallback one second;
                // isSupported later asks this chain.
                val factories = arrayOf<ProtoInfoFactory>(BasicProtoInfoFactory.instance, factory)
                val chain = ProtoInfoFactoryChain()
                chain.factories = factories
                val charset: Charset = ProtoInternal.charset
                delegate = chain
            }
            // The binding receives this instance itself.
            3 -> delegate = AdapterBinding(this)
            8 -> delegate = AtomicInteger(0)
            11 -> {
            }
            // createAsync gives a main-looper handler whose messages are not held back by
            // synchronization barriers.
            20 -> delegate = Handler.createAsync(Looper.getMainLooper())
            21 -> delegate = ConcurrentHashMap<Any, Any>(16)
            23 -> delegate = ArrayDeque<Any>()
            27 -> delegate = EntryRegistry()
            else -> delegate = CopyOnWriteArrayList<Any>()
        }
    }

    /**
     * Stores the delegate as given; nothing checks that it fits kind.
     */
    constructor(kind: Int, delegate: Any?) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kind 18 gets a ConfigData for the currency role; every other kind gets the DAO from
     * AppDatabase.getInstance(application).
     */
    constructor(application: Application, kind: Int) {
        this.kind = kind
        delegate =
            when (kind) {
                18 -> ConfigData(application)
                else -> AppDatabase.getInstance(application).appDao()
            }
    }

    constructor(info: ContentInfo) {
        kind = 15
        delegate = info
    }

    /**
     * Only the edit text is kept; the layout argument is not stored.
     */
    constructor(layout: LinearLayout?, editText: TextInputEditText?) {
        kind = 22
        delegate = editText
    }

    constructor(view: TextView) {
        kind = 24
        delegate = EmojiTextViewHelper(view)
    }

    /**
     * The settings cache file lives under the store's files directory; readCachedSettings reads
     * it.
     */
    constructor(store: FileStore) {
        kind = 12
        delegate = File(store.filesDir as File, "com.crashlytics.settings.json")
    }

    companion object {
        /**
         * Fallback for kind 1 when the reflective lookup fails.
         */
        @JvmField
        val defaultFactory = BasicProtoInfoFactory(1)

        /**
         * Single DATA column, used by queryThumbnail.
         */
        @JvmField
        val dataProjection = arrayOf(MediaStore.Video.Media.DATA)

        /**
         * Wraps the event as name plus parameters. For example, name "x" with a bundle of a=1
         * yields {"name":"x","parameters":{"a":1}}. With org.json, a null name removes the key
         * rather than storing null. A non-finite double throws JSONException, which logEvent
         * catches.
         */
        @JvmStatic
        fun buildEventJson(
            bundle: Bundle,
            name: String?,
        ): String =
            JSONObject().apply {
                put("name", name)
                put(
                    "parameters",
                    JSONObject().apply {
                        for (key in bundle.keySet()) {
                            put(key, bundle.get(key))
                        }
                    },
                )
            }.toString()

        /**
         * Volatile, so a write from one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: ServiceAdapter? = null
    }

    /**
     * Replaces whatever delegate held. The debug line is written only when debug logging (level 3)
     * is enabled for the tag.
     */
    override fun registerEventReceiver(eventReceiver: BreadcrumbHandler) {
        this.delegate = eventReceiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Does nothing when no receiver has been registered.
     */
    override fun logEvent(
        params: android.os.Bundle,
        name: String?,
    ) {
        val eventReceiver = delegate as BreadcrumbHandler?
        if (eventReceiver != null) {
            try {
                // Example: a clock reading 4500 against a core startTime of 1000 gives an elapsed
                // value of 3500 ms for the submitted task.
                val log = "\$A\$:" + buildEventJson(params, name)
                val core = eventReceiver.core
                val elapsed = System.currentTimeMillis() - core.startTime
                (core.workers.queue as WorkerQueue).submit(CoreTask(core, elapsed, log, 0))
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * The next four accessors serve the kind 15 role, where delegate is the platform ContentInfo.
     */
    override fun getContentInfo(): android.view.ContentInfo = delegate as android.view.ContentInfo

    override fun getClip2(): android.content.ClipData = (delegate as android.view.ContentInfo).clip

    override fun getSource2(): Int = (delegate as android.view.ContentInfo).source

    override fun getFlags2(): Int = (delegate as android.view.ContentInfo).flags

    /**
     * Resolves the device's country and currency, then matches them against the configured list. A
     * match by country wins, then a match by currency code, then a CurrencyInfo built from
     * java.util.Currency. If no currency could be found at all, it falls back to USD with 2
     * fraction digits. For example, a SIM country of "de" gives Currency EUR, and the list entry
     * whose countryCode equals "DE" ignoring case is returned.
     */
    fun getCurrencyInfo(): CurrencyInfo {
        val configData = delegate as ConfigData

        val appContext = configData.context
        val tm = appContext.getSystemService(Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager

        var simCountryIso: String
        // The SIM country is used only if it has exactly two letters; otherwise the network
        // country is used on non-CDMA phones. Any telephony exception leaves the code empty.
        try {
            simCountryIso = if (tm.simCountryIso.length == 2) {
                // SIM country code is available
                tm.simCountryIso
            } else if (tm.phoneType != android.telephony.TelephonyManager.PHONE_TYPE_CDMA) {
                tm.networkCountryIso
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            simCountryIso = ""
        }

        val countryAndCurrency: Pair<String, Currency?> =
            try {
                // An empty network country falls through to the first configured locale, and then
                // to the default locale.
                if (simCountryIso.isNotEmpty()) {
                    Pair(simCountryIso, Currency.getInstance(Locale("", simCountryIso)))
                } else {
                    val profileCountry = appContext.resources.configuration.locales[0].country
                    if (profileCountry.isNotEmpty()) {
                        Pair(profileCountry, Currency.getInstance(Locale("", profileCountry)))
                    } else {
                        val locale = Locale.getDefault()
                        // Currency.getInstance throws for a locale with no or unsupported country,
                        // and the catch below handles that.
                        Pair(locale.country ?: "", Currency.getInstance(locale))
                    }
                }
            } catch (e: Exception) {
                // The country code survives even without a currency, so country matching still
                // runs.
                Pair(if (simCountryIso.isEmpty()) Locale.getDefault().country else simCountryIso, null)
            }

        val currency = countryAndCurrency.second
        val countryCode = countryAndCurrency.first

        val currencyInfoList = configData.loadCurrencies()

        // Try matching by country code
        var currencyInfo = currencyInfoList.find { it.countryCode.equals(countryCode, ignoreCase = true) }

        // If no match, try matching by currency code
        if (currencyInfo == null) {
            // With no currency, every comparison against a null code is false, so the result stays
            // null.
            currencyInfo = currencyInfoList.find { it.currencyCode.equals(currency?.currencyCode, ignoreCase = true) }
        }

        if (currencyInfo == null) {
            currencyInfo =
                if (currency != null) {
                    CurrencyInfo(
                        currency.getDisplayName(),
                        countryCode,
                        currency.currencyCode,
                        currency.symbol,
                        0,
                        0,
                        Math.max(currency.defaultFractionDigits, 0),
                    )
                } else {
                    CurrencyInfo(
                        "United State",
                        "US",
                        "USD",
                        "$",
                        0,
                        0,
                        2,
                    )
                }
        }

        return currencyInfo
    }

    /**
     * Used in the action-menu-view role, where delegate is an ActionMenuView.
     */
    override fun dispatchMenuItemSelected(
        menu: MenuModel,
        item: MenuItem,
    ): Boolean {
        // An item of the action menu goes to the activity showing it (its window callback); without
        // one it is reported as not handled.
        val activity = (delegate as ActionMenuView).context as? android.app.Activity ?: return false
        // Feature id 0 is Window.FEATURE_OPTIONS_PANEL.
        return activity.onMenuItemSelected(0, item)
    }

    override fun onPrepareMenu(menu: MenuModel) {
        // The menu view shows the prepared menu on its next draw.
        (delegate as ActionMenuView).invalidate()
    }

    /**
     * Glide factory for the asset role, where delegate is an AssetManager. Passing this as the
     * fetcher factory routes each load through buildFetcher.
     */
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
        val assetManager = delegate as AssetManager
        return AssetUriLoader(assetManager, this)
    }

    override fun teardown() {
        // Nothing is held between loads.
    }

    /**
     * Each load gets a new fetcher that opens the asset path as a stream when Glide asks for data.
     */
    override fun buildFetcher(
        manager: AssetManager,
        path: String,
    ): DataFetcher<InputStream> {
        val configData = StreamAssetPathFetcher(manager, path)
        return configData
    }

    /**
     * Tries the named security providers in fixed order, skipping those not installed, and returns
     * the first engine obtained. The thrown exception carries the first failure as its cause, or a
     * null cause if no provider is installed.
     */
    override fun createWithProvider(s: String): Any? {
        val adapters = ArrayList<Provider>()
        val providerNames = arrayOf("GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt")
        for (i in 0..2) {
            val p = Security.getProvider(providerNames[i])
            if (p != null) {
                adapters.add(p)
            }
        }
        var firstException: Exception? = null
        for (provider in adapters) {
            try {
                return (delegate as EngineWrapper).getInstance(s, provider)
            } catch (e: Exception) {
                if (firstException == null) {
                    firstException = e
                }
            }
        }

        throw GeneralSecurityException("No good Provider found.", firstException)
    }

    /**
     * Builds a new CompositeService on every call from the bundle's fields; a field of the wrong
     * type throws ClassCastException.
     */
    override fun get(): Any {
        val bundle = delegate as ProviderBundle
        return CompositeService(
            bundle.firstSource as ValueProvider,
            bundle.secondSource as ValueProvider,
            bundle.thirdSource as ValueProvider,
            bundle.fourthSource as ValueProvider,
            bundle.firstLazy as LazyValue,
            bundle.secondLazy as LazyValue,
            bundle.holder as ValueHolder,
        )
    }

    /**
     * The URI's last segment is the video id. For example, .../video/media/42 queries thumbnails
     * with video_id 42. The caller owns the returned cursor, which may be null.
     */
    override fun queryThumbnail(videoUri: Uri): android.database.Cursor? {
        val selectionArgs = arrayOf(videoUri.lastPathSegment)
        return (delegate as ContentResolver).query(
            MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
            dataProjection,
            "kind = 1 AND video_id = ?",
            selectionArgs,
            null,
        )
    }

    /**
     * No virtual accessibility nodes: every id yields null, and the next two methods refuse
     * actions and footers.
     */
    fun getItemAt(id: Int): AccessibilityNodeInfo? = null

    fun onPerformAction(
        viewId: Int,
        action: Int,
        arguments: Bundle?,
    ): Boolean = false

    fun getFooterAt(pos: Int): AccessibilityNodeInfo? = null

    /**
     * Errors are ignored in this role.
     */
    override fun onError(msg: String) {
    }

    /**
     * A null result means no settings, so cached reports are left unsent and the task completes
     * with null. Otherwise the controller is prepared before reports are sent on its worker queue.
     * trySetResult does not throw if the result was already set.
     */
    override fun onSettingsLoaded(v: Any?): Task<Any?> {
        val data = v

        if (data == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }

        val crashController = delegate as CrashController
        CrashController.prepare(crashController)
        crashController.reportManager.sendReports(null, crashController.workers.queue as WorkerQueue)
        crashController.unsentReportsHandled.trySetResult(null)

        return Tasks.forResult(null)
    }

    /**
     * In the search role, delegate is an OrdersFragment and the query text is passed through
     * unchanged.
     */
    override fun onWarning(wrn: String) {
        val jobj = delegate as OrdersFragment
        // The order list filters its rows by the query.
        jobj.onSearchQueryChanged(wrn)
    }

    /**
     * Work runs only when the insets differ from the last ones seen, so repeated identical
     * dispatches skip relayout. The original insets are always returned, whatever the children
     * consume.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val coordinatorLayout = delegate as CoordinatorLayout

        if (lastInsets != insets) {
            lastInsets = insets
            val hasTopInset = insets.systemWindowInsetTop > 0
            // With no top inset and no background there is nothing to draw, so drawing is skipped.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null)

            if (!insets.isConsumed) {
                var applied = insets
                val childCount = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    // Hands the insets to each fitting child's behavior and stops once they are
                    // consumed.
                    val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
                    if (child.fitsSystemWindows && behavior != null) {
                        @Suppress("UNCHECKED_CAST")
                        applied = (behavior as CoordinatorLayout.Behavior<View>).onApplyWindowInsets(coordinatorLayout, child, applied)
                        if (applied.isConsumed) {
                            break
                        }
                    }
                }
            }

            coordinatorLayout.requestLayout()
        }

        return insets
    }

    /** The window insets last applied (the window-insets role). */
    var lastInsets: WindowInsetsCompat? = null

    /**
     * Valid only for kind 1, whose delegate is the factory chain.
     */
    override fun isSupported(messageClass: Class<*>): Boolean = (delegate as ProtoInfoFactoryChain).isSupported(messageClass)

    /**
     * Runs the insert task through RoomTransactions.execute on the DAO's database. It then returns
     * a copy of the client built from the task's result converted to Long; the passed client is
     * not changed.
     */
    suspend fun insertClient(client: Client): Client {
        val dao = delegate as ClientDao
        val id = RoomTransactions.execute(dao.database, false, true, ClientDaoTask(dao, client, 0))
        return client.copy((id as Number).toLong())
    }

    /**
     * Only the kind 15 role gets the ContentInfoCompat form; every other kind uses the default.
     */
    override fun toString(): String =
        when (kind) {
            15 -> "ContentInfoCompat{" + (delegate as ContentInfo) + "}"
            else -> super.toString()
        }

    /**
     * Returns null when the file is missing or cannot be read or parsed. The finally block runs on
     * every path, including the early return, where fis is still null. Verbose logging is level 2.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var fis: FileInputStream? = null
        try {
            val settingsFile = delegate as File
            if (!settingsFile.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            fis = FileInputStream(settingsFile)
            val settingsJson = IoUtils.readFully(fis)
            return JSONObject(settingsJson)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            IoUtils.closeQuietly(fis, "Error while closing settings cache file.")
        }
    }

}
