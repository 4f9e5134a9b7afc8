package unnamed;

/**
 * Lazily supplies a d03 factory, preferring the held value's own factory over the owner's.
 */
public final class LazyBinding extends v91 implements uv0 {
    public final int DEFAULT_CALL_TIMEOUT;
    public final fa1 valueHolder;
    public final BaseFragment owner;

    public LazyBinding(BaseFragment baseFragment, fa1 lazy, int i) {
        super(0);
        this.DEFAULT_CALL_TIMEOUT = i;
        this.owner = baseFragment;
        this.valueHolder = lazy;
    }

    /**
     * Uses the factory of valueHolder's value when that value is an n01 with a non-null factory,
     * and otherwise falls back to owner.b(). Both branches behave alike, so DEFAULT_CALL_TIMEOUT
     * does not change the result.
     */
    @Override
    public final Object a() {
        n01 factoryOwner = null;
        switch (this.DEFAULT_CALL_TIMEOUT) {
            case 0: {
                h03 storeOwner = (h03) this.valueHolder.getValue();
                if (storeOwner instanceof n01) {
                    factoryOwner = (n01) storeOwner;
                }
                if (factoryOwner != null) {
                    d03 factory = factoryOwner.b();
                    if (factory != null) {
                        return factory;
                    }
                }
                d03 defaultFactory = this.owner.b();
                return defaultFactory;
            }
            default: {
                h03 storeOwner = (h03) this.valueHolder.getValue();
                if (storeOwner instanceof n01) {
                    factoryOwner = (n01) storeOwner;
                }
                if (factoryOwner != null) {
                    d03 factory = factoryOwner.b();
                    if (factory != null) {
                        return factory;
                    }
                }
                d03 defaultFactory = this.owner.b();
                return defaultFactory;
            }
        }
    }
}
