/*
 * Builds and runs the SQL that creates or rebuilds the "queue" table, with each migration step
 * inside DatabaseTasks.transaction. resetTable drops the table before recreating it, so stored
 * rows are lost. createTable uses IF NOT EXISTS, so running it again leaves an existing table
 * untouched.
 */
package feedback.queue

import database.DatabaseTasks

import migration.Migration

import flow.FormFlow

import android.database.sqlite.SQLiteDatabase

internal class QueueSchema : Migration {
    val queueName = "queue"
    val dropFormat = "DROP TABLE IF EXISTS %s"
    val createFormat = "CREATE TABLE IF NOT EXISTS %s " +
            "(%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);"

    override fun createTable(sqLiteDatabase: SQLiteDatabase): FormFlow {
        return DatabaseTasks.transaction(sqLiteDatabase) {
            it.execSQL(createTableSql())
            Unit
        }
    }

    override fun resetTable(sqLiteDatabase: SQLiteDatabase): FormFlow {
        return DatabaseTasks.transaction(sqLiteDatabase) {
            it.execSQL(dropTableSql())
            it.execSQL(createTableSql())
            Unit
        }
    }

    fun createTableSql(): String {
        // Placeholders fill in order: table, id column, feedback column, giving "CREATE TABLE IF
        // NOT EXISTS queue (id INTEGER ..., feedback VARCHAR);".
        return String.format(
            createFormat, queueName,
            "id", "feedback",
        )
    }

    fun dropTableSql(): String {
        return String.format(dropFormat, queueName)
    }

    companion object
}
