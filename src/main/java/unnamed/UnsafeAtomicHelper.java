/*
 * Performs the atomic updates for FutureBase through sun.misc.Unsafe, using field offsets resolved
 * once when the class loads. These cover the waiters, listeners and value fields of FutureBase and
 * the thread and next fields of Waiter. The CAS methods pass these offsets to UnsafeCas, while
 * setWaiterThread and setWaiterNext use plain stores. getWaiters and getListeners detach a whole
 * list by swapping in a tombstone.
 */
package unnamed;

import java.security.AccessController;
import java.security.PrivilegedActionException;

/**
 * Atomic helper based on {@link sun.misc.Unsafe}.
 *
 * <p>Static initialization of this class will fail if the {@link sun.misc.Unsafe} object cannot be
 * accessed.
 */
public final class UnsafeAtomicHelper extends DebugStrings {

    public static final sun.misc.Unsafe UNSAFE;
    public static final long waiterThreadOffset;
    public static final long waiterNextOffset;
    public static final long valueOffset;
    public static final long waitersOffset;
    public static final long listenersOffset;

    static {
        sun.misc.Unsafe unsafe = null;
        try {
            // If getUnsafe is refused with a SecurityException, the privileged UnsafeAction is
            // tried instead.
            unsafe = sun.misc.Unsafe.getUnsafe();
        } catch (SecurityException tryReflectionInstead) {
            try {
                unsafe =
                        (sun.misc.Unsafe) AccessController.doPrivileged(
                                new UnsafeAction());
            } catch (PrivilegedActionException e) {
                // After this failure unsafe stays null, so the first offset lookup below throws
                // and class initialization fails.
                KeyFormat.logError("Could not initialize intrinsics", e.getCause());
            }
        }
        try {
            Class<?> futureBase = FutureBase.class;
            // These field names must match the declared fields of FutureBase and Waiter, or
            // initialization ends in an AssertionError.
            waitersOffset = unsafe.objectFieldOffset(futureBase.getDeclaredField("p"));
            listenersOffset = unsafe.objectFieldOffset(futureBase.getDeclaredField("o"));
            valueOffset = unsafe.objectFieldOffset(futureBase.getDeclaredField("n"));
            waiterThreadOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("a"));
            waiterNextOffset = unsafe.objectFieldOffset(Waiter.class.getDeclaredField("b"));
            // Assigned only after every offset has resolved.
            UNSAFE = unsafe;
        } catch (NoSuchFieldException e) {
            KeyFormat.logThrowable(e);
            throw new AssertionError(e);
        }
    }

    @Override
    public final void setWaiterNext(Waiter waiter, Waiter newNext) {
        // A plain store, not a compare-and-swap.
        UNSAFE.putObject(waiter, waiterNextOffset, newNext);
    }

    @Override
    public final boolean casListeners(FutureBase future, Listener expect, Listener update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, listenersOffset, expect, update);
    }

    @Override
    public final void setWaiterThread(Waiter waiter, Thread newValue) {
        UNSAFE.putObject(waiter, waiterThreadOffset, newValue);
    }

    @Override
    public final boolean casWaiters(FutureBase future, Waiter expect, Waiter update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, waitersOffset, expect, update);
    }

    /**
     * Swaps in the waiter tombstone and returns the previous waiters.
     */
    @Override
    public final Waiter getWaiters(FutureBase future) {

        Waiter waitersField;
        // Retries when another thread changes p between the read and the CAS; if p already holds
        // TOMBSTONE, the loop exits without writing and returns TOMBSTONE.
        do {
            waitersField = future.p;
        } while (Waiter.TOMBSTONE != waitersField
                && !casWaiters(future, waitersField, Waiter.TOMBSTONE));



        return waitersField;
    }


    @Override
    public final boolean casValue(FutureBase future, Object expect, Object update) {
        return UnsafeCas.compareAndSwap(UNSAFE, future, valueOffset, expect, update);
    }

    /**
     * Swaps in the listener tombstone and returns the previous listeners.
     */
    @Override
    public final Listener getListeners(FutureBase future) {
        Listener listenersField;
        do {
            // Same scheme as getWaiters, applied to the listeners field o; if o already holds
            // Listener.TOMBSTONE, that value is returned unchanged.
            listenersField = future.o;
        } while (Listener.TOMBSTONE != listenersField
                && !casListeners(future, listenersField, Listener.TOMBSTONE));
        return listenersField;
    }
}
