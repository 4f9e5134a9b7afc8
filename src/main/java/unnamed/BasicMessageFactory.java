/*
 * Looks up a MessageInfo by class in a thread-safe map. register adds or replaces an entry,
 * supports tests whether one exists, and factoryFor returns it or throws. Kind 1 behaves as empty
 * and rejects every class, while any other kind, not only 0, acts as the registry.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Message layouts by class. Kind 0 (INSTANCE) knows the classes registered with it; kind 1 is the
 * empty factory that supports no class.
 */
public final class BasicMessageFactory implements MessageFactory {
    public static final BasicMessageFactory INSTANCE = new BasicMessageFactory(0);
    public final int kind;
    private final Map<Class, MessageInfo> infos = new ConcurrentHashMap<>();

    public BasicMessageFactory(int kind) {
        this.kind = kind;
    }

    public void register(Class cls, MessageInfo info) {
        if (kind == 1) {
            throw new UnsupportedOperationException("The empty factory holds no message types");
        }
        infos.put(cls, info);
    }

    @Override
    public boolean supports(Class cls) {
        return kind != 1 && infos.containsKey(cls);
    }

    @Override
    public MessageInfo factoryFor(Class cls) {
        MessageInfo info = kind == 1 ? null : infos.get(cls);
        if (info == null) {
            // The same exception is thrown for a class that was never registered and, on kind 1,
            // for every class.
            throw new IllegalStateException("Unsupported message type: " + cls.getName());
        }
        return info;
    }
}
