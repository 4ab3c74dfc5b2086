/*
 * Stores log lines in the telemetry table and keeps it at no more than ten rows after each
 * insertLogs call by deleting the lowest ids first. Every operation runs through
 * DatabaseTasks.execute and returns a FormFlow.
 */
package app.telemetry

import app.database.DatabaseTasks
import app.flow.FormFlow
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import kotlin.math.max

/**
 * Database based implementation that stores the logs in the telemetry table.
 */
class TelemetryStore(private val db: SQLiteDatabase) : TelemetryActions {

    private val maxLogs: Int = 10

    override fun insertLogs(logs: List<String>): FormFlow<Int> =
        DatabaseTasks.execute(
            database = db,
        ) {
            // For example, 13 logs give a skip of 3, so logs[3..12] are kept. A negative skip
            // keeps the whole list.
            val skip = logs.size - maxLogs
            val logsToInsert = logs.subList(
                /**
                 * Keep only the last [maxLogs] logs.
                 */
                max(0, skip),
                logs.size,
            )
            /**
             * The count in the database.
             */
            val existing = DatabaseUtils.queryNumEntries(it, "telemetry").toInt()
            /**
             * Remove the oldest rows beyond [maxLogs]. This works as a ring buffer.
             */
            val oldToUpdate = max(0, logsToInsert.size - (maxLogs - existing))
            for (i in 0 until oldToUpdate) {
                deleteOldest()
            }
            // Lines are inserted in list order, so later lines get higher ids and are evicted
            // last.
            for (copy in logsToInsert.indices) {
                insertLog(logsToInsert[copy])
            }
            // Returns how many lines were attempted, not the results of db.insert.
            logsToInsert.size
        }

    override fun clear(): FormFlow<Int> = DatabaseTasks.execute(db, DeleteAll)

    override fun getAll(): FormFlow<List<String>> = DatabaseTasks.execute(db, QueryLogs)

    /**
     * Returns the number of deleted rows.
     */
    private object DeleteAll : Function1<SQLiteDatabase, Int> by SQLiteDatabase::deleteAll

    private object QueryLogs : Function1<SQLiteDatabase, List<String>> by SQLiteDatabase::queryLogs

    private fun deleteOldest() = db.delete(
        "telemetry",
        "id IN (SELECT id FROM telemetry ORDER BY id ASC LIMIT 1);",
        null,
    )

    private fun insertLog(line: String): Int {
        val contentValues = ContentValues()
        contentValues.put("log", line)
        return db.insert("telemetry", null, contentValues).toInt()
    }
}

private fun SQLiteDatabase.deleteAll(): Int = delete("telemetry", null, null)

private fun SQLiteDatabase.queryLogs(): List<String> = rawQuery(
    "SELECT log FROM telemetry;",
    null,
).use {
    // Each element is the same cursor moved to the next row. map reads it before the cursor
    // advances again, and toList finishes before use closes the cursor.
    generateSequence(CursorAdvance(it)).map(ReadLogColumn).toList()
}

private class CursorAdvance(private val cursor: Cursor) : () -> Cursor? {

    /**
     * Moves to the next row, or returns null when there are no more rows.
     */
    override fun invoke(): Cursor? = if (cursor.moveToNext()) cursor else null
}

private object ReadLogColumn : Function1<Cursor, String> by Cursor::readLog

/**
 * Column 0 is log, the only column that queryLogs selects.
 */
private fun Cursor.readLog(): String = getString(0)
