/*
 * One class that plays many unrelated roles, picked by the constructor used. The constructor
 * stores a role tag in type and the object that role needs in target. Each method casts target to
 * the type its role expects, so calling a method that belongs to another role fails with a
 * ClassCastException. Roles include: service-connection tracking over a ConcurrentHashMap, a
 * CountDownLatch released by task outcomes, a pooled-key ArrayDeque, protobuf field writing over a
 * ProtoOutput, Tink key-data creation, app-bar inset handling, billing product queries and crash
 * handling. Two static accessors hand out lazily built shared instances.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.galvenix.purchaseorderapp.ui.backup.BackupAndRestoreActivity;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeoutException;

public final class ServiceHub implements EnginePolicy, InsetsListener, PoolAdapter, AssetLoaderFactory, ErrorLogger, ConnectionReportCallback, OnSuccessListener, OnFailureListener, OnCanceledListener, AnalyticsEventReceiver, BackupCallback, RestoreCallback, ResultListener, MenuCallback {
    /**
     * Instance created by getInstance with type 0 and no target.
     */
    public static ServiceHub instance;
    /**
     * Connection-tracking instance (type 1) from getSharedInstance; volatile so the double-checked
     * lazy creation publishes a fully built object.
     */
    public static volatile ServiceHub volatileInstance;
    public static final TelemetryConfiguration DEFAULT_TELEMETRY_CONFIG = new TelemetryConfiguration(0, false, false, 0, 0);
    public static final Object LOCK = new Object();
    public static final BasicMessageFactory NO_OP_PROVIDER = new BasicMessageFactory(1);
    public static final LogConfig LOG_CONFIG = new LogConfig();
    /**
     * Role object, cast by each method to the type that method needs. It stays null for int types
     * that have no case in the switch.
     */
    public Object target;
    /**
     * Role tag; createAdapter is the only method that branches on it, choosing between the type 7
     * and type 25 loaders.
     */
    public final int type;
    /** The window insets last applied to the target app bar (type with an AppBarLayout target). */
    public WindowInsetsCompat lastInsets;

    /**
     * Type 28 role: creates Tink key data. The handler must list cls among its primitive
     * factories, or cls must be Void, otherwise the constructor throws IllegalArgumentException.
     */
    public ServiceHub(KeyTypeHandler keyTypeHandler, Class cls) {
        this.type = 28;
        if (!((Map) keyTypeHandler.primitiveFactories).keySet().contains(cls) && !Void.class.equals(cls)) {
            throw new IllegalArgumentException("Given internalKeyMananger " + keyTypeHandler.toString() + " does not support primitive class " + cls.getName());
        }
        this.target = keyTypeHandler;
    }

    public ServiceHub(Context context, GestureListener gestureListener) {
        this.type = 24;
        this.target = new GestureDetector(context, gestureListener, null);
    }

    public ServiceHub(EditText editText) {
        this.type = 19;
        this.target = new BackupSync(editText);
    }

    /**
     * Keeps only the view and the caller's type; the LinearLayout argument is not stored.
     */
    public ServiceHub(LinearLayout linearLayout, View view, int i) {
        this.type = i;
        this.target = view;
    }

    public ServiceHub(GmsClient gmsClient) {
        this.type = 9;
        Objects.requireNonNull(gmsClient);
        this.target = gmsClient;
    }

    /**
     * Builds the target for the int-only roles. Type 1 is the connection map and type 2 the
     * message-factory registry. Type 10 is an empty pool deque, 11 a ComponentRegistry, 13 a latch
     * with count 1 and 25 a ParamsBuilder. Any other value leaves target null.
     */
    public ServiceHub(int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.target = new ConcurrentHashMap();
                return;
            case 2:
                SchemaRuntime runtime = SchemaRuntime.INSTANCE;
                // The descriptor-based factory is optional; without it the no-op factory is used.
                MessageFactory descriptorFactory = NO_OP_PROVIDER;
                try {
                    // Loads the descriptor factory by reflection when its class is present. Any
                    // failure, such as the class being absent, leaves the no-op factory in place.
                    descriptorFactory = (MessageFactory) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception unused) {
                }
                // The registry holds the basic factory first and the descriptor or no-op factory
                // second.
                MessageFactory[] messageFactoryArr = {BasicMessageFactory.INSTANCE, descriptorFactory};
                MessageFactoryRegistry messageFactoryRegistry = new MessageFactoryRegistry();
                messageFactoryRegistry.factories = messageFactoryArr;
                Charset charset = ProtoInternal.CHARSET;
                this.target = messageFactoryRegistry;
                return;
            case 10:
                char[] hexChars = LoaderUtil.HEX_CHARS;
                this.target = new ArrayDeque(0);
                return;
            case 11:
                this.target = new ComponentRegistry();
                return;
            case 13:
                this.target = new CountDownLatch(1);
                return;
            case 25:
                this.target = new ParamsBuilder();
                return;
            default:
                return;
        }
    }

    public ServiceHub(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Type 12 role: protobuf field writer. Setting output.wrapper back to this hub lets schemas
     * passed to writeGroup and writeMessage write nested fields through the same hub.
     */
    public ServiceHub(ProtoOutput output) {
        this.type = 12;
        ProtoChecks.checkNotNull(output, "output");
        this.target = output;
        output.wrapper = this;
    }

    /**
     * Prints a timestamped logging-error line to stderr when the log site is known. Otherwise it
     * reports an illegal state and prints nothing.
     */
    public static void logError(String str, LogRecordData logData) {
        StringBuilder sb = new StringBuilder();
        // Converts nanoseconds to milliseconds for Date; for example 1,500,000,000 ns becomes 1500
        // ms.
        Date date = new Date(logData.timestampNanos / 1000000);
        sb.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(date));
        sb.append(": logging error [");
        LogSiteInfo logSite = logData.logSite;
        if (logSite != null) {
            sb.append(logSite);
            sb.append("]: ");
            sb.append(str);
            System.err.println(sb);
            System.err.flush();
            return;
        }
        CoroutineErrorHelper.reportIllegalState("cannot request log site information prior to postProcess()");
    }

    /**
     * Creates the type 0 instance on first call; the method lock and the class lock are the same
     * monitor.
     */
    public static synchronized ServiceHub getInstance() {
        ServiceHub serviceHub;
        synchronized (ServiceHub.class) {
            if (instance == null) {
                instance = new ServiceHub(0);
            }
            serviceHub = instance;
        }
        return serviceHub;
    }

    /**
     * Double-checked locking on LOCK, so the synchronized block runs only until the instance
     * exists.
     */
    public static ServiceHub getSharedInstance() {
        if (volatileInstance == null) {
            synchronized (LOCK) {
                if (volatileInstance == null) {
                    volatileInstance = new ServiceHub(1);
                }
            }
        }
        ServiceHub serviceHub = volatileInstance;
        Checks.checkNotNull(serviceHub);
        return serviceHub;
    }

    /**
     * Binds to a service and records the connection so unbind can find it later. Binding is
     * refused, returning false, when the target package is marked stopped. If the package is not
     * found, binding goes ahead. The map entry is removed again if bindService returns false or
     * throws, so the map only keeps connections that bound.
     */
    public boolean bindTracked(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        boolean bindService;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.target;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException unused) {
            }
        }
        // UntrackedConnection instances skip the map and are bound directly at the end of the
        // method.
        if (!(serviceConnection instanceof UntrackedConnection)) {
            // Key and value are the same connection. A non-null result that is a different object
            // means an equal connection was already tracked; that is logged as a duplicate and the
            // existing entry stays.
            ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
            if (serviceConnection2 != null && serviceConnection != serviceConnection2) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, str, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload of bindService is used only on API 29 and above, and only
                // when an executor was given.
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    bindService = context.bindService(intent, serviceConnection, i);
                } else {
                    bindService = context.bindService(intent, i, executor, serviceConnection);
                }
                if (!bindService) {
                    concurrentHashMap.remove(serviceConnection, serviceConnection);
                    return false;
                }
                return true;
            } catch (Throwable th) {
                concurrentHashMap.remove(serviceConnection, serviceConnection);
                throw th;
            }
        }
        if (executor == null) {
            executor = null;
        }
        return (Build.VERSION.SDK_INT < 29 || executor == null) ? context.bindService(intent, serviceConnection, i) : context.bindService(intent, i, executor, serviceConnection);
    }

    @Override
    public final void onEvent(ConnectionStatus status) {
        if (status.isSuccess()) {
            ((GmsClient) this.target).getRemoteService(null, ((GmsClient) this.target).getScopes());
            return;
        }
        GmsClient gmsClient = (GmsClient) this.target;
        if (gmsClient.connectionFailedListener != null) {
            gmsClient.connectionFailedListener.onResult(status);
        }
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final DataSource createLoader(AssetManager assetManager, String str) {
        return new AssetFetcher(assetManager, str, 1);
    }

    @Override
    public final void onError(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onMenuChanged(ActionMenu menu, boolean z) {
        ((ActivityDelegate) this.target).closeActionMenu(menu);
    }

    @Override
    public final Object getProviderInstance(String str) {
        ResourceEncoder resourceEncoder = (ResourceEncoder) this.target;
        String[] strArr = {"GmsCore_OpenSSL", "AndroidOpenSSL"};
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 2; i++) {
            Provider provider = Security.getProvider(strArr[i]);
            if (provider != null) {
                arrayList.add(provider);
            }
        }
        Exception exc = null;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            try {
                return resourceEncoder.getInstance(str, (Provider) it.next());
            } catch (Exception e2) {
                if (exc == null) {
                    exc = e2;
                }
            }
        }
        return resourceEncoder.getInstance(str, null);
    }

    @Override
    public final void onFailure(Exception exc) {
        exc.printStackTrace();
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        FragmentResults premiumViewModel = (FragmentResults) this.target;
        LaunchedFragmentInfo fragmentInfo = (LaunchedFragmentInfo) premiumViewModel.launchedFragments.pollLast();
        if (fragmentInfo != null) {
            String str = fragmentInfo.who;
            int i = fragmentInfo.requestCode;
            FragmentEntry fragment = premiumViewModel.fragmentStore.findByWho(str);
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + str);
                return;
            }
            fragment.onActivityResult(i, activityResult.resultCode, activityResult.data);
            return;
        }
        Log.w("FragmentManager", "No Activities were started for result for " + this);
    }

    @Override
    public final void logEvent(Bundle bundle, String name) {
        ((AnalyticsConnectorImpl) ((AnalyticsConnector) this.target)).logEvent("clx", name, bundle);
    }

    @Override
    public final void logAnalyticsEvent(Bundle bundle) {
        ((AnalyticsConnectorImpl) ((AnalyticsConnector) this.target)).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat previousInsets = this.lastInsets;
        WindowInsetsCompat newInsets;
        if (((AppBarLayout) this.target).getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        if (!Objects.equals(previousInsets, newInsets)) {
            this.lastInsets = newInsets;
            ((AppBarLayout) this.target).setWillNotDraw(!(((AppBarLayout) this.target).getStatusBarForeground() != null && newInsets != null && newInsets.getSystemWindowInsetTop() > 0));
            ((AppBarLayout) this.target).requestLayout();
        }
        return insets;
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Type 28 role: turns serialized key-format bytes into key data. It parses the format,
     * validates it, creates a new key, serializes it and fills the type URL, value and
     * key-material type. A malformed format surfaces as GeneralSecurityException.
     */
    public final KeyDataProto toProtoKey(ByteData keyFormatBytes) throws GeneralSecurityException {
        KeyTypeHandler keyTypeHandler = (KeyTypeHandler) this.target;
        try {
            ComponentBase keyFactory = keyTypeHandler.keyFactory();
            com.google.crypto.tink.shaded.protobuf.AbstractMessageLite keyFormat = keyFactory.parseKeyFormat(keyFormatBytes);
            keyFactory.validateKeyFormat(keyFormat);
            com.google.crypto.tink.shaded.protobuf.AbstractMessageLite key = keyFactory.createKey(keyFormat);
            ProtoBuilder builder = KeyDataProto.newBuilder();
            String keyType = keyTypeHandler.getKeyType();
            // copyOnWrite comes before every setter so the builder's instance is writable and the
            // builder's default instance is left unchanged.
            builder.copyOnWrite();
            KeyDataProto.setTypeUrl((KeyDataProto) builder.instance, keyType);
            LiteralBytes value;
            try {
                int b = key.getSerializedSize();
                // The array is sized exactly to the key's serialized size. For example, a 32-byte
                // key needs position to reach limit 32, and any shortfall throws
                // IllegalStateException.
                byte[] bArr = new byte[b];
                ProtoOutput output = new ProtoOutput(b, bArr);
                key.writeTo(output);
                if (output.limit - output.position != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                value = new LiteralBytes(bArr);
            } catch (IOException e) {
                throw new RuntimeException("Serializing " + key.getClass().getName() + " to a ByteString threw an IOException (should never happen).", e);
            }
            builder.copyOnWrite();
            KeyDataProto.setValue((KeyDataProto) builder.instance, value);
            KeyMaterialType materialType = keyTypeHandler.keyMaterialType();
            builder.copyOnWrite();
            KeyDataProto.setKeyMaterialType((KeyDataProto) builder.instance, materialType);
            return (KeyDataProto) builder.build();
        } catch (InvalidProtocolBufferException e3) {
            throw new GeneralSecurityException("Unexpected proto", e3);
        }
    }

    @Override
    public final void onBackupRequested() {
        BackupAndRestoreActivity backupAndRestoreActivity = (BackupAndRestoreActivity) this.target;
        int i = BackupAndRestoreActivity.DEFAULT_STATE;
        backupAndRestoreActivity.loadDeviceBackups();
    }

    public void runManagerAction() {
        ((HostController) this.target).manager.executePendingTransactions();
    }

    @Override
    public final void promptRestore() {
        BackupAndRestoreActivity backupAndRestoreActivity = (BackupAndRestoreActivity) this.target;
        if (EmojiInputHelper.isBlocked(backupAndRestoreActivity)) {
            return;
        }
        int i = BackupAndRestoreActivity.DEFAULT_STATE;
        if (backupAndRestoreActivity.isFinishing() || backupAndRestoreActivity.isDestroyed()) {
            return;
        }
        new ErrorDialog(backupAndRestoreActivity, 2).show();
    }

    /**
     * Runs only when the billing response code is 0; any other code returns without effect. It
     * marks the manager connected, then makes two async queries: one for the one-time product,
     * answered by listener mode 2, and one for the two subscriptions, answered by mode 3.
     */
    public final void onPurchaseRequested(BillingResult billingStatus) {
        billingStatus.getClass();
        if (billingStatus.getResponseCode() != 0) {
            return;
        }
        BillingManager billingManager = (BillingManager) this.target;
        billingManager.connected = true;
        BillingClient client = billingManager.client;
        ParamsBuilder paramsBuilder = new ParamsBuilder(4);
        ProductBuilder productBuilder = new ProductBuilder();
        productBuilder.productId = "po_maker_app_purchase";
        productBuilder.productType = "inapp";
        ProductList r = ListFactory.of(productBuilder.build());
        r.getClass();
        paramsBuilder.setProductList(r);
        // A null product list stops the method here, before the subscription query is sent.
        if (((ImmutableListView) paramsBuilder.productList) == null) {
            AppHelpers.throwIllegalArgumentMessage("Product list must be set to a non empty list.");
            return;
        }
        client.queryProductDetailsAsync(paramsBuilder.build(), new ProductDetailsListener(billingManager, 2));
        ParamsBuilder paramsBuilder2 = new ParamsBuilder(4);
        ProductBuilder productBuilder2 = new ProductBuilder();
        productBuilder2.productId = "po_maker_app_sub_1_month";
        productBuilder2.productType = "subs";
        ProductBuilder productBuilder3 = new ProductBuilder();
        productBuilder3.productId = "po_maker_app_sub_12_months";
        productBuilder3.productType = "subs";
        Object[] products = new Object[]{productBuilder2.build(), productBuilder3.build()};
        ArrayChecks.checkElementsNotNull(2, products);
        ProductList k = ListFactory.ofArray(2, products);
        k.getClass();
        paramsBuilder2.setProductList(k);
        if (((ImmutableListView) paramsBuilder2.productList) == null) {
            AppHelpers.throwIllegalArgumentMessage("Product list must be set to a non empty list.");
        } else {
            client.queryProductDetailsAsync(paramsBuilder2.build(), new ProductDetailsListener(billingManager, 3));
        }
    }

    /**
     * Handles an uncaught exception on the crash handler's worker and blocks until that work ends.
     * Locking on the crash handler serializes concurrent crashes. A timeout or other failure while
     * waiting is logged, not rethrown.
     */
    public final void handleUncaughtException(EventStore eventStore, Thread thread, Throwable th) {
        CrashHandler crashHandler = (CrashHandler) this.target;
        synchronized (crashHandler) {
            String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is built but logged only when debug logging is
            // enabled for this tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            ThreadAssertions.assertThread();
            long currentTimeMillis = System.currentTimeMillis();
            BackgroundWorker worker = (BackgroundWorker) crashHandler.backgroundWorker.worker;
            UncaughtExceptionTask task = new UncaughtExceptionTask(crashHandler, currentTimeMillis, th, thread, eventStore);
            Task tail;
            // Chain the handling onto the worker's queue so it runs after pending work.
            synchronized (worker.lock) {
                // Extending tail under the worker lock keeps tasks in submit order; without the
                // lock two threads could chain onto the same tail and one task would be lost.
                tail = worker.tail.continueWithTask(worker.executor, task);
                worker.tail = tail;
            }
            try {
                TaskUtils.awaitTask(tail);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public final ResourceLoader createAdapter(ViewBindingHolder viewBindingHolder) {
        if (this.type != 7) {
            return new DefaultLoader((ParamsBuilder) this.target);
        }
        return new AssetPathLoader(0, (AssetManager) this.target, this);
    }

    /**
     * Pool role (type 10): clears both references so the pooled key holds nothing while idle, then
     * returns it to the deque. The method is synchronized because ArrayDeque is not thread-safe.
     */
    public final synchronized void release(PooledKey pooledKey) {
        pooledKey.primary = null;
        pooledKey.secondary = null;
        ((ArrayDeque) this.target).offer(pooledKey);
    }

    /**
     * Unbinds a connection bound by bindTracked. For a tracked connection it unbinds the stored
     * instance and removes the map entry in the finally block, even if unbinding throws. Untracked
     * or unknown connections are unbound directly. Unbind failures of the three caught kinds are
     * swallowed in both paths.
     */
    public void unbind(Context context, ServiceConnection serviceConnection) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.target;
        if (!(serviceConnection instanceof UntrackedConnection) && concurrentHashMap.containsKey(serviceConnection)) {
            try {
                ServiceConnection serviceConnection2 = (ServiceConnection) concurrentHashMap.get(serviceConnection);
                try {
                    context.unbindService(serviceConnection2);
                    return;
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
                    RuntimeException e2 = e;
                    return;
                }
            } finally {
                concurrentHashMap.remove(serviceConnection);
            }
        }
        try {
            context.unbindService(serviceConnection);
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e3) {
        }
    }

    /**
     * Writes a length-delimited field (wire type 2): the tag, then the byte count, then the bytes
     * from the literal's offset. A ByteData that is not a LiteralBytes fails the cast.
     */
    public final void writeBytes(int i, ByteData byteData) {
        ProtoOutput output = (ProtoOutput) this.target;
        output.writeTag(i, 2);
        output.writeUInt32(byteData.size());
        LiteralBytes literalBytes = (LiteralBytes) byteData;
        byte[] bArr = literalBytes.bytes;
        output.write(bArr, literalBytes.getOffset(), literalBytes.size());
    }

    @Override
    public final boolean onMenuOpened(ActionMenu menu) {
        ActivityDelegate delegate = (ActivityDelegate) this.target;
        Window.Callback callback = delegate.window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
            return true;
        }
        return true;
    }

    /**
     * Writes a group field: a start-group tag (wire type 3), the message body through
     * output.wrapper, then an end-group tag (wire type 4) with the same field number. The order is
     * required for the group to parse.
     */
    public final void writeGroup(int i, Object obj, ProtoSchema schema) {
        ProtoOutput output = (ProtoOutput) this.target;
        com.google.crypto.tink.shaded.protobuf.AbstractMessageLite message = (com.google.crypto.tink.shaded.protobuf.AbstractMessageLite) obj;
        output.writeTag(i, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(i, 4);
    }

    /**
     * Writes a nested message as a length-delimited field. The length prefix comes from
     * getSerializedSize, so it must match what the schema then writes, or readers will misplace
     * every following field.
     */
    public final void writeMessage(int i, Object obj, ProtoSchema schema) {
        ProtoOutput output = (ProtoOutput) this.target;
        com.google.crypto.tink.shaded.protobuf.AbstractMessageLite message = (com.google.crypto.tink.shaded.protobuf.AbstractMessageLite) obj;
        output.writeTag(i, 2);
        output.writeUInt32(message.getSerializedSize());
        schema.writeTo(message, output.wrapper);
    }
}
