/*
 * Bridges suspending Kotlin callers to the Java helpers in RoomCalls. execute is the single
 * suspending path, and the other suspending methods only call it. performBlocking goes straight to
 * the blocking helper.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a block of database work on a connection of the app database, the way Room's generated
 * DAO code does (DBUtil.performSuspending / performBlocking, through [RoomCalls]): [readOnly]
 * takes a reader connection, [inTransaction] wraps the block in a transaction. The block gets the
 * connection as a [DatabaseConnection]; its result is returned.
 */
object RoomTransactions {
    /**
     * suspendCoroutineUninterceptedOrReturn hands this coroutine's continuation to the Java
     * helper. If the helper returns COROUTINE_SUSPENDED, the coroutine waits until Room resumes
     * it; otherwise the returned value is the result at once.
     */
    @JvmStatic
    suspend fun execute(
        db: RoomDatabase,
        readOnly: Boolean,
        inTransaction: Boolean,
        block: Function1<Any?, Any?>,
    ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        RoomCalls.performSuspending(db, readOnly, inTransaction, block, continuation)
    }

    /**
     * Another name for execute, with identical behaviour.
     */
    @JvmStatic
    suspend fun performSuspending(
        db: RoomDatabase,
        readOnly: Boolean,
        inTransaction: Boolean,
        block: Function1<Any?, Any?>,
    ): Any? = execute(db, readOnly, inTransaction, block)

    /** The same, typed as the caller expects the block's result. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun <R> withTransaction(
        db: RoomDatabase,
        readOnly: Boolean,
        inTransaction: Boolean,
        block: Function1<Any?, Any?>,
    ): R = execute(db, readOnly, inTransaction, block) as R

    /** The same, blocking the calling thread (not the main thread: Room refuses that). */
    @JvmStatic
    fun performBlocking(
        db: RoomDatabase,
        readOnly: Boolean,
        inTransaction: Boolean,
        block: Function1<Any?, Any?>,
    ): Any? = RoomCalls.performBlocking(db, readOnly, inTransaction, block)
}
