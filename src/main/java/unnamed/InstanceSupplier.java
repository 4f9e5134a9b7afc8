/*
 * Hands out one SuppliedValue, created in the constructor and wrapped in a LazyHolder; get returns
 * the holder's value field cast to SuppliedValue.
 */
package unnamed;

public final class InstanceSupplier implements ObjectProvider {
    public static final InstanceSupplier instance = new InstanceSupplier();
    public final LazyHolder lazyValue;

    public InstanceSupplier() {
        SuppliedValue init = new SuppliedValue();
        this.lazyValue = new LazyHolder(init);
    }

    @Override
    public final Object get() {
        return (SuppliedValue) this.lazyValue.value;
    }
}
