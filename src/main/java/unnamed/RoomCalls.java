/*
 * Gives Java and Kotlin code static entry points to Room's and androidx.sqlite's helpers. The two
 * perform methods adapt the caller's block: the library passes a raw connection,
 * DatabaseConnection.of wraps it before the block sees it, and the block's return value becomes
 * the call's result. The remaining methods forward their arguments unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Room's and androidx.sqlite's helper functions (DBUtil, the statement and connection utilities,
 * SQLite.execSQL, the database builder) as plain static calls: the Kotlin sources of the app reach
 * the libraries' top-level functions through here.
 */
public final class RoomCalls {

    private RoomCalls() {
    }

    /**
     * Runs block on a connection of db inside Room's query context (DBUtil.performSuspending); the
     * block gets a {@link DatabaseConnection}. Returns the result or COROUTINE_SUSPENDED.
     */
    public static Object performSuspending(RoomDatabase db, boolean readOnly, boolean inTransaction,
            Function1<Object, Object> block, Continuation<Object> continuation) {
        // The continuation lets DBUtil suspend the caller while it works on the connection, then
        // resume it with the block's result.
        return DBUtil.performSuspending(db, readOnly, inTransaction,
                connection -> block.invoke(DatabaseConnection.of(connection)), continuation);
    }

    /** The same, blocking the calling thread (DBUtil.performBlocking). */
    public static Object performBlocking(RoomDatabase db, boolean readOnly, boolean inTransaction,
            Function1<Object, Object> block) {
        return DBUtil.performBlocking(db, readOnly, inTransaction,
                connection -> block.invoke(DatabaseConnection.of(connection)));
    }

    public static int columnIndex(SQLiteStatement statement, String name) {
        // Throws when the statement has no column of that name, rather than returning -1.
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    public static long lastInsertRowId(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getLastInsertedRowId(connection);
    }

    public static int changes(SQLiteConnection connection) {
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
    }

    public static void execSQL(SQLiteConnection connection, String sql) {
        SQLite.execSQL(connection, sql);
    }

    /** A builder of the named database file whose instance is the one factory gives. */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> type, String name,
            Function0<T> factory) {
        // Room's builder takes a Kotlin class, so the Java class is converted first. The factory
        // supplies the database instance instead of Room creating it by reflection.
        return new RoomDatabase.Builder<>(JvmClassMappingKt.getKotlinClass(type), name, factory, context);
    }
}
