/*
 * Gives each table's DAO the same set of reads and writes, built from one TableAdapter and one
 * reader that turns a result row into an entity. Every call passes through run or runBlocking,
 * which hand a connection from RoomTransactions to the block, with a read-only flag for reads. The
 * four extra adapter fields all point at the same object, so a write through any of them uses the
 * same statements. SQL for reads is built here from the adapter's table name and first column.
 */
package unnamed

/**
 * The common part of the app database's DAOs: the table's [TableAdapter] (under the names the
 * query blocks use: insertAdapter, updateAdapter, dao, query) and the reads and writes every table
 * has. The suspend functions run on Room's query context; the blocking ones ([getAllBlocking],
 * [getByBusiness], ...) must not be called on the main thread.
 */
open class TableDao<T>(
    database: AppDatabase,
    @JvmField val adapter: TableAdapter<T>,
    /** The column holding the owning business's id, or null for a table without one. */
    private val businessColumn: String?,
    private val reader: (Rows.Row) -> T,
) : ConverterHolder(database) {
    @JvmField val insertAdapter: TableAdapter<T> = adapter
    @JvmField val updateAdapter: TableAdapter<T> = adapter
    @JvmField val dao: TableAdapter<T> = adapter
    @JvmField val query: TableAdapter<T> = adapter

    private val table: String get() = adapter.table
    private val key: String get() = adapter.columns[0]

    /** Runs [block] on a connection (see [RoomTransactions]). */
    protected suspend fun <R> run(readOnly: Boolean, block: (DatabaseConnection) -> R): R =
        RoomTransactions.withTransaction(database, readOnly, !readOnly, ActionLambdaFn { block(it as DatabaseConnection) })

    @Suppress("UNCHECKED_CAST")
    protected fun <R> runBlocking(readOnly: Boolean, block: (DatabaseConnection) -> R): R =
        RoomTransactions.performBlocking(database, readOnly, !readOnly, ActionLambdaFn { block(it as DatabaseConnection) }) as R

    /** Inserts (or replaces) the row; its id. */
    suspend fun insert(entity: T): Long = run(false) { adapter.insert(it, entity) }

    /**
     * The whole list is handled in one run call, whereas calling insert in a loop would make one
     * call per entity.
     */
    suspend fun insertAll(entities: List<T>): List<Long> = run(false) { adapter.insertAll(it, entities) }

    /** Rewrites the row with the entity's id; the number of rows changed. */
    suspend fun update(entity: T): Int = run(false) { adapter.update(it, entity) }

    suspend fun updateAll(entities: List<T>): Int = run(false) { adapter.updateAll(it, entities) }

    suspend fun delete(entity: T): Int = run(false) { adapter.delete(it, entity) }

    suspend fun deleteById(id: Long): Int = run(false) { adapter.deleteById(it, id) }

    suspend fun deleteList(entities: List<T>): Int = run(false) { adapter.deleteAll(it, entities) }

    /**
     * The list overload of delete, which does the same as deleteList.
     */
    suspend fun delete(entities: List<T>): Int = deleteList(entities)

    /** Empties the table (same as [deleteAll]). */
    suspend fun clear(): Int = deleteAll()

    /** Empties the table. */
    suspend fun deleteAll(): Int = run(false) { Rows.execute(it, "DELETE FROM `$table`") }

    suspend fun getAll(): List<T> = run(true) { Rows.list(it, "SELECT * FROM `$table`", emptyArray(), reader) }

    /**
     * The key is the adapter's first column, and a missing row gives null.
     */
    suspend fun getById(id: Long): T? = run(true) { Rows.first(it, "SELECT * FROM `$table` WHERE `$key` = ?", arrayOf(id), reader) }

    /** The rows of one business, newest first. */
    suspend fun getForBusiness(businessId: Long): List<T> = run(true) { selectForBusiness(it, businessId) }

    /**
     * Needs a non-null businessColumn, because the column name is written into the SQL as text.
     */
    suspend fun countForBusiness(businessId: Long): Int = run(true) {
        Rows.long(it, "SELECT COUNT(*) FROM `$table` WHERE `$businessColumn` = ?", businessId).toInt()
    }

    // --- blocking forms, for callers already on a background thread ---

    fun getAllBlocking(): List<T> = runBlocking(true) { Rows.list(it, "SELECT * FROM `$table`", emptyArray(), reader) }

    fun getByIdBlocking(id: Long): T? = runBlocking(true) { Rows.first(it, "SELECT * FROM `$table` WHERE `$key` = ?", arrayOf(id), reader) }

    fun getByBusiness(businessId: Long): List<T> = runBlocking(true) { selectForBusiness(it, businessId) }

    fun insertBlocking(entity: T): Long = runBlocking(false) { adapter.insert(it, entity) }

    fun insertAllBlocking(entities: List<T>): List<Long> = runBlocking(false) { adapter.insertAll(it, entities) }

    fun updateBlocking(entity: T): Int = runBlocking(false) { adapter.update(it, entity) }

    fun deleteBlocking(entity: T): Int = runBlocking(false) { adapter.delete(it, entity) }

    fun deleteByIdBlocking(id: Long): Int = runBlocking(false) { adapter.deleteById(it, id) }

    fun deleteAllBlocking(): Int = runBlocking(false) { Rows.execute(it, "DELETE FROM `$table`") }

    /**
     * Newest first means the highest key first, which matches creation order when SQLite assigns
     * rising keys. The function is open so that a DAO can supply its own query, and both
     * getForBusiness and getByBusiness go through it.
     */
    protected open fun selectForBusiness(connection: DatabaseConnection, businessId: Long): MutableList<T> =
        Rows.list(connection, "SELECT * FROM `$table` WHERE `$businessColumn` = ? ORDER BY `$key` DESC", arrayOf(businessId), reader)

    /** A database block from a Kotlin lambda. */
    private class ActionLambdaFn(private val body: (Any?) -> Any?) : ActionFunction {
        // Adapts a Kotlin lambda to ActionFunction, the type that RoomTransactions accepts.
        override fun invoke(value: Any?): Any? = body(value)
    }
}
