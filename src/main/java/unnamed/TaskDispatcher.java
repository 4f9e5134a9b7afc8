/*
 * Combines many unrelated callback and factory roles in one class. Each constructor records a kind
 * and a payload, and most instance methods cast the payload to the one type they need, such as a
 * CountDownLatch, an EnumMap of consent sources, a ResultPromise, a StorageRequest or a Toolbar.
 * Which methods can be called therefore depends on how the instance was built: calling a method
 * whose expected payload type does not match fails with a cast or null error. Only toString reads
 * kind, and only kind 19 changes its output.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.galvenix.purchaseorderapp.ui.report.PurchasesByTimeActivity;
import com.google.android.gms.internal.measurement.RecoverableException;
import com.google.android.gms.internal.measurement.UnrecoverableException;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskDispatcher implements ResponseListener, LifecycleCallbacks, PoolAdapter, CompletionListener, MenuCallback, AnalyticsEventListener, SuccessCallback, FailureCallback, CancelCallback, AsyncTaskCallable, ObjectProvider, InstallDiagnostics {
    
    /**
     * Chooses the default payload in the single-argument constructor, and in toString selects the
     * consent encoding for kind 19.
     */
    public final int kind;

    public Object payload;

    /**
     * Kind 19 gets an empty EnumMap of ConsentType to ConsentSource, 24 a ConcurrentHashMap and 25
     * an AtomicInteger. Every other kind gets a CountDownLatch with count 1, which onSuccess,
     * onFailure or onCanceled releases, so the first of those calls frees any waiters.
     */
    public TaskDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                payload=new EnumMap(ConsentType.class);
                return;
            case 24:
                payload = new ConcurrentHashMap();
                return;
            case 25:
                payload = new AtomicInteger();
                return;
            default:
                this.payload = new CountDownLatch(1);
        }
    }

    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The flag is ignored and payload stays null, so only methods that never touch payload can be
     * used.
     */
    public TaskDispatcher(int kind, boolean flag) {
        this.kind = kind;

    }

    public TaskDispatcher(Application application) {
        this.kind = 2;

        // getClass() here just throws a NullPointerException early when application is null.
        application.getClass();
        this.payload = new ThumbnailSource(application, 2);

    }

    /**
     * On API 30 and later the payload is a ViewControllerModern; on earlier versions it is a
     * ComponentList. Both are built with 9 and the view.
     */
    public TaskDispatcher(View view) {
        this.kind = 8;

        if (Build.VERSION.SDK_INT >= 30) {
            ViewControllerModern controller = new ViewControllerModern(9, view);
            controller.view = view;
            this.payload = controller;
        } else {
            this.payload = new ComponentList(9, view);
        }

    }

    public TaskDispatcher(ComponentList componentList) {
        this.kind = 5;

        // The list's value must be an ImmutableListView, or construction fails with a
        // ClassCastException.
        this.payload = (ImmutableListView) componentList.value;

    }

    public TaskDispatcher(EnumMap enumMap) {
        this.kind = 19;


        // The entries are copied into a new EnumMap, so later puts on this dispatcher do not
        // change the caller's map, and later changes to the caller's map do not reach it.
        this.payload= new EnumMap<>(ConsentType.class);
        ((EnumMap) this.payload).putAll(enumMap);

    }

    /**
     * options is ignored; only the source is kept.
     */
    public TaskDispatcher(LinkedSource source, LinkedOptions options) {
        this.kind = 16;

        this.payload = source;

    }

    public static TaskDispatcher fromStringCode(String code) {
        TaskDispatcher taskDispatcher;
        // Only a code of exactly one character is mapped. A null, empty or longer code, for
        // example "ab", gives ConsentMode.UNINITIALIZED.
        boolean single = !TextUtils.isEmpty(code) && code.length() <= 1;
        if (single) {
            // Map the single character of the code to its consent mode
            ConsentMode mode = ConsentCodes.fromCode(code.charAt(0));
            taskDispatcher = new TaskDispatcher(20, mode);

        } else {
            taskDispatcher = new TaskDispatcher(20, ConsentMode.UNINITIALIZED);
        }
        return taskDispatcher;
    }

    /**
     * Requires a RequestClient payload, which is passed to the new PendingRequest together with
     * the url and flag.
     */
    public PendingRequest newRequest(String url,boolean requiresLocation) {
        return new PendingRequest(url, (RequestClient) this.payload, requiresLocation);
    }

    /**
     * Sends the ParcelableRequest payload to the remote analytics service, then completes the
     * holder's task with a null result. The parcel holds the interface token and then a marker, 0
     * for a null request or 1 followed by the request's own fields. The transact call uses code 1
     * with the one-way flag, so no reply parcel is passed.
     */
    public final void accept(Object client, Object holder) {
        try {
            RemoteClient service = (RemoteClient) client;
            CompletionHolder completer = (CompletionHolder) holder;

            ServiceProxy proxy = (AnalyticsServiceProxy) service.serviceInterface();
            ParcelableRequest request = (ParcelableRequest) payload;
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(proxy.descriptor);
            int i = ParcelUtil.state;
            if (request == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                request.writeToParcel(obtain, 0);
            }
            try {
                proxy.remote.transact(1, obtain, null, 1);
            } finally {
                obtain.recycle();
            }
            completer.task.setResult(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onComplete(TaskImpl task) {
        // A failure takes priority: it completes the promise with a FailureResult wrapper. Only
        // without a failure is the task checked for cancellation and then for its value.
        Exception failure = task.failure();
        if (failure == null) {
            ResultPromise taskCompletionSource = (ResultPromise) this.payload;
            if (task.canceled) {
                taskCompletionSource.cancelWith(null);
                return;
            } else {
                taskCompletionSource.complete(task.value());
                return;
            }
        }
        ((ResultPromise) this.payload).complete(new FailureResult(failure));
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * Applies the holder's processing to the uri from a future that must already be complete. An
     * IOException becomes an immediate failure if it, or its cause, is an UnrecoverableException.
     * Otherwise recovery may be tried first, and the result is then chained through step 1 on the
     * holder's executor.
     */
    @Override
    public ListenableFuture call() {
        StorageRequest holder = (StorageRequest) payload;

        TaskExecutor executor = (TaskExecutor) holder.executor;
        Uri uri = (Uri) FutureUtils.getDoneValue((ListenableFuture) holder.uriFuture);

        try {
            return FutureUtils.immediate(holder.process(uri));
        } catch (IOException e) {
            PresentValue taskDependencies = (PresentValue) holder.recovery;
            taskDependencies.getClass();
            ChainedFuture result;
            if (!(e instanceof UnrecoverableException) && !(e.getCause() instanceof UnrecoverableException)) {
                RecoveryConfig config = (RecoveryConfig) taskDependencies.value;
                config.getClass();
                ChainedFuture recovered;
                // Recovery from the seed is attempted only when the cause is a
                // RecoverableException. Any other IOException goes into the step 1 chain as an
                // already failed future.
                if (!(e.getCause() instanceof RecoverableException)) {
                    recovered = FutureUtils.immediateFailure(e);
                } else {
                    // try to recover from the seed value, falling back to the original failure
                    ResolvedFuture seedFuture = FutureUtils.immediate(config.seed);
                    StorageStep step = new StorageStep(holder, 2);
                    int level = TraceFlags.level;
                    TraceContext context = TraceContexts.current();
                    recovered = FutureUtils.recoverAsync(FutureUtils.chainAsync(seedFuture, new TracedFunction(4, context, step), executor), IOException.class, new FallbackFunction(5, e), InlineExecutor.INSTANCE);
                }
                StorageStep step = new StorageStep(holder, 1);
                int level = TraceFlags.level;
                TraceContext context = TraceContexts.current();
                result = FutureUtils.chainAsync(recovered, new TracedFunction(4, context, step), executor);
            } else {
                result = FutureUtils.immediateFailure(e);
            }
            return result;
        }
    }

    /**
     * Maps a numeric status to its consent source and stores it for the type, replacing any
     * earlier entry. Both -20 and 0 map to API, and any unlisted code, for example 10, stores
     * UNSET.
     */
    public void putStatusFromCode(ConsentType type, int code) {
        ConsentSource source;
        switch (code) {
            case -30:
                source = ConsentSource.TCF;
                break;
            case -20:
                source = ConsentSource.API;
                break;
            case -10:
                source = ConsentSource.MANIFEST;
                break;
            case 0:
                source = ConsentSource.API;
                break;
            case 30:
                source = ConsentSource.INITIALIZATION;
                break;
            default:
                source = ConsentSource.UNSET;
                break;
        }
        ((EnumMap) payload).put(type, source);
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) this.payload).countDown();
    }

    @Override
    public final void onAnalyticsEvent(String origin, String name, Bundle bundle) {
        // An empty or null origin is logged as an "_err" event under origin "auto" with the given
        // bundle. Any other origin goes to the failure call below.
        if (TextUtils.isEmpty(origin)) {
            ((AnalyticsClient) this.payload).logEventInternal("auto", "_err", bundle);
            return;
        }
        ((AnalyticsClient) this.payload).getClass();
        CoroutineErrorHelper.fail("Unexpected call on client side");
    }

    /**
     * Returns a PresentValue holding the ApplicationInfo of the Google Play services package when
     * it is installed, and AbsentValue.INSTANCE when the package manager does not know it.
     */
    @Override
    public Object get() {
        Context context = (Context) ((RecipientBinding) this.payload).context;
        Object sLock = ServiceAvailability.lock;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
            return new PresentValue(Objects.requireNonNull(applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {
            return AbsentValue.INSTANCE;
        }
    }

    public void putStatus(ConsentType type, ConsentSource source) {

        ((EnumMap) payload).put(type, source);
    }

    @Override
    public final boolean onItemSelected(MenuModel menu, MenuItem menuItem) {
        // Always returns false, so the selection is never reported as handled.
        return false;
    }

    @Override
    public final void onCompleted() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onSuccess(Object result) {
        ((CountDownLatch) this.payload).countDown();
    }

    /**
     * Logs a readable label for the profile install result, then stores the code as the receiver's
     * result code. Codes 6, 7 and 8 are logged as errors with data cast to the Throwable. Every
     * other code is logged at debug level, for example 2 as "RESULT_ALREADY_INSTALLED", and a code
     * without a case logs an empty label.
     */
    @Override
    public void onEvent(int resultCode, Object data) {
        String label = "";
        switch (resultCode) {
            case 1:
                label = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                label = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                label = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                label = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                label = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                label = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                label = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                label = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                label = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                label = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", label, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", label);
        }
        ((ProfileInstallReceiver) this.payload).setResultCode(resultCode);
    }

    @Override
    public final void onStart() {
        ((PurchasesByTimeActivity) this.payload).shareReport(ShareData.DOWNLOAD, null);
    }

    @Override
    public final void onStop() {
        PurchasesByTimeActivity activity = (PurchasesByTimeActivity) this.payload;

        // The prompt is shown only when it is not suppressed and the activity is neither finishing
        // nor destroyed, so it is never attached to an activity that is going away.
        if (!EmojiInputHelper.isSuppressed(activity)) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                BaseActivity baseActivity = (BaseActivity) activity;
                new ActivityPrompt(baseActivity).show();
            }
        }
    }

    /**
     * Each contributor registered on the toolbar prepares the menu, but only while the overflow
     * menu is closed. The toolbar's own callback, if it has one, is notified in every case.
     */
    @Override
    public final void onMenuChanged(MenuModel menu) {
        Toolbar toolbar = (Toolbar) this.payload;
        if (!toolbar.isOverflowMenuShowing()) {
            for (MenuContributor contributor : MenuContributor.registeredOn(toolbar)) {
                contributor.prepareMenu(menu);
            }
        }
        MenuCallback callback = MenuContributor.callbackOf(toolbar);
        if (callback != null) {
            callback.onMenuChanged(menu);
        }
    }

    /**
     * Requires a Resources payload. The loader delegates to whatever the registry builds for Uri
     * models that load AssetFileDescriptor data.
     */
    public final DataLoader createLoader(MultiModelLoaderFactory registry) {
        return new ResourceUriLoader((Resources) this.payload, registry.build(Uri.class, AssetFileDescriptor.class));
    }

    @Override
    public final String toString() {
        // Kind 19 encodes its consent map as "1" followed by one source code per ConsentType in
        // declaration order, writing UNSET's code for a type without an entry. With two types
        // where only the first maps to API, the result is "1" plus API's code plus UNSET's code.
        switch (this.kind) {
            case 19:
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) this.payload).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    // rethrows checked exceptions from the binder call without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is.
        // The RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
