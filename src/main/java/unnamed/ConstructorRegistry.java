/*
 * Holds cv1 entries keyed by gv1 inside an hv1 kept in an AtomicReference. The synchronized
 * register copies the current hv1 into a bh1, edits that copy's map and sets a new hv1, so readers
 * of the reference get either the old object or the new one.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ConstructorRegistry {
    public static final ConstructorRegistry DEFAULT_REGISTRY = new ConstructorRegistry();
    public final AtomicReference registry;

    public ConstructorRegistry() {
        this.registry = new AtomicReference<>(new hv1(new bh1(6)));
    }

    public final synchronized void register(cv1 primitiveConstructor) {
        bh1 primitives = new bh1((hv1) this.registry.get());
        HashMap constructors = (HashMap) primitives.o;
        gv1 keyForMap = new gv1(primitiveConstructor.a, xu.class);
        if (!constructors.containsKey(keyForMap)) {
            constructors.put(keyForMap, primitiveConstructor);
        } else {
            cv1 existing = (cv1) constructors.get(keyForMap);
            // Registering the very same instance again passes; any other object under an existing
            // key reaches ky0.A with that key.
            if (!existing.equals(primitiveConstructor) || primitiveConstructor != existing) {
                ky0.A(keyForMap, "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ");
            }
        }
        this.registry.set(new hv1(primitives));
    }
}
