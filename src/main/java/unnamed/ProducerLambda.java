/*
 * target is read only when get runs, not when the lambda is made.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The owner producers of a fragment's lazy view model (Kotlin's {@code by viewModels()}): kind 10
 * gives the fragment itself, the default owner; kind 11 asks the owner producer it wraps.
 */
public final class ProducerLambda extends BaseLambda {
    public final int kind;
    public final Object target;

    public ProducerLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        // Any kind other than 10 treats target as a Function0 and delegates to it; a target of
        // another type throws ClassCastException here.
        if (kind == 10) {
            return target;
        }
        return ((Function0<?>) target).invoke();
    }
}
