/*
 * Holds four lists plus an optional enabled flag, with one shared default instance that is created
 * and registered with the base class when the class loads. The base class reaches construction,
 * builders, the default instance and the parser through the integer codes of dynamicMethod. The
 * getters hand out the stored fields directly.
 */
package unnamed;

import java.util.List;

public final class ProtoListsMessage extends ProtoMessageBase {
    private static final ProtoListsMessage defaultInstance;
    private static volatile ProtoParser PARSER;
    private int bitField0_;
    private ProtoList extraList_;
    private boolean enabled_;
    private ProtoList primaryList_;
    private ProtoList secondaryList_;
    private ProtoList tertiaryList_;

    static {
        ProtoListsMessage protoListsMessage = new ProtoListsMessage();
        defaultInstance = protoListsMessage;
        registerDefaultInstance(ProtoListsMessage.class, protoListsMessage);
    }

    public ProtoListsMessage() {
        // All four lists start as the same ProtoLists.EMPTY instance, so a new message allocates
        // no lists of its own.
        ProtoList protoList = ProtoLists.EMPTY;
        this.primaryList_ = protoList;
        this.secondaryList_ = protoList;
        this.tertiaryList_ = protoList;
        this.extraList_ = protoList;
    }

    public static ProtoListsMessage getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by 1: 1 returns byte 1, 3 a ProtoRawInfo over the default
        // instance, 4 a new message, 5 a builder, 6 the default instance and 7 the parser; any
        // other code reaches throw null, which raises NullPointerException.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            } else if (PARSER == null) {
                                synchronized (ProtoListsMessage.class) {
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
                return new ProtoListsMessage();
            }
            Object[] objArr = {"", "", ProtoCounters.class, "", ProtoItems.class, "", ProtoGroups.class, "", "", ProtoCounters.class};
            return new ProtoRawInfo(defaultInstance, "", objArr);
        }
        return (byte) 1;
    }

    public final List getPrimaryList() {
        return this.primaryList_;
    }

    public final List getSecondaryList() {
        return this.secondaryList_;
    }

    public final List getTertiaryList() {
        return this.tertiaryList_;
    }

    public final boolean hasEnabled() {
        // Bit 1 of bitField0_ records whether enabled was set, because getEnabled cannot tell an
        // unset flag from false.
        return (this.bitField0_ & 1) != 0;
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final ProtoList getExtraList() {
        return this.extraList_;
    }
}
