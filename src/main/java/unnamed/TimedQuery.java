/*
 * Runs one of two reads against the recipients table for the business id captured at construction,
 * as a function the caller applies to an open SQLiteConnection. Kind 10 maps each row through
 * Rows.recipient into a list; every other kind returns the row count.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * A query of the recipients of one business, run on a database connection; kind picks it. 10
 * lists them by name, 11 counts them (an Int, as the free-limit record reads it).
 */
public final class TimedQuery implements Function1<Object, Object> {
    public final int kind;
    public final long businessId;

    public TimedQuery(int kind, long businessId) {
        this.kind = kind;
        this.businessId = businessId;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection db = (SQLiteConnection) connection;
        if (kind == 10) {
            // COLLATE NOCASE makes names that differ only in letter case sort together.
            return Rows.INSTANCE.list(db,
                    "SELECT * FROM recipients WHERE recipient_business_id = ? ORDER BY recipient_name COLLATE NOCASE",
                    new Object[]{businessId}, row -> Rows.INSTANCE.recipient(row));
        }
        SQLiteStatement statement = db.prepare("SELECT COUNT(*) FROM recipients WHERE recipient_business_id = ?");
        try {
            statement.bindLong(1, businessId);
            // COUNT(*) always yields one row, so the 0 is returned only if step reports no row.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws.
            statement.close();
        }
    }
}
