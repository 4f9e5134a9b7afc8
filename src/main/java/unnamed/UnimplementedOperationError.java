package unnamed;

/** An error to be thrown when an operation is not implemented yet. */
public final class UnimplementedOperationError extends Error {
    public UnimplementedOperationError(int i) {
        super("An operation is not implemented.");
    }

    public UnimplementedOperationError(String str) {
        super(str);
    }
}
