package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's components by the interface they provide: one instance each.
 */
public final class ComponentRegistry {
    private final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public <T> void register(Class<T> type, T component) {
        if (components.putIfAbsent(type, component) != null) {
            throw new IllegalArgumentException("Multiple components provide " + type.getName());
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Class<T> type) {
        return (T) components.get(type);
    }
}
