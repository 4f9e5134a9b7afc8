/*
 * A thin static wrapper over Room's SQLiteStatementUtil; the private constructor keeps it from
 * being instantiated, and every lookup goes straight to getColumnIndexOrThrow.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Column lookup of the keyed query classes: the index of a named result column, failing with
 * IllegalArgumentException when there is none.
 */
public final class SqliteDriver {

    private SqliteDriver() {
    }

    public static int column(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
