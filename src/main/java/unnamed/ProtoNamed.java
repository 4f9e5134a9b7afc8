/*
 * Holds a message with a label, an enabled flag and a repeated list of values. It answers
 * dynamicMethod's request codes with the default instance, a builder, field info naming
 * ProtoValue, or a shared parser.
 */
package unnamed;

public final class ProtoNamed extends GeneratedMessageBase {
    private static final ProtoNamed DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ProtoList values = ProtoLists.EMPTY_LIST;
    private String label = "";
    private boolean enabled;

    public final String getLabel() {
        return this.label;
    }

    @Override
    public final Object dynamicMethod(int i) {
        MessageParser messageParser;
        int i2 = i - 1;
        // Code 1 gives byte 1, and codes 4 to 7 give a new instance, a builder, the default
        // instance and the parser. Code 3 gives field info, and any other code throws a
        // NullPointerException.
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoNamed();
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
            synchronized (ProtoNamed.class) {
                messageParser = PARSER;
                if (messageParser == null) {
                    messageParser = new DefaultParser(DEFAULT_INSTANCE);
                    PARSER = messageParser;
                }
            }
            return messageParser;
        }
        Object[] objArr = {"", "", "", ProtoValue.class, ""};
        ProtoNamed protoNamed = DEFAULT_INSTANCE;
        return new RawMessageInfo(protoNamed, "", objArr);
    }

    static {
        // The default instance is registered with GeneratedMessageBase under ProtoNamed.class at
        // class load.
        ProtoNamed protoNamed = new ProtoNamed();
        DEFAULT_INSTANCE = protoNamed;
        GeneratedMessageBase.registerDefaultInstance(ProtoNamed.class, protoNamed);
    }
}
