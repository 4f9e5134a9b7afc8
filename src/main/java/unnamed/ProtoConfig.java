/*
 * Holds a configuration message built on GeneratedMessageBase, with a name, a mode, a repeated
 * list of Item, an optional Settings and several flags. Presence of singular fields is tracked in
 * bitField0, and the item list is copied before its first write. dynamicMethod supplies the
 * default instance, builders, parser and field info that callers request by code.
 */
package unnamed;

import java.util.List;

public final class ProtoConfig extends GeneratedMessageBase {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits as used here: 1 for mode, 2 for name, 8 for settings, 64 for flagL.
     */
    private int bitField0;
    private int mode;
    /**
     * Starts as the shared empty list; setItem swaps in a mutable copy before writing.
     */
    private ProtoList items = ProtoLists.EMPTY_LIST;
    private Settings settings;
    private String name = "";
    private boolean enabled;
    private boolean flagJ;
    private boolean flagK;
    private boolean flagL;

    public final boolean hasSettings() {
        return (this.bitField0 & 8) != 0;
    }

    public final String getName() {
        return this.name;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final Item getItems(int i) {
        return (Item) this.items.get(i);
    }

    public final boolean isFlagJ() {
        return this.flagJ;
    }

    public final Settings getSettings() {
        Settings settings = this.settings;
        // Never returns null: an unset settings reads as Settings' default instance, so use
        // hasSettings to tell them apart.
        return settings == null ? Settings.getDefaultInstance() : settings;
    }

    public final boolean isFlagK() {
        return this.flagK;
    }

    public final boolean isFlagL() {
        return this.flagL;
    }

    public final int getMode() {
        return this.mode;
    }

    public final boolean hasMode() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasFlagL() {
        return (this.bitField0 & 64) != 0;
    }

    public final void setName(String str) {
        this.bitField0 |= 2;
        this.name = str;
    }

    public final void setItem(int i, Item item) {
        ProtoList protoList = this.items;
        // The list must be a MutableList; if its mutable flag is off, a copy replaces it first so
        // the original list is left untouched.
        if (!((MutableList) protoList).mutable) {
            this.items = ListFactory.mutableCopy(protoList);
        }
        this.items.set(i, item);
    }

    @Override
    public final Object dynamicMethod(int i) {
        MessageParser messageParser;
        // The code minus one picks the result: 0 gives byte 1, 2 field info, 3 a new instance, 4 a
        // builder, 5 the default instance and 6 the parser; other codes throw a
        // NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoConfig();
            }
            if (i2 == 4) {
                return new ConfigBuilder(DEFAULT_INSTANCE);
            }
            if (i2 == 5) {
                return DEFAULT_INSTANCE;
            }
            if (i2 != 6) {
                throw null;
            }
            MessageParser messageParser2 = PARSER;
            if (messageParser2 != null) {
                return messageParser2;
            }
            synchronized (ProtoConfig.class) {
                messageParser = PARSER;
                if (messageParser == null) {
                    messageParser = new DefaultParser(DEFAULT_INSTANCE);
                    PARSER = messageParser;
                }
            }
            return messageParser;
        }
        Object[] objArr = {"", "", "", "", Item.class, "", "", "", "", ""};
        ProtoConfig protoConfig = DEFAULT_INSTANCE;
        return new RawMessageInfo(protoConfig, "", objArr);
    }

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        GeneratedMessageBase.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }
}
