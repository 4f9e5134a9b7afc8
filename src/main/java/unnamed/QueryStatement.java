package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * A prepared SQL statement of the app database as the query classes use it: the Room/SQLite
 * statement it wraps, plus the String-named binders and readers and {@link #execute()} of
 * {@link SqliteStatement}. Closing it closes the wrapped statement.
 */
public final class QueryStatement implements SqliteStatement {
    public final SQLiteStatement statement;

    public QueryStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        statement.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    @Override
    public void bindText(int index, String value) {
        statement.bindText(index, value);
    }

    /** Binds text, or NULL for a null value. */
    @Override
    public void bindString(int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindText(index, value);
        }
    }

    @Override
    public void bindNull(int index) {
        statement.bindNull(index);
    }

    @Override
    public byte[] getBlob(int index) {
        return statement.getBlob(index);
    }

    @Override
    public double getDouble(int index) {
        return statement.getDouble(index);
    }

    @Override
    public long getLong(int index) {
        return statement.getLong(index);
    }

    @Override
    public String getText(int index) {
        return statement.getText(index);
    }

    /** The column's text, null for a NULL column. */
    @Override
    public String getString(int index) {
        return statement.isNull(index) ? null : statement.getText(index);
    }

    @Override
    public boolean isNull(int index) {
        return statement.isNull(index);
    }

    @Override
    public int getColumnCount() {
        return statement.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        return statement.getColumnName(index);
    }

    @Override
    public int getColumnType(int index) {
        return statement.getColumnType(index);
    }

    @Override
    public boolean step() {
        return statement.step();
    }

    /** Runs the statement to its end (an INSERT, UPDATE or DELETE takes one step). */
    @Override
    public void execute() {
        while (statement.step()) {
            // a statement that yields rows is read to the end
        }
    }

    @Override
    public void reset() {
        statement.reset();
    }

    @Override
    public void clearBindings() {
        statement.clearBindings();
    }

    @Override
    public void close() {
        statement.close();
    }
}
