/*
 * Builds the insert, update and delete SQL once per adapter from the column list, then runs these
 * statements on a SQLiteConnection one entity at a time. Each call prepares a statement and fills
 * its parameters through a fresh RowWriter handed to the binder. It steps the statement once,
 * closes it in finally, and then asks RoomCalls for the row id or the change count on that same
 * connection. The bulk forms only loop over the single forms and open no transaction of their own.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Writes rows of one table of the app database, the way Room's insert/update/delete adapters do:
 * [columns] are the table's columns in the order [binder] binds them (the key first), [key] reads
 * an entity's primary key. With [autoKey] a key of 0 is left to SQLite, which assigns the next id
 * (the id returned by [insert]). Inserts replace a row with the same key.
 */
class TableAdapter<T>(
    @JvmField val table: String,
    @JvmField val columns: Array<String>,
    @JvmField val autoKey: Boolean,
    private val key: (T) -> Long,
    private val binder: (RowWriter, T) -> Unit,
) {
    /**
     * Example for the columns id and name with autoKey: INSERT OR REPLACE INTO `t` (`id`,`name`)
     * VALUES (nullif(?, 0),?). A bound 0 turns into NULL, and a NULL inserted into an INTEGER
     * PRIMARY KEY gets a new id from SQLite.
     */
    private val insertSql: String =
        "INSERT OR REPLACE INTO `$table` (" + columns.joinToString(",") { "`$it`" } + ") VALUES (" +
            columns.indices.joinToString(",") { if (it == 0 && autoKey) "nullif(?, 0)" else "?" } + ")"

    /**
     * Every column is set again, the key included, and the key is bound once more for the WHERE.
     * The statement therefore has columns.size + 1 parameters, and the binder must fill exactly
     * columns.size of them.
     */
    private val updateSql: String =
        "UPDATE OR ABORT `$table` SET " + columns.joinToString(",") { "`$it` = ?" } + " WHERE `${columns[0]}` = ?"

    private val deleteSql: String = "DELETE FROM `$table` WHERE `${columns[0]}` = ?"

    /** Inserts (or replaces) the row and returns its row id. */
    fun insert(connection: SQLiteConnection, entity: T): Long {
        val statement = connection.prepare(insertSql)
        try {
            binder(RowWriter(statement), entity)
            statement.step()
        } finally {
            statement.close()
        }
        // Read after the statement is closed, on the same connection, so it is the id of the last
        // insert made there.
        return RoomCalls.lastInsertRowId(connection)
    }

    /** Inserts every entity; the row ids in the same order. */
    fun insertAll(connection: SQLiteConnection, entities: Iterable<T>): List<Long> {
        val ids = ArrayList<Long>()
        for (entity in entities) {
            ids.add(insert(connection, entity))
        }
        return ids
    }

    /** Rewrites the row with the entity's key; the number of rows changed (0 when none has it). */
    fun update(connection: SQLiteConnection, entity: T): Int {
        val statement = connection.prepare(updateSql)
        try {
            val writer = RowWriter(statement)
            binder(writer, entity)
            // Bound after the binder, as the last parameter, to fill the WHERE placeholder. It
            // must equal the key the binder wrote first, or the row's key column is rewritten.
            writer.long(key(entity))
            statement.step()
        } finally {
            statement.close()
        }
        // Counts the rows changed by the latest statement on this connection, so nothing may run
        // on the connection between the step and this call.
        return RoomCalls.changes(connection)
    }

    fun updateAll(connection: SQLiteConnection, entities: Iterable<T>): Int {
        var changed = 0
        for (entity in entities) {
            changed += update(connection, entity)
        }
        return changed
    }

    /** Same as [updateAll]: each stored row is replaced by the entity with its key. */
    fun replaceAll(connection: SQLiteConnection, entities: Iterable<T>): Int = updateAll(connection, entities)

    fun delete(connection: SQLiteConnection, entity: T): Int = deleteById(connection, key(entity))

    /**
     * The id goes to the single placeholder, and an id that matches no row gives a count of 0.
     */
    fun deleteById(connection: SQLiteConnection, id: Long): Int {
        val statement = connection.prepare(deleteSql)
        try {
            statement.bindLong(1, id)
            statement.step()
        } finally {
            statement.close()
        }
        return RoomCalls.changes(connection)
    }

    fun deleteAll(connection: SQLiteConnection, entities: Iterable<T>): Int {
        var changed = 0
        for (entity in entities) {
            changed += delete(connection, entity)
        }
        return changed
    }

    /** Binds the values of one row in column order (parameters count from 1). */
    class RowWriter(@JvmField val statement: SQLiteStatement) {
        /**
         * The parameter index starts at 1 and every bind call advances it. One writer serves one
         * statement once, and the order of its calls must follow the column order.
         */
        private var index = 1

        fun long(value: Long) = statement.bindLong(index++, value)

        fun int(value: Int) = statement.bindLong(index++, value.toLong())

        fun bool(value: Boolean) = statement.bindLong(index++, if (value) 1L else 0L)

        /** A text column that is never NULL: null is stored as "". */
        fun text(value: String?) = statement.bindText(index++, value ?: "")

        /** A text column that may be NULL. */
        fun nullableText(value: String?) {
            if (value == null) statement.bindNull(index++) else statement.bindText(index++, value)
        }

        fun blob(value: ByteArray?) {
            if (value == null) statement.bindNull(index++) else statement.bindBlob(index++, value)
        }

        fun nullValue() = statement.bindNull(index++)
    }
}
