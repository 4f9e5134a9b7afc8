/*
 * SQLite statement contract that extends the androidx one and adds a default helper that reads
 * column 0 as a boolean.
 */
package unnamed;

public interface SqliteStatement extends androidx.sqlite.SQLiteStatement {
    /**
     * Any nonzero value counts as true, as with a SELECT EXISTS result of 1. Use it only after
     * step() has returned a row.
     */
    public default boolean firstColumnIsTrue() {
        return getLong(0) != 0;
    }
    
    void bindNull(int index);
    
    void bindLong(int index, long value);
    
    long getLong(int index);
    
    void bindBlob(int index, byte[] value);
    
    byte[] getBlob(int index);
    
    void bindString(int index, String value);
    
    String getString(int index);
    
    boolean isNull(int index);
    
    double getDouble(int index);
    
    int getColumnCount();
    
    String getColumnName(int index);
    
    void reset();
    
    void execute();
    
    boolean step();
}
