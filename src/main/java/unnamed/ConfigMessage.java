/*
 * Holds a message whose only state is a string-keyed map of ConfigValue entries, with one shared
 * default instance registered with LiteMessage when the class loads. dispatch answers the base
 * class's numbered requests: a byte, message info, a new instance, a builder, the default
 * instance, or a parser created on first use. The map starts as the shared LiteMap.EMPTY and is
 * swapped for a mutable copy only when getMutableValuesMap is first called.
 */
package unnamed;

public final class ConfigMessage extends LiteMessage {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private LiteMap valuesMap = LiteMap.EMPTY;

    static {
        ConfigMessage configMessage = new ConfigMessage();
        DEFAULT_INSTANCE = configMessage;
        LiteMessage.registerDefault(ConfigMessage.class, configMessage);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        MessageParser result;
        // Requests are shifted down by one, so request 1 returns the byte 1 and request 7 returns
        // the parser; requests 2, 8 and above, and anything below 1 reach the throw.
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            Object[] objects = {"", ConfigEntryDefaults.ENTRY};
            return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (method == 3) {
            return new ConfigMessage();
        }
        if (method == 4) {
            return new ConfigMessageBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        if (method != 6) {
            throw null;
        }
        // The volatile field is read once without a lock; only while it is still null does the
        // code lock the class and check again, so concurrent first callers all receive the same
        // DefaultParser.
        MessageParser current = parser;
        if (current != null) {
            return current;
        }
        synchronized (ConfigMessage.class) {
            result = parser;
            if (result == null) {
                result = new DefaultParser(DEFAULT_INSTANCE);
                parser = result;
            }
        }
        return result;
    }

    public final ConfigValue findByName(String key, ConfigValue defaultValue) {
        // getClass on the key throws NullPointerException for a null key before any lookup.
        key.getClass();
        ConfigValue value = (ConfigValue) this.valuesMap.get(key);
        return value == null ? defaultValue : value;
    }

    public final LiteMap getMutableValuesMap() {
        LiteMap map = this.valuesMap;
        // Copy on write: a map not marked mutable, such as the shared EMPTY map, is replaced by a
        // mutable copy before being returned, so writes never reach a map other messages may hold.
        if (!map.mutable) {
            this.valuesMap = map.mutableCopy();
        }
        return this.valuesMap;
    }
}
