package unnamed;

public final class ReportSettings extends ya3 {
    private static volatile MessageParser PARSER = null;
    private static final ReportSettings DEFAULT_INSTANCE;
    private int bitField0;
    private String label_ = "";
    private long timestamp_;

    static {
        ReportSettings reportSettings = new ReportSettings();
        DEFAULT_INSTANCE = reportSettings;
        ya3.o(ReportSettings.class, reportSettings);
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
    public final Object s(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dc3(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ReportSettings();
            case 4:
                return new DefaultInstanceHolder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ReportSettings.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ParserAdapter(DEFAULT_INSTANCE);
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
