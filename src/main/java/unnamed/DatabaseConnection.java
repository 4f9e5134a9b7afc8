/*
 * Wraps a Room connection so the app's query code gets a DatabaseConnection, whose statements come
 * back as QueryStatement wrappers around the underlying ones. The factory of() accepts either a
 * raw connection or one that is already wrapped, so wrappers are never nested. Row ids and change
 * counts are read from the wrapped connection through Room's helper.
 */
package unnamed;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;

/**
 * The connection to the app database that Room lends to a query block for the length of one
 * database call (see {@link RoomTransactions}); {@link #prepare(String)} and {@link #query(String)}
 * give {@link QueryStatement}s. Room owns the connection: {@link #close()} leaves it open.
 */
public final class DatabaseConnection implements SQLiteConnection {
    /**
     * The wrapped connection; every statement and count goes through it.
     */
    public final SQLiteConnection connection;

    public DatabaseConnection(SQLiteConnection connection) {
        this.connection = connection;
    }

    /** The connection itself when it already is one, else a wrapper around it. */
    public static DatabaseConnection of(Object connection) {
        // An existing wrapper is returned as it is, so repeated calls never wrap a wrapper.
        if (connection instanceof DatabaseConnection) {
            return (DatabaseConnection) connection;
        }
        // Any other object must be a SQLiteConnection, or the cast throws ClassCastException.
        return new DatabaseConnection((SQLiteConnection) connection);
    }

    @Override
    public QueryStatement prepare(String sql) {
        return new QueryStatement(connection.prepare(sql));
    }

    public QueryStatement query(String sql) {
        // Same as prepare; both return a new QueryStatement on each call.
        return prepare(sql);
    }

    /** Row id of the last row inserted on this connection. */
    public long lastInsertRowId() {
        return SQLiteConnectionUtil.getLastInsertedRowId(connection);
    }

    /** Number of rows changed by the last INSERT, UPDATE or DELETE on this connection. */
    public int changes() {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    @Override
    public void close() {
        // The connection goes back to Room's pool when the call ends; it is not closed here.
    }
}
