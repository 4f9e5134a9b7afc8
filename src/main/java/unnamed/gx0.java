/*
 * Subclasses supply the message to hold, and d_2 copies holder and message together.
 */
package unnamed;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

/**
 * Holds a protobuf message for building; d_2 gives a copy of the holder over a copy of the message.
 */
public abstract class gx0 implements Cloneable {
    public GeneratedMessageLite n;

    protected gx0(GeneratedMessageLite message) {
        this.n = message;
    }

    /** A copy of this holder whose message is a copy of this one's, so changing either leaves the other. */
    public final Object d_2() {
        try {
            // clone copies fields shallowly, so until the next line the copy still shares the
            // message.
            gx0 copy = (gx0) super.clone();
            // buildPartial builds the copy without checking that required fields are set.
            copy.n = (GeneratedMessageLite) n.toBuilder().buildPartial();
            return copy;
        } catch (CloneNotSupportedException e) {
            // gx0 implements Cloneable, so clone cannot throw here.
            throw new AssertionError(e);
        }
    }
}
