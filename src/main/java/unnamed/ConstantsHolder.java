package unnamed;

public abstract class ConstantsHolder {

    // Loading this class forces the shared registry to initialize
    static {
        SharedRegistry.INSTANCE.ensureInitialized();
    }

    public static final int NONE = 0;

    /** The shared default instance. */
    public static final ConstantsHolder instance = new ConstantsHolder() {
    };

    /** A random number from 0 (inclusive) to bound (exclusive), from the shared random source. */
    public int scale(int bound) {
        return SharedRegistry.INSTANCE.random().nextInt(bound);
    }
}
