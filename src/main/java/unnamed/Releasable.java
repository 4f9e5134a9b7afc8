/*
 * A single-method contract for freeing whatever a running task holds.
 */
package unnamed;

/**
 * Something held while a task runs and released when the task ends, whether it succeeded or threw.
 */
public interface Releasable {
    void release();
}
