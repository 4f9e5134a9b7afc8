/*
 * A LogMetadata with no entries: its size is zero, indexed reads throw IndexOutOfBoundsException,
 * and lookup by identifier returns null.
 */
package unnamed;

public final class EmptyMetadata extends LogMetadata {
    /**
     * One shared instance serves all callers, since the class holds no state.
     */
    public static final EmptyMetadata INSTANCE = new EmptyMetadata();

    @Override // unnamed.LogMetadata
    public final int getSize() {
        return 0;
    }

    @Override // unnamed.LogMetadata
    public final Identifier getKey(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override // unnamed.LogMetadata
    public final Object getValue(int i) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    @Override // unnamed.LogMetadata
    public final Object get(Identifier identifier) {
        return null;
    }
}
