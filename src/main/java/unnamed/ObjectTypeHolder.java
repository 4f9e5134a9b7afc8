package unnamed;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ObjectTypeHolder {
    /**
     * Fallback conversion path with Object for every type and a single step.
     */
    public static final ConversionPath defaultSpec = new ConversionPath(Object.class, Object.class, Object.class, Collections.singletonList(new ConversionStep(Object.class, Object.class, Object.class, Collections.EMPTY_LIST, new DecimalConverter(9), null)), null);
    public final CompactMap cache = new CompactMap(0);
    /**
     * Holds at most one value at a time, swapped atomically between threads.
     */
    public final AtomicReference pendingValue = new AtomicReference();
}
