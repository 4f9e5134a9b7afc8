/*
 * Wraps a native pointer value. A single static NativeSharedCounter is shared by all instances.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class NativeCounterHandle {
    public static final NativeSharedCounter SHARED_COUNTER = new NativeSharedCounter();
    public final long nativePointer;

    public NativeCounterHandle(long l) {
        this.nativePointer = l;
    }

}
