package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.UserManager;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers for coroutines, colours, results and escaping. The abstract compare-and-set
 * members are supplied by concrete subclasses.
 */
public abstract class ResultsKt {
    /**
     * State sets passed to ColorStateList.getColorForState. A set only matches an entry that
     * carries all of its states, so stateSelectedPressed needs both selected and pressed.
     */
    public static final int[] statePressed = {android.R.attr.state_pressed};
    public static final int[] stateFocused = {android.R.attr.state_focused};
    public static final int[] stateSelectedPressed = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = {android.R.attr.state_selected};
    public static final SharedEncoder SHARED_ENCODER = new SharedEncoder(3);

    /**
     * Bit 0 of the mask stands for an omitted context argument, so whatever context was passed is
     * then replaced by the empty context.
     */
    public static ValueProvider3 launch(ScopeProvider coroutineScope, CoroutineJob coroutineJob, SuspendBlock function2, int i) {
        if ((i & 1) != 0) {
            coroutineJob = EmptyContext.INSTANCE;
        }
        CoroutineJob newContext = CoroutineContexts.newContext(coroutineScope, coroutineJob);
        ValueProvider3 valueProvider3 = new ValueProvider3(newContext, true);
        // The job is returned right after start, without waiting for the block to finish.
        valueProvider3.start(StartMode.DEFAULT, valueProvider3, function2);
        return valueProvider3;
    }

    /**
     * Zero and negative levels are rejected; 1 is the smallest accepted value.
     */
    public static final void checkParallelism(int i) {
        if (i >= 1) {
            return;
        }
        BindingErrors.fail(StringFormats.format(i, "Expected positive parallelism level, but got "));
    }

    public static final FailureWrapper toFailure(Throwable th) {
        // Dereferences the argument so a null throwable fails here, not later when the wrapper is
        // unwrapped.
        th.getClass();
        return new FailureWrapper(th);
    }

    public static int getStateColor(ColorStateList colorStateList, int[] iArr) {
        // A null list yields colour 0, whose alpha is 0 and stays 0 after doubling.
        int colorForState = colorStateList != null ? colorStateList.getColorForState(iArr, colorStateList.getDefaultColor()) : 0;
        // Doubles the alpha and caps it at 255, e.g. alpha 96 becomes 192 and alpha 160 becomes
        // 255.
        return ColorHelper.withAlpha(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SampleDataState sampleDataState = SampleDataState.getInstance(context);
        GoogleSignInAccount account;
        // Read under the instance's monitor so it pairs with writers that lock the same object.
        synchronized (sampleDataState) {
            account = (GoogleSignInAccount) sampleDataState.account;
        }
        return account;
    }

    public static boolean isUserUnlocked2(Context context) {
        // UserManager.isUserUnlocked exists only from API level 24, so callers must be on that
        // level or newer.
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    public abstract boolean casListeners(SettableFutureBase abstractFuture, ListenerNode listener, ListenerNode listener2);

    public abstract boolean casNext(SettableFutureBase abstractFuture, WaiterNode waiter, WaiterNode waiter2);

    public abstract boolean casValue(SettableFutureBase abstractFuture, Object obj, Object obj2);

    public abstract void setNext(WaiterNode waiter, WaiterNode waiter2);

    public abstract void setOffsets(OffsetHolder offsetHolder, float f, float f2);

    public abstract void setThread(WaiterNode waiter, Thread thread);

    /**
     * Mask bit 0 selects the empty context and bit 1 selects DEFAULT start, standing for omitted
     * arguments.
     */
    public static DeferredJob async(ScopeProvider coroutineScope, CoroutineJob coroutineJob, StartMode coroutineStart, SuspendBlock function2, int i) {
        if ((i & 1) != 0) {
            coroutineJob = EmptyContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = StartMode.DEFAULT;
        }
        CoroutineJob newContext = CoroutineContexts.newContext(coroutineScope, coroutineJob);
        // LAZY gets its own job type so the block can wait until something starts it. Every other
        // mode uses a plain deferred job.
        DeferredJob lazyCoroutine = coroutineStart == StartMode.LAZY ? new LazyDeferredJob(newContext, function2) : new DeferredJob(newContext, true);
        lazyCoroutine.start(coroutineStart, lazyCoroutine, function2);
        return lazyCoroutine;
    }

    public static ValueSupplier memoize(ValueSupplier supplier) {
        // Suppliers that already cache are returned unchanged so they are never wrapped twice.
        // Serializable ones keep that property through the serializable wrapper.
        if (!(supplier instanceof CachingSupplier)) {
            if (supplier instanceof SerializableCachingSupplier) {
                return supplier;
            }
            if (supplier instanceof Serializable) {
                return new SerializableCachingSupplier(supplier);
            }
            return new CachingSupplier(supplier);
        }
        return supplier;
    }

    public static void setEditorSurroundingText(EditorInfo editorInfo, CharSequence charSequence, int i, int i2) {
        // Extras may be absent on a fresh EditorInfo, so they are created on demand.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // A SpannableStringBuilder copy is stored, so later edits to the caller's text do not show
        // through. Null text is stored as null.
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequence != null ? new SpannableStringBuilder(charSequence) : null);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }

    /**
     * Rethrows the cause of a FailureWrapper, checked or not, without declaring it. Any other
     * value, including null, returns quietly.
     */
    public static final void throwIfFailed(Object obj) {
        try {
            if (obj instanceof FailureWrapper) {
                throw ((FailureWrapper) obj).cause;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final Object withContext(CoroutineJob coroutineJob, SuspendBlock function2, ResumeCallback continuation) {
        try {
            CoroutineJob coroutineJob2;
            Object startCoroutineUndispatched;
            CoroutineJob context = continuation.getContext();
            // If folding the added context yields false, a plain plus is enough. Otherwise the two
            // contexts are merged element by element.
            if (!((Boolean) coroutineJob.fold(Boolean.FALSE, new FoldFunction(2))).booleanValue()) {
                coroutineJob2 = context.plus(coroutineJob);
            } else {
                coroutineJob2 = CoroutineContexts.mergeContexts(context, coroutineJob, false);
            }
            CoroutineChecks.checkCoroutineContext(coroutineJob2);
            // An unchanged context lets the block run in place with no dispatch.
            if (coroutineJob2 == context) {
                SameContextCoroutine sameContextCoroutine = new SameContextCoroutine(continuation, coroutineJob2);
                startCoroutineUndispatched = BitmapUtils.startCoroutineUndispatched(sameContextCoroutine, sameContextCoroutine, function2);
            } else {
                DispatcherKey dispatcherKey = DispatcherKey.KEY;
                // Same dispatcher: the block still runs in place, but with thread-context elements
                // switched in.
                if (KotlinChecks.areEqual(coroutineJob2.get(dispatcherKey), context.get(dispatcherKey))) {
                    ThreadContextCoroutine threadContextCoroutine = new ThreadContextCoroutine(continuation, coroutineJob2);
                    CoroutineJob coroutineJob3 = threadContextCoroutine.context;
                    Object updateThreadContext = ViewFinder.updateThreadContext(coroutineJob3, null);
                    try {
                        startCoroutineUndispatched = BitmapUtils.startCoroutineUndispatched(threadContextCoroutine, threadContextCoroutine, function2);
                    } finally {
                        ViewFinder.restoreThreadContext(coroutineJob3, updateThreadContext);
                    }
                } else {
                    // Different dispatcher: the block is started through the new context's
                    // dispatcher, and the caller may have to suspend.
                    ResumableContinuation resumableContinuation = new ResumableContinuationImpl(continuation, coroutineJob2);
                    try {
                        BitmapLoader.dispatch(DebugStrings.intercept(((ContinuationFunction) function2).invoke(resumableContinuation, resumableContinuation)), VoidValue.INSTANCE);
                    } catch (Throwable th) {
                        // A start failure is also delivered to the continuation before it
                        // propagates.
                        resumableContinuation.resumeWithException(new FailureWrapper(th));
                        throw th;
                    }
                    AtomicIntegerFieldUpdater stateUpdater = ResumableContinuationImpl.STATE_UPDATER;
                    // State 0 means undecided, 1 suspended and 2 resumed. The CAS from 0 to 1
                    // races against a resume that may already have happened.
                    do {
                        int i = stateUpdater.get(resumableContinuation);
                        if (i != 0) {
                            // The block already finished, so its result is returned inline and a
                            // failure result is rethrown.
                            if (i == 2) {
                                Object unbox = JobCancelled.unbox(JobRef.STATE.get(resumableContinuation));
                                if (unbox instanceof ErrorResult) {
                                    throw ((ErrorResult) unbox).cause;
                                }
                                return unbox;
                            }
                            CoroutineErrorHelper.warn("Already suspended");
                            return null;
                        }
                    } while (!stateUpdater.compareAndSet(resumableContinuation, 0, 1));
                    // The CAS won, so a later resume will deliver the result to the caller.
                    return SuspendMarker.COROUTINE_SUSPENDED;
                }
            }
            return startCoroutineUndispatched;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Output is C-style escaped text: printable ASCII is copied, quotes and backslash get a
     * backslash, and control bytes use letter escapes.
     */
    public static String escapeBytes(byte[] bArr) {
        StringBuilder sb = new StringBuilder(bArr.length);
        for (int i = 0; i < bArr.length; i++) {
            byte b = bArr[i];
            if (b != 34) {
                if (b != 39) {
                    if (b != 92) {
                        switch (b) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                // Bytes at 0x80 and above are negative in Java, so the b < 32 test
                                // also routes them to octal.
                                if (b < 32 || b > 126) {
                                    // Three-digit octal escape
                                    sb.append('\\');
                                    // The top digit keeps only 2 bits because a byte holds 8. For
                                    // example, byte -56 (0xC8) gives "\310".
                                    sb.append((char) (((b >>> 6) & 3) + 48));
                                    sb.append((char) (((b >>> 3) & 7) + 48));
                                    sb.append((char) ((b & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) b);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    public static LazyInstance loadExtensionRegistry() {
        ClassLoader classLoader = ResultsKt.class.getClassLoader();
        // When the loader class cannot be found, the lookup falls through to the service list
        // below.
        if (LazyInstance.class.equals(LazyInstance.class)) {
            lookup: {
                Class loaderClass;
                try {
                    loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
                } catch (ClassNotFoundException unused) {
                    break lookup;
                }
                try {
                    if (loaderClass.getConstructor(null).newInstance(null) != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                throw null;
            }
        }
        Iterator it;
        try {
            it = Arrays.asList(new ResultsKt[0]).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            try {
                if (it.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e2) {
                Logger.getLogger(RegistryLoader.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(LazyInstance.class.getSimpleName()), e2);
                continue;
            }
            throw null;
        }
        // One registry is returned as is, none gives null, and several are merged through the
        // static combine method.
        if (arrayList.size() == 1) {
            return (LazyInstance) arrayList.get(0);
        }
        if (arrayList.size() == 0) {
            return null;
        }
        try {
            return (LazyInstance) LazyInstance.class.getMethod("combine", Collection.class).invoke(null, arrayList);
        } catch (ReflectiveOperationException e3) {
            throw new IllegalStateException(e3);
        }
    }

    public static boolean isLeadByte(byte b) {
        // UTF-8 continuation bytes are 0x80..0xBF, which is -128..-65 as signed bytes, so anything
        // greater starts a character.
        return b > -65;
    }

    public static final Object runBlocking(CoroutineJob coroutineJob, SuspendBlock function2) {
        try {
            ErrorResult errorResult;
            CoroutineJob mergeContexts;
            EmptyContext emptyContext;
            ThreadEventLoop blockingEventLoop;
            Thread currentThread = Thread.currentThread();
            DispatcherKey dispatcherKey = DispatcherKey.KEY;
            // With no dispatcher in the given context, the thread's own event loop runs the
            // coroutine. Otherwise the thread-local loop, if any, is only pumped while waiting.
            if (((FailureResult) coroutineJob.get(dispatcherKey)) == null) {
                blockingEventLoop = EventLoopHolder.currentEventLoop();
                emptyContext = EmptyContext.INSTANCE;
                mergeContexts = CoroutineContexts.mergeContexts(emptyContext, coroutineJob.plus(blockingEventLoop), true);
                MainDispatcherHandle mainDispatcherHandle = DispatcherProvider.MAIN;
                // When no dispatcher is present after merging, the main dispatcher handle becomes
                // the default.
                if (mergeContexts != mainDispatcherHandle && mergeContexts.get(dispatcherKey) == null) {
                    mergeContexts = mergeContexts.plus(mainDispatcherHandle);
                }
            } else {
                emptyContext = EmptyContext.INSTANCE;
                blockingEventLoop = (ThreadEventLoop) EventLoopHolder.THREAD_LOCAL.get();
                mergeContexts = CoroutineContexts.mergeContexts(emptyContext, coroutineJob, true);
                MainDispatcherHandle mainDispatcherHandle2 = DispatcherProvider.MAIN;
                if (mergeContexts != mainDispatcherHandle2 && mergeContexts.get(dispatcherKey) == null) {
                    mergeContexts = mergeContexts.plus(mainDispatcherHandle2);
                }
            }
            ThreadUnparkContinuation unparkContinuation = new ThreadUnparkContinuation(mergeContexts, currentThread, blockingEventLoop);
            unparkContinuation.start(StartMode.DEFAULT, unparkContinuation, function2);
            ThreadEventLoop blockingEventLoop2 = unparkContinuation.result;
            // The loop is retained for the whole wait and released in the finally block, even on
            // interrupt.
            if (blockingEventLoop2 != null) {
                int i = ThreadEventLoop.CLASS_INIT;
                blockingEventLoop2.retain(false);
            }
            completed: {
                try {
                    // Thread.interrupted clears the flag, so an interrupt ends the wait only once.
                    while (!Thread.interrupted()) {
                        // The park time comes from the event loop's next task. With no loop, the
                        // thread parks until unparked on completion.
                        long parkTime = blockingEventLoop2 != null ? blockingEventLoop2.getParkTime() : Long.MAX_VALUE;
                        if (unparkContinuation.isCompleted()) {
                            break completed;
                        }
                        LockSupport.parkNanos(unparkContinuation, parkTime);
                    }
                    // Interruption fails the coroutine with the same exception that is then thrown
                    // to the caller.
                    InterruptedException interruptedException = new InterruptedException();
                    unparkContinuation.completeExceptionally(interruptedException);
                    throw interruptedException;
                } finally {
                    if (blockingEventLoop2 != null) {
                        int i2 = ThreadEventLoop.CLASS_INIT;
                        blockingEventLoop2.release(false);
                    }
                }
            }
            // After completion the stored state is unwrapped, and a failure is rethrown instead of
            // returned.
            Object unbox = JobCancelled.unbox(JobRef.STATE.get(unparkContinuation));
            errorResult = unbox instanceof ErrorResult ? (ErrorResult) unbox : null;
            if (errorResult != null) {
                throw errorResult.cause;
            }
            return unbox;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static ColorStateList nonNullColorStateList(ColorStateList colorStateList) {
        // Null becomes a single-colour list of 0, which is fully transparent.
        return colorStateList != null ? colorStateList : ColorStateList.valueOf(0);
    }

    /**
     * The unchecked generic cast is erased, so checked throwables escape undeclared. The return
     * type lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
