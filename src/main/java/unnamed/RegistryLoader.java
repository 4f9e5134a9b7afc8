/*
 * Static entry point that hands out LazyInstance's shared instance; the class itself is never
 * instantiated.
 */
package unnamed;

/**
 * Loads the protobuf extension registry once (through LazyInstance); failures to load one are
 * logged under this class's name.
 */
public final class RegistryLoader {
    private RegistryLoader() {
    }

    public static LazyInstance load() {
        return LazyInstance.getInstance();
    }
}
