package unnamed;

public abstract class ConstantsHolder {

    // Loading this class forces the shared registry to initialize
    static {
        SharedRegistry.INSTANCE.ensureInitialized();
    }

    public static final int NONE = 0;
}
