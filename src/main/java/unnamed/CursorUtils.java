/*
 * Both lookups delegate to Room's getColumnIndexOrThrow with the same arguments and behave
 * identically. The class holds no state.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Column lookups for the query classes: the index of a named column in a prepared statement's
 * result, failing with IllegalArgumentException when the result has no such column.
 */
public final class CursorUtils {

    /**
     * The private constructor keeps this a holder of static helpers only.
     */
    private CursorUtils() {
    }

    public static int columnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
