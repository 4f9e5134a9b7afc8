/*
 * Runs one of four fixed SQL statements on the connection passed to invoke, with the statement
 * chosen by the mode set at construction. Modes 0 and 1 check that a row exists and return a
 * Boolean. Mode 2 updates a workspec row and returns the connection's change count. Any other mode
 * updates a different workspec column and returns Unit. In every mode, the constructor's long and
 * string are bound as parameters 1 and 2. Each statement is closed in a finally block, and any
 * throwable is rethrown unchanged.
 */
package unnamed;

import kotlin.Unit;

public final class SqlQueryTask implements ActionFunction {
    
    public final int mode;
    
    /**
     * Always bound as parameter 1. In the update modes it is the new column value, not a business
     * id.
     */
    public final long businessId;
    /**
     * Always bound as parameter 2: a unit code, a purchase-order number, or a workspec id,
     * depending on the mode.
     */
    public final String key;
    
    public SqlQueryTask(int mode, String key, long businessId) {
        this.mode = mode;
        this.businessId = businessId;
        this.key = key;
    }
    
    @Override
    public final Object invoke(Object connection) {
        try {
            switch (mode) {
                
                case 0: {
                    DatabaseConnection dbConnection = (DatabaseConnection) connection;
                    // getClass() only forces a NullPointerException on a null connection.
                    dbConnection.getClass();
                    // EXISTS returns one row with 0 or 1, and LIMIT 1 stops the subquery at its
                    // first match.
                    String queryBuilder = "SELECT EXISTS (SELECT 1 FROM item_units WHERE item_units.unit_business_id==? AND item_units.unit_code = ? LIMIT 1)";
                    SqliteStatement statement = dbConnection.prepare(queryBuilder);
                    try {
                        statement.bindLong(1, businessId);
                        statement.bindString(2, key);
                        // If step() finds no row, the result counts as not existing.
                        if (statement.step()) {
                            boolean exists = (int) statement.getLong(0) != 0;
                            return exists;
                        }
                        return false;
                    } finally {
                        // Runs on return and on exceptions, so the statement is always released.
                        statement.close();
                    }
                }
                
                case 1: {
                    DatabaseConnection dbConnection = (DatabaseConnection) connection;
                    dbConnection.getClass();
                    String queryBuilder = "SELECT EXISTS (SELECT 1 FROM purchase_orders WHERE purchase_orders.business_id=? AND purchase_orders.purchase_order_number = ? LIMIT 1)";
                    SqliteStatement statement = dbConnection.prepare(queryBuilder);
                    try {
                        statement.bindLong(1, businessId);
                        // Same pattern as mode 0 but on purchase orders. For example, business 5
                        // and number PO-001 give true if any order of business 5 has that number.
                        statement.bindString(2, key);
                        if (statement.step()) {
                            boolean exists = (int) statement.getLong(0) != 0;
                            return exists;
                        }
                        return false;
                    } finally {
                        statement.close();
                    }
                }
                
                case 2: {
                    DatabaseConnection dbConnection = (DatabaseConnection) connection;
                    dbConnection.getClass();
                    String queryBuilder = "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
                    SqliteStatement statement = dbConnection.prepare(queryBuilder);
                    try {
                        statement.bindLong(1, businessId);
                        statement.bindString(2, key);
                        // The result of step() is ignored because an UPDATE returns no rows.
                        statement.step();
                        // The change count is read before the finally block closes the statement.
                        // It is 0 when no row has the given id.
                        return dbConnection.changes();
                    } finally {
                        statement.close();
                    }
                }
                
                default: {
                    DatabaseConnection dbConnection = (DatabaseConnection) connection;
                    dbConnection.getClass();
                    String queryBuilder = "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
                    SqliteStatement statement = dbConnection.prepare(queryBuilder);
                    try {
                        statement.bindLong(1, businessId);
                        statement.bindString(2, key);
                        statement.step();
                        return Unit.INSTANCE;
                    } finally {
                        statement.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Also catches failures from close(); rethrowing this way keeps the original exception
            // type, including checked ones.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from AutoCloseable.close) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
