/*
 * Template settings message with a kind code, a name, an enabled flag and an item list, using
 * presence bits 1, 2 and 4 for kind, name and enabled. It follows the same default-instance and
 * dynamicMethod pattern as the other messages in this package. Its raw info array also includes an
 * enum check object for kind.
 */
package unnamed;

public final class TemplateSettingsProto extends ProtoMessageBase {
    private static final TemplateSettingsProto defaultInstance;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private boolean enabled_;
    private int kind_;
    private ProtoList items_;
    private String name_;

    static {
        TemplateSettingsProto protoTemplateSettings = new TemplateSettingsProto();
        defaultInstance = protoTemplateSettings;
        registerDefaultInstance(TemplateSettingsProto.class, protoTemplateSettings);
    }

    public TemplateSettingsProto() {
        name_ = "";
        items_ = ProtoLists.EMPTY;
    }

    public static TemplateSettingsProto getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                // Codes other than 1 and 3 through 7 end in throw null.
                                throw null;
                            } else if (PARSER == null) {
                                // The class lock and the second null check keep concurrent first
                                // calls from creating two parsers.
                                synchronized (TemplateSettingsProto.class) {
                                    if (PARSER == null) {
                                        PARSER = new ProtoParserImpl(defaultInstance);
                                    }
                                }
                            }
                            return PARSER;
                        }
                        return defaultInstance;
                    }
                    return new ProtoBuilderBase(defaultInstance);
                }
                return new TemplateSettingsProto();
            }
            // The only non-string entry in the array is ProtoEnumChecks.KIND_CHECK.
            Object[] objArr = {"", "", ProtoEnumChecks.KIND_CHECK, "", "", ""};
            return new ProtoRawInfo(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }

    public final boolean hasKind() {
        // hasKind tests the raw presence bit, because getKind returns 1 both when kind is unset
        // and when it is set to 0.
        return (this.bitField0_ & 1) != 0;
    }

    public final int getKind() {
        int i = this.kind_;
        // Raw kind_ values 0 through 6 map to 1 through 7, and any other value maps to 0, which
        // the next line turns into 1; for example kind_ 3 gives 4 and kind_ 9 gives 1.
        int i2 = i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? i != 5 ? i != 6 ? 0 : 7 : 6 : 5 : 4 : 3 : 2 : 1;
        return i2 == 0 ? 1 : i2;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasEnabled() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final ProtoList getItemsList() {
        // Returns the stored list itself.
        return this.items_;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }
}
