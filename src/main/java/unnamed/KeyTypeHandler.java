/*
 * Base class for key-type handlers. Subclasses name the type, its material and its key factory,
 * and pass in the primitive factories.
 */
package unnamed;

import java.util.Map;

/**
 * Handles one key type: its type URL, the kind of key material its keys are, the factory making
 * new keys, and the factories of the primitives (Mac, Aead, ...) its keys give, by primitive class.
 */
public abstract class KeyTypeHandler {
    public final Map<Class, Object> primitiveFactories;

    protected KeyTypeHandler(Map<Class, Object> primitiveFactories) {
        this.primitiveFactories = primitiveFactories;
    }

    public abstract String getKeyType();

    public abstract KeyMaterialType keyMaterialType();

    public abstract ComponentBase keyFactory();

    @Override
    public String toString() {
        // Example: a subclass HmacHandler whose getKeyType returns u prints HmacHandler(u).
        return getClass().getSimpleName() + "(" + getKeyType() + ")";
    }
}
