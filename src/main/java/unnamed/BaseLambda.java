/*
 * Adapts a Java get() to Kotlin's Function0, so a subclass can be passed wherever Kotlin expects a
 * no-argument function, such as a lazy initializer.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Base of the app's no-argument lambdas (Kotlin's Lambda of the given arity): invoking it returns
 * {@link #get()}.
 */
public abstract class BaseLambda extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
    public BaseLambda(int arity) {
        super(arity);
    }

    public abstract Object get();

    @Override
    public Object invoke() {
        return get();
    }
}
