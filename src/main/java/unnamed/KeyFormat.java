package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class KeyFormat extends GeneratedMessageLite {
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private static final KeyFormat DEFAULT_INSTANCE = new KeyFormat();
    private int keySize_;
    private KeyParams params_;

    public static KeyFormatBuilder newBuilder() {
        return (KeyFormatBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                return newMessageInfo(KeyFormat.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\t", new Object[]{"keySize_", "params_"});
            }
            case 3: {
                return new KeyFormat();
            }
            case 4: {
                return new KeyFormatBuilder(KeyFormat.DEFAULT_INSTANCE);
            }
            case 5: {
                return KeyFormat.DEFAULT_INSTANCE;
            }
            case 6: {
                Parser created;
                Parser parser = KeyFormat.PARSER;
                if(parser == null) {
                    synchronized(KeyFormat.class) {
                        created = KeyFormat.PARSER;
                        if(created == null) {
                            created = new ParserImpl();
                            KeyFormat.PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            }
            default: {
                AppHelpers.throwUnsupportedOperation();
                return null;
            }
        }
    }

    public final int getKeySize() {
        return this.keySize_;
    }

    public final KeyParams getParams() {
        KeyParams params = this.params_;
        return params == null ? KeyParams.getDefaultInstance() : params;
    }

    public static void setKeySizeTo32(KeyFormat keyFormat) {
        keyFormat.keySize_ = 32;
    }

    public static void setParams(KeyFormat keyFormat, KeyParams params) {
        keyFormat.params_ = params;
    }

    public static KeyFormat parseFrom(com.google.crypto.tink.shaded.protobuf.ByteString input, com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return (KeyFormat)GeneratedMessageLite.parseFrom(KeyFormat.DEFAULT_INSTANCE, input, registry);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(KeyFormat.class, KeyFormat.DEFAULT_INSTANCE);
    }
}
