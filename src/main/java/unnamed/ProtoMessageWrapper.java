package unnamed;

import com.google.crypto.tink.shaded.protobuf.e;

public final class ProtoMessageWrapper extends ProtoBaseMessage implements FieldSetProvider {

    public ProtoMessageWrapper(e message) {
        super(message);
    }

    @Override
    public final e getFieldSet() {
        return this.fieldSet;
    }

    /**
     * Cloning goes through copyMessage rather than Object.clone, so no Cloneable contract is
     * involved.
     */
    @Override // java.lang.Object
    public final Object clone() {
        return copyMessage();
    }
}
