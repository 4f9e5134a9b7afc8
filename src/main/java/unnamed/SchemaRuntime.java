/*
 * Keeps one schema per message class in a concurrent map, filled on first registration and shared
 * by every reader.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The protobuf runtime's cache of message schemas, one per message class.
 */
public final class SchemaRuntime {
    public static final SchemaRuntime INSTANCE = new SchemaRuntime();
    private final ConcurrentHashMap<Class, ProtoSchema> schemas = new ConcurrentHashMap<>();

    private SchemaRuntime() {
    }

    public ProtoSchema schemaFor(Class cls) {
        // Returns null for a class with no registered schema yet.
        return schemas.get(cls);
    }

    /** Registers schema for cls unless one is there; returns the one in use. */
    public ProtoSchema registerSchema(Class cls, ProtoSchema schema) {
        // putIfAbsent is atomic, so when two threads register the same class, both get back the
        // first schema stored.
        ProtoSchema previous = schemas.putIfAbsent(cls, schema);
        return previous != null ? previous : schema;
    }
}
