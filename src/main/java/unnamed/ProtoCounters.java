/*
 * Holds three enum-like numbers (kind, size mode and alignment mode) as raw ints and maps them to
 * 1-based values on read. dynamicMethod answers the same request codes as the other messages here,
 * lazily creating one shared parser.
 */
package unnamed;

public final class ProtoCounters extends GeneratedMessageBase {
    private static final ProtoCounters DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    /**
     * Raw stored numbers; the getters translate them and never return 0.
     */
    private int kind;
    private int sizeMode;
    private int alignMode;

    @Override
    public final Object dynamicMethod(int i) {
        MessageParser messageParser;
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoCounters();
            }
            if (i2 == 4) {
                return new ProtoBuilder(DEFAULT_INSTANCE);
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
            // Double-checked under the class lock, so concurrent first callers share one parser.
            synchronized (ProtoCounters.class) {
                messageParser = PARSER;
                if (messageParser == null) {
                    messageParser = new DefaultParser(DEFAULT_INSTANCE);
                    PARSER = messageParser;
                }
            }
            return messageParser;
        }
        Object[] objArr = {"", "", FieldTypes.KIND_FIELD, "", FieldTypes.SIZE_FIELD, "", FieldTypes.ALIGN_FIELD};
        ProtoCounters protoCounters = DEFAULT_INSTANCE;
        return new RawMessageInfo(protoCounters, "", objArr);
    }

    public final int getKind() {
        // A mapped value of 0 is reported as 1.
        int forNumber = FlowFactory.forNumber(this.kind);
        return forNumber == 0 ? 1 : forNumber;
    }

    public final int getSizeMode() {
        // Maps 0 to 1, 1 to 2 and 2 to 3; any other number first maps to 0 and is then reported as
        // 1, e.g. 7 reads as 1.
        int i = this.sizeMode;
        int i2 = 1;
        if (i != 0) {
            i2 = i != 1 ? i != 2 ? 0 : 3 : 2;
        }
        return i2 == 0 ? 1 : i2;
    }

    public final int getAlignMode() {
        // Same mapping as getSizeMode.
        int i = this.alignMode;
        int i2 = 1;
        if (i != 0) {
            i2 = i != 1 ? i != 2 ? 0 : 3 : 2;
        }
        return i2 == 0 ? 1 : i2;
    }

    static {
        ProtoCounters protoCounters = new ProtoCounters();
        DEFAULT_INSTANCE = protoCounters;
        GeneratedMessageBase.registerDefaultInstance(ProtoCounters.class, protoCounters);
    }
}
