package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs [block] on a connection of [db] (Room's suspending database access, see [DbCalls]) from
 * Kotlin suspend code, and returns its result.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <R> onDatabase(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (DatabaseConnection) -> R): R =
    suspendCoroutineUninterceptedOrReturn<R> { continuation ->
        DbCalls.performSuspending(continuation, db, readOnly, inTransaction) { connection -> block(connection as DatabaseConnection) }
    }
