/*
 * Protobuf-lite message holding a text label and a numeric timestamp, exposed through getters. The
 * static block creates the one default instance and registers it so the runtime can look it up by
 * class. dynamicMethod answers the runtime's requests by MethodToInvoke ordinal.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class ReportSettings extends GeneratedMessageLite {
    private static volatile Parser PARSER = null;
    private static final ReportSettings DEFAULT_INSTANCE;
    private int bitField0;
    private String label_ = "";
    private long timestamp_;

    static {
        ReportSettings reportSettings = new ReportSettings();
        DEFAULT_INSTANCE = reportSettings;
        GeneratedMessageLite.registerDefaultInstance(ReportSettings.class, reportSettings);
    }

    public static ReportSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getLabel() {
        return this.label_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow MethodToInvoke order: 0 reports initialized, 2 builds message info, 3 a
        // new instance, 4 a builder, 5 the default instance and 6 the parser. Ordinal 1 and
        // anything else end in the throw.
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ReportSettings();
            case 4:
                return new ProtoMessage(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once the parser is set,
                // and the recheck inside the lock stops two threads from both creating one.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ReportSettings.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw null;
        }
    }
}
