/*
 * Hands a protobuf message to the superclass constructor; a() returns the inherited field n and
 * clone() delegates to d_2().
 */
package unnamed;

public final class i6 extends gx0 implements hk1 {
    @Override
    public final com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite a() {
        return this.n;
    }

    @Override
    public final Object clone() {
        return this.d_2();
    }

    public i6(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite proto) {
        super(proto);
    }
}
