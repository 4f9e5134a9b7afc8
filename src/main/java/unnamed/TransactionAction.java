/*
 * Transaction operations: end, rollback, or begin in three modes.
 */
package unnamed;

public enum TransactionAction {
    END,

    ROLLBACK,

    BEGIN_EXCLUSIVE,

    BEGIN_IMMEDIATE,

    BEGIN_DEFERRED
}
