/*
 * Holds a TypeUrl and a PrimitiveFactory in final fields set once by the constructor.
 */
package unnamed;

public final class FieldPair {
    public final PrimitiveFactory second;
    public final TypeUrl first;

    public FieldPair(TypeUrl typeUrl, PrimitiveFactory primitiveFactory) {
        this.second = primitiveFactory;
        this.first = typeUrl;
    }
}
