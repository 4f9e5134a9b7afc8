/*
 * A resettable counter holding an AtomicLong that starts at 2147483647 and drops to 0 on reset.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public final class ResettableLongCounter extends ResettableCounter {

    public static final CounterFactory defaultInstance = new CounterFactory(0);
    public final AtomicLong value = new AtomicLong(2147483647L);

    @Override
    public final void reset() {
        // The set is atomic, so readers on other threads see either the old value or 0.
        this.value.set(0L);
    }
}
