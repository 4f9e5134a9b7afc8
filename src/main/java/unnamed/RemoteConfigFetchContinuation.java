/*
 * Coroutine body with two jobs chosen by kind: kind 0 tests a datastore State, and kind 1 logs a
 * failed remote-config fetch. apply calls create to build a fresh continuation of the same kind,
 * with the first argument as its payload. It then runs that continuation at once with Unit as the
 * resumed result.
 */
package unnamed;

import android.util.Log;

import androidx.datastore.core.Final;
import androidx.datastore.core.State;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RemoteConfigFetchContinuation extends BaseContinuation implements BinaryFunction {
    public Object payload;
    public final int kind;

    @Override
    public final Object apply(Object obj1, Object obj2) {
        switch (kind) {
            case 0:
                // Kind 0 returns the Boolean from the body to the caller. Kind 1 discards the
                // body's result and returns Unit.
                return ((RemoteConfigFetchContinuation) create((Continuation) obj2, (State) obj1)).invokeSuspend(Unit.INSTANCE);
            default:
                ((RemoteConfigFetchContinuation) create((Continuation) obj2, (String) obj1)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        switch (kind) {
            case 0:
                RemoteConfigFetchContinuation stateContinuation = new RemoteConfigFetchContinuation(2, completion, 0);
                stateContinuation.payload = value;
                return stateContinuation;
            default:
                RemoteConfigFetchContinuation logContinuation = new RemoteConfigFetchContinuation(2, completion, 1);
                logContinuation.payload = value;
                return logContinuation;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                // Rethrows the failure if the resumed result holds one, before the payload is
                // read.
                ResultsKt.throwIfFailed(result);
                // True while the state is anything other than Final.
                return !((State) payload instanceof Final);
            default:
                ResultsKt.throwIfFailed(result);
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + ((String) payload));
                return Unit.INSTANCE;
        }
    }


    public RemoteConfigFetchContinuation(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }
}
