/*
 * Initializer whose doInitialize does nothing and always returns false.
 */
package unnamed;

public final class NoOpInitializer extends Initializer {
    public NoOpInitializer(InitializerOwner owner) {
        super(owner);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }
}
