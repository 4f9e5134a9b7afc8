/*
 * Supplies a new SQLite connection opened by the driver for the stored string. Kind 0 restricts
 * the connection to queries, and any other kind returns it exactly as opened.
 */
package unnamed;

import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;

public final class QueryCallable implements Supplier {

    /**
     * 0 picks the query-only branch; every other value takes the plain open.
     */
    public final int kind;

    public final SQLiteDriver database;

    public final String query;

    public QueryCallable(SQLiteDriver backupSync, String str, int i) {
        this.kind = i;
        this.database = backupSync;
        this.query = str;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Opens a read-only connection
                String queryStatement = query;
                SQLiteDriver backupSync = this.database;
                SQLiteConnection databaseConnection = backupSync.open(queryStatement);
                SQLite.execSQL(databaseConnection, "PRAGMA query_only = 1");
                return databaseConnection;
            }
            default: {
                SQLiteDriver backupSync = this.database;
                String query = this.query;
                return backupSync.open(query);
            }
        }
    }
}
