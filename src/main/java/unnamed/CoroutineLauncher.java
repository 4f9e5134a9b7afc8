/*
 * Adapts kotlinx's builders to Java call sites, which pass nulls and a mask instead of leaving
 * arguments out, and turns raw step results into thrown failures. launch and async fill in
 * defaults and then delegate to BuildersKt. switchContext and withContext are the same call under
 * two names, and checkResult backs throwOnFailure and throwIfFailed. The Java code reaches all of
 * this through static calls, so nothing here holds state.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Coroutine builders (kotlinx BuildersKt) as the Java code calls them. The int argument of launch
 * and async is Kotlin's default-argument mask: bit 0 means "no context given", bit 1 "no start
 * given", so (scope, null, null, block, 3) is launch(scope) { block }. A failed result value is a
 * {@link FailureResult} (a subclass) or Kotlin's own Result failure.
 */
public class CoroutineLauncher {

    protected CoroutineLauncher() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // Either the mask bit or a null context falls back to EmptyCoroutineContext, so mask 3
        // discards a context that was passed; getRandomPO passes mask 2 to keep its IO dispatcher.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        // The same rule applies to start: a null start or bit 1 set gives CoroutineStart.DEFAULT,
        // which schedules the block at once.
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Alias under the name Kotlin gives default-argument bridges, with identical behaviour.
     */
    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Deferred async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // Defaults are resolved exactly as in launch; the returned Deferred holds the block's
        // value.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.async(scope, context, start, block);
    }

    /** Runs block in context and returns its result, suspending the caller (withContext). */
    public static Object switchContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /**
     * Identical to switchContext.
     */
    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Rethrows the failure held by a Kotlin Result value, if it is one (ResultKt.throwOnFailure). */
    public static void checkResult(Object result) {
        // A FailureResult's cause is rethrown as it is, even a checked exception, before Kotlin's
        // own check runs; any other value goes to ResultKt.throwOnFailure, which throws only for a
        // Kotlin Result failure.
        if (result instanceof FailureResult) {
            CoroutineLauncher.<RuntimeException>sneakyThrow(((FailureResult) result).cause);
        }
        ResultKt.throwOnFailure(result);
    }

    /**
     * Alias of checkResult, as is throwIfFailed below.
     */
    public static void throwOnFailure(Object result) {
        checkResult(result);
    }

    public static void throwIfFailed(Object result) {
        checkResult(result);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void sneakyThrow(Throwable error) throws E {
        throw (E) error;
    }

    /** The Google account last signed in on this device, or null. */
    public static GoogleSignInAccount i(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }
}
