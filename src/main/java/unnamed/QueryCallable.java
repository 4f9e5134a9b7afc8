package unnamed;

/**
 * Supplies a database connection for the given query; the kind value decides whether the
 * connection is restricted to reads.
 */
public final class QueryCallable implements Supplier {

    public final int kind;

    public final BackupSync database;

    public final String query;

    public QueryCallable(BackupSync backupSync, String str, int i) {
        this.kind = i;
        this.database = backupSync;
        this.query = str;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                // Opens a read-only connection
                String queryStatement = query;
                BackupSync backupSync = this.database;
                DatabaseConnection databaseConnection = backupSync.openConnection(queryStatement);
                // Setting query_only makes SQLite reject any write on this connection, so kind 0
                // connections can only read.
                ConnectionUtils.execSql(databaseConnection, "PRAGMA query_only = 1");
                return databaseConnection;
            }
            // Any kind other than 0 returns the connection with no read-only restriction.
            default: {
                BackupSync backupSync = this.database;
                String query = this.query;
                return backupSync.openConnection(query);
            }
        }
    }
}
