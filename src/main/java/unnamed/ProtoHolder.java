/*
 * Pairs a shaded protobuf message, stored as Object, with an int index.
 */
package unnamed;

public final class ProtoHolder {
    public final int index;
    public final Object value;

    public ProtoHolder(com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite value, int index) {
        this.value = value;
        this.index = index;
    }
}
