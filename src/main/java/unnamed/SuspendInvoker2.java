package unnamed;

public interface SuspendInvoker2 extends AutoCloseable {
    Object invoke(boolean flag, BinaryFunction block, w20 continuation);
}
