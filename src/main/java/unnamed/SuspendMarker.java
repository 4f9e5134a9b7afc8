/*
 * Read once when the class loads; compare a result against it by reference to tell a suspension
 * from a real value.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The marker a suspend function returns when it suspends (Kotlin's COROUTINE_SUSPENDED).
 */
public final class SuspendMarker {

    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendMarker() {
    }
}
