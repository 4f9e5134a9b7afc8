/*
 * Bridges Kotlin suspend code to Room's suspending database helper from Java. The caller's
 * continuation goes straight to DBUtil.performSuspending, and the returned Object is either the
 * result of block or the coroutine-suspended marker, which onDatabase passes on as its own return
 * value.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Suspending database calls of the app's suspend lambdas: performSuspending runs block on a
 * connection of db (Room's DBUtil.performSuspending, read-only or not, in a transaction or not)
 * and resumes continuation with its result, or returns the result at once if it did not suspend.
 * The block gets the connection as a DatabaseConnection.
 */
public final class DbCalls {
    private DbCalls() {
    }

    @SuppressWarnings("unchecked")
    public static Object performSuspending(Continuation continuation, RoomDatabase db, boolean readOnly, boolean inTransaction,
            Function1 block) {
        // Each connection Room lends is wrapped, or reused if it is already wrapped, before block
        // sees it.
        return DBUtil.performSuspending(db, readOnly, inTransaction,
                connection -> block.invoke(DatabaseConnection.of(connection)), continuation);
    }
}
