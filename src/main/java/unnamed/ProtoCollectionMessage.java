/*
 * Protocol-buffer lite message holding an int count with a presence bit, two booleans and two
 * repeated lists of FirstEntry and SecondEntry. Both lists start as a shared immutable empty list
 * and are copied into a mutable list on the first write. The static DEFAULT_INSTANCE is registered
 * with LiteMessage at class load. dynamicMethod hands out the schema info, fresh instances, a
 * builder, the default instance and the parser.
 */
package unnamed;

import java.util.List;

public final class ProtoCollectionMessage extends LiteMessage {
    private static volatile MessageParser PARSER;
    private static final ProtoCollectionMessage DEFAULT_INSTANCE = new ProtoCollectionMessage();
    private int bitField;
    private int count;
    private boolean flagH;
    private boolean flagI;
    private ProtoList firstList;
    /**
     * Both lists begin as the same empty list, so the setters must copy before writing.
     */
    private ProtoList secondList = firstList = ArrayProtoList.EMPTY;

    static {
        // DEFAULT_INSTANCE is declared above this block, so it already exists when it is
        // registered.
        LiteMessage.registerDefault(ProtoCollectionMessage.class, DEFAULT_INSTANCE);
    }

    public final SecondEntry getSecondItem(int i) {
        return (SecondEntry) this.secondList.get(i);
    }

    public final void setFirstItem(int i, FirstEntry firstEntry) {
        ProtoList list = this.firstList;
        // Copy-on-write: a list that is not mutable, such as the shared empty default, is replaced
        // by a mutable copy before set, so other holders of the old list see no change.
        if (!((BaseProtoList) list).mutable) {
            this.firstList = ProtoLists.mutableCopy(list);
        }
        this.firstList.set(i, firstEntry);
    }

    public final void setSecondItem(int i, SecondEntry secondEntry) {
        ProtoList list = this.secondList;
        if (!((BaseProtoList) list).mutable) {
            this.secondList = ProtoLists.mutableCopy(list);
        }
        this.secondList.set(i, secondEntry);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The selector is shifted by one. For example, i = 7 reaches case 6 and returns the lazily
        // built parser, and i = 1 reaches case 0 and returns byte 1.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Names the FirstEntry and SecondEntry element classes among the schema entries.
                Object[] objArr = {"", "", "", FirstEntry.class, "", SecondEntry.class, "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoCollectionMessage();
            case 4:
                return new ProtoCollectionBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: PARSER is volatile, so a parser built inside the class
                // lock is seen fully by threads that read it without the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoCollectionMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any other selector, including i = 2, ends in a NullPointerException.
                throw null;
        }
    }

    public final boolean hasCount() {
        // Bit 0 of bitField records whether count was set; getCount returns the stored value
        // either way, 0 by default.
        if ((this.bitField & 1) != 0) {
            return true;
        }
        return false;
    }

    public final int getCount() {
        return this.count;
    }

    public final List getFirstList() {
        // Returns the live list field, not a copy.
        return this.firstList;
    }

    public final int getFirstListSize() {
        return this.firstList.size();
    }

    public final FirstEntry getFirstItem(int i) {
        return (FirstEntry) this.firstList.get(i);
    }

    public final ProtoList getSecondList() {
        return this.secondList;
    }

    public final int getSecondListSize() {
        return this.secondList.size();
    }
}
