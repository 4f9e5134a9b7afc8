/*
 * Bridges Kotlin's coroutine machinery to Java subclasses. The SuspendLambda's create(value,
 * completion) forwards to the abstract create with its arguments swapped. invoke builds a fresh
 * run that way and starts its body at once.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Base of the app's hand-written suspend lambdas: a Kotlin SuspendLambda (so launch and the
 * suspend calls inside it dispatch and resume it like a compiled suspend lambda) that can be
 * handed to a coroutine builder as the Function2 block. A subclass gives create (a fresh run for
 * a completion and the receiver) and invokeSuspend (the body as a state machine).
 */
public abstract class BaseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public BaseContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A fresh run of this lambda that completes into completion, with value as its receiver. */
    public abstract Continuation create(Continuation completion, Object value);

    /**
     * This is Kotlin's argument order, receiver first. It is final so every run is built by the
     * subclass's create(completion, value).
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(completion, value);
    }

    /** Starts a fresh run on the receiver with the caller's continuation (what a call of the lambda does). */
    @Override
    public Object invoke(Object receiver, Object continuation) {
        // create must return a BaseContinuation, or this cast throws ClassCastException. The body
        // starts with Unit as its resume value and returns COROUTINE_SUSPENDED if it suspends,
        // otherwise its result.
        return ((BaseContinuation) create((Continuation) continuation, receiver)).invokeSuspend(Unit.INSTANCE);
    }
}
