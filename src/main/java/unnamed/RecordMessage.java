/*
 * Holds a record made of a name, binary data, a description, an enabled flag, a timestamp, a list
 * of item messages and a list of string tags, built on a lite message runtime. A single default
 * instance is registered with LiteMessage when the class loads, and it backs newBuilder, the
 * parser and dynamicMethod. Setters reject null objects through getClass and mark a presence bit.
 * Both lists start as one shared immutable empty list and are copied to mutable form on the first
 * add.
 */
package unnamed;

public final class RecordMessage extends LiteMessage {
    private static final RecordMessage DEFAULT_INSTANCE = new RecordMessage();
    private static volatile MessageParser PARSER;
    /**
     * Presence bits set by the setters: 1 for name, 2 for data, 4 for description, 8 for enabled
     * and 0x10 for timestamp. Only the data bit is read, by hasData; the lists have no bit.
     */
    private int bitField0;
    private ByteData data;
    private String description;
    private boolean enabled;
    private MessageList items;
    private String name;
    private MessageList tags;
    private long timestamp;

    static {
        LiteMessage.registerDefaultInstance(RecordMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Strings and data start as empty values rather than null. Both lists start as the same empty
     * list, which adds never change in place because they copy it first.
     */
    public RecordMessage() {
        this.name = "";
        this.data = ByteData.EMPTY;
        this.description = "";
        MessageList emptyList = ArrayMessageList.EMPTY;
        this.items = emptyList;
        this.tags = emptyList;
    }

    public static RecordMessageBuilder newBuilder() {
        return (RecordMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Copy-on-write: while the list is the immutable shared one, it is replaced by a mutable copy
     * before the add, so the shared empty list is never modified.
     */
    public final void addItem(ItemMessage item) {
        MessageList list = this.items;
        if (!((AbstractMessageList) list).isMutable) {
            this.items = ListCopies.mutableCopy(list);
        }
        this.items.add(item);
    }

    public final void addTag(String tag) {
        tag.getClass();
        MessageList list = this.tags;
        if (!((AbstractMessageList) list).isMutable) {
            this.tags = ListCopies.mutableCopy(list);
        }
        this.tags.add(tag);
    }

    @Override
    public final Object dynamicMethod(int n) {
        int n2 = n - 1;
        if (n2 != 0) {
            if (n2 != 2) {
                if (n2 != 3) {
                    if (n2 != 4) {
                        if (n2 != 5) {
                            if (n2 != 6) {
                                throw null;
                            }
                            // Creates the shared parser once, with double-checked locking.
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                // The second read inside the lock lets only one of several racing
                                // threads create the parser. PARSER is volatile, so other threads
                                // see the published instance fully built.
                                synchronized (RecordMessage.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new DefaultParser(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new RecordMessageBuilder(DEFAULT_INSTANCE);
                }
                return new RecordMessage();
            }
            Object[] objectArray = {"", "", "", "", "", ItemMessage.class, "", "", ""};
            return new MessageInfo(DEFAULT_INSTANCE, "", objectArray);
        }
        return (byte) 1;
    }

    public final ByteData getData() {
        return this.data;
    }

    public final String getDescription() {
        return this.description;
    }

    public final MessageList getItemsList() {
        return this.items;
    }

    public final String getName() {
        return this.name;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean hasData() {
        return (this.bitField0 & 2) != 0;
    }

    public final void setData(LiteralByteData value) {
        value.getClass();
        this.bitField0 |= 2;
        this.data = value;
    }

    public final void setDescription(String value) {
        value.getClass();
        this.bitField0 |= 4;
        this.description = value;
    }

    public final void setEnabled(boolean value) {
        this.bitField0 |= 8;
        this.enabled = value;
    }

    public final void setName(String value) {
        value.getClass();
        this.bitField0 |= 1;
        this.name = value;
    }

    public final void setTimestamp(long value) {
        this.bitField0 |= 0x10;
        this.timestamp = value;
    }
}
