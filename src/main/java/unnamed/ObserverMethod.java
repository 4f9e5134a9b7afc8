/*
 * Pairs a reflected lifecycle callback with its argument shape; the constructor makes the method
 * accessible once, so later reflective calls need no access check.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * A lifecycle observer's callback method and how it is called: callType 0 with no argument, 1 with
 * the lifecycle owner, 2 with the owner and the event (ObserverRegistry.dispatch).
 */
public final class ObserverMethod {
    public final int callType;
    public final Method method;

    public ObserverMethod(int callType, Method method) {
        this.callType = callType;
        this.method = method;
        // Observer callbacks may be non-public.
        method.setAccessible(true);
    }
}
