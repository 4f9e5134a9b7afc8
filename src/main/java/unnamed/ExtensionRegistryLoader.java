/*
 * Probes once, when the class loads, whether the full protobuf registry class can be found by
 * name, and keeps the Class or null in a static field.
 */
package unnamed;

/**
 * The full protobuf extension registry class, when the full protobuf runtime is present (null
 * otherwise, leaving the lite registry in use).
 */
public final class ExtensionRegistryLoader {
    public static final Class<?> registryClass = find();

    private ExtensionRegistryLoader() {
    }

    private static Class<?> find() {
        try {
            // The class is looked up by name rather than referenced directly, so it does not have
            // to be present to build or load this class.
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
