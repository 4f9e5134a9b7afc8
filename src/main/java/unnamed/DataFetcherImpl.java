/*
 * Closeable source of a SupportSQLiteDatabase connection, its name and write-ahead logging
 * setting.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.Closeable;

public interface DataFetcherImpl extends Closeable {
    SupportSQLiteDatabase getConnection();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
