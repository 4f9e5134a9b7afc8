/*
 * Static helpers used across the app: coroutine launch and async with Kotlin-style default masks,
 * wrapping and rethrowing of failures in coroutine results, color-state and editor-info helpers,
 * protobuf-style byte escaping, and a lookup for a generated extension registry. The abstract
 * compare-and-set and store methods are hooks that a concrete subclass supplies for a future's
 * listener list, waiter chain and value. TextFormatter calls escapeBytes when it writes string and
 * byte fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.UserManager;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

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

public abstract class ResultsKt {
    /**
     * Fixed state sets to pass to ColorStateList.getColorForState, for example through
     * getStateColor.
     */
    public static final int[] statePressed = {android.R.attr.state_pressed};
    public static final int[] stateFocused = {android.R.attr.state_focused};
    public static final int[] stateSelectedPressed = {android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] stateSelected = {android.R.attr.state_selected};
    public static final SharedEncoder SHARED_ENCODER = new SharedEncoder(3);

    /**
     * The mask works like Kotlin default arguments. Bit 1 replaces the context with
     * EmptyCoroutineContext and bit 2 replaces the start mode with DEFAULT, so i = 3 ignores both
     * passed values and i = 0 uses them as given.
     */
    public static Job launch(CoroutineScope coroutineScope, CoroutineContext coroutineJob, CoroutineStart coroutineStart, Function2 function2, int i) {
        if ((i & 1) != 0) {
            coroutineJob = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(coroutineScope, coroutineJob, coroutineStart, function2);
    }

    /**
     * Accepts 1 and above. A level of 0 or below goes to BindingErrors.fail, with the value added
     * to the message.
     */
    public static final void checkParallelism(int i) {
        if (i >= 1) {
            return;
        }
        BindingErrors.fail(StringFormats.format(i, "Expected positive parallelism level, but got "));
    }

    /**
     * Calling getClass() dereferences th, so a null throwable fails here before any wrapper is
     * built.
     */
    public static final FailureWrapper toFailure(Throwable th) {
        th.getClass();
        return new FailureWrapper(th);
    }

    /**
     * Looks up the color for the given state, falling back to the list's default, and doubles its
     * alpha up to a cap of 255. Alpha 100 becomes 200 and alpha 200 becomes 255. A null list gives
     * color 0, whose alpha of 0 stays 0.
     */
    public static int getStateColor(ColorStateList colorStateList, int[] iArr) {
        int colorForState = colorStateList != null ? colorStateList.getColorForState(iArr, colorStateList.getDefaultColor()) : 0;
        return ColorHelper.withAlpha(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SampleDataState sampleDataState = SampleDataState.getInstance(context);
        GoogleSignInAccount account;
        // Reading inside the instance's monitor orders this read with any writer that synchronizes
        // on the same object.
        synchronized (sampleDataState) {
            account = (GoogleSignInAccount) sampleDataState.account;
        }
        return account;
    }

    public static boolean isUserUnlocked2(Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    /**
     * Subclasses supply these compare-and-set and plain store operations for a future's listener
     * list, waiter chain and result value; setOffsets does the same for an OffsetHolder.
     */
    public abstract boolean casListeners(SettableFutureBase abstractFuture, ListenerNode listener, ListenerNode listener2);

    public abstract boolean casNext(SettableFutureBase abstractFuture, WaiterNode waiter, WaiterNode waiter2);

    public abstract boolean casValue(SettableFutureBase abstractFuture, Object obj, Object obj2);

    public abstract void setNext(WaiterNode waiter, WaiterNode waiter2);

    public abstract void setOffsets(OffsetHolder offsetHolder, float f, float f2);

    public abstract void setThread(WaiterNode waiter, Thread thread);

    /**
     * Uses the same default mask as launch. The returned Deferred carries the block's result or
     * failure to whoever awaits it.
     */
    public static Deferred async(CoroutineScope coroutineScope, CoroutineContext coroutineJob, CoroutineStart coroutineStart, Function2 function2, int i) {
        if ((i & 1) != 0) {
            coroutineJob = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        // LAZY makes the block wait until something starts or awaits it.
        return BuildersKt.async(coroutineScope, coroutineJob, coroutineStart, function2);
    }

    /**
     * Wraps a supplier so its value is cached, and keeps Serializable suppliers serializable. A
     * supplier that is already a caching wrapper of either kind is returned as it is, so repeated
     * memoize calls never stack wrappers.
     */
    public static ValueSupplier memoize(ValueSupplier supplier) {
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
        // Extras are created only when absent. Existing extras are kept, and only the three keys
        // below are overwritten.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        // The text is copied into a SpannableStringBuilder, so later edits to the caller's text do
        // not change the stored copy, and null is stored as null. The keys are the
        // EditorInfoCompat ones, so androidx readers find them.
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", charSequence != null ? new SpannableStringBuilder(charSequence) : null);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", i);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", i2);
    }

    /**
     * Only a FailureWrapper throws. Its stored cause is rethrown through sneakyThrow, so checked
     * exceptions pass without being declared; any other value returns quietly.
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

    /**
     * Rethrows the failure a coroutine step was resumed with, Kotlin's Result failure or a
     * FailureWrapper; any other value returns quietly.
     */
    public static final void throwOnFailure(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        throwIfFailed(obj);
    }

    /**
     * Runs the block in the given context and returns its result, or COROUTINE_SUSPENDED when the
     * caller has to wait for it (kotlinx's withContext).
     */
    public static final Object withContext(CoroutineContext coroutineJob, Function2 function2, Continuation continuation) {
        return BuildersKt.withContext(coroutineJob, function2, continuation);
    }

    /**
     * Escapes bytes in C style. Quote, apostrophe and backslash get a backslash, bytes 7 to 13 get
     * their letter escapes, printable ASCII from 32 to 126 is copied as is, and every other byte
     * becomes a three-digit octal escape.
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
                                // Negative bytes also take this branch, because they are below 32.
                                // Example: byte 0xC3 (-61 signed) gives the digits 3, 0 and 3, so
                                // \303 is appended. Masking with 3 and 7 keeps only the low eight
                                // bits despite sign extension.
                                if (b < 32 || b > 126) {
                                    // Three-digit octal escape
                                    sb.append('\\');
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

    /**
     * Looks for a generated extension-registry loader class. When that class is absent, control
     * leaves the lookup block, the loop runs over an empty array, the list stays empty and null is
     * returned. A single entry is returned directly, several entries are merged through the static
     * combine(Collection), and reflective failures become IllegalStateException.
     */
    public static LazyInstance loadExtensionRegistry() {
        ClassLoader classLoader = ResultsKt.class.getClassLoader();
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
                // A loader that fails to load is logged at SEVERE and skipped, so the rest of the
                // lookup continues.
                Logger.getLogger(RegistryLoader.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(LazyInstance.class.getSimpleName()), e2);
                continue;
            }
            throw null;
        }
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

    /**
     * Returns true unless the byte is a UTF-8 continuation byte, 0x80 to 0xBF (-128 to -65
     * signed). For example, 'A' (65) and 0xC3 (-61) are lead bytes and 0x80 (-128) is not.
     */
    public static boolean isLeadByte(byte b) {
        return b > -65;
    }

    /**
     * Runs the block on the calling thread until it completes and returns its result, rethrowing its
     * failure (kotlinx's runBlocking); an interrupt of the waiting thread is rethrown undeclared.
     */
    public static final Object runBlocking(CoroutineContext coroutineJob, Function2 function2) {
        try {
            return BuildersKt.runBlocking(coroutineJob, function2);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Null becomes a list holding only color 0, which is fully transparent, so callers never
     * receive null.
     */
    public static ColorStateList nonNullColorStateList(ColorStateList colorStateList) {
        return colorStateList != null ? colorStateList : ColorStateList.valueOf(0);
    }

    /**
     * The cast to T is erased at run time, so any throwable, checked or not, is thrown without a
     * throws clause. The RuntimeException return type lets callers write throw sneakyThrow(...),
     * so the compiler treats the branch as ending there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
