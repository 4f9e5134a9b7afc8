/*
 * Closeable interface for a suspending call that takes a flag and a block.
 */
package unnamed;

public interface SuspendInvoker2 extends AutoCloseable {
    Object invoke(boolean flag, BinaryFunction block, kotlin.coroutines.Continuation continuation);
}
