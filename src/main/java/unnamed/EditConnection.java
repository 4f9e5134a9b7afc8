/*
 * Declares the two calls that open and close the batch around a deletion's edits.
 */
package unnamed;

/** The edit connection a span deletion runs in, as one batch. */
public interface EditConnection {
    boolean beginBatchEdit();

    boolean endBatchEdit();
}
