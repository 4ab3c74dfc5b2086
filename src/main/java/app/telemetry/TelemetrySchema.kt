/*
 * Fills SQL templates for the telemetry table and runs them through DatabaseTasks.execute, which
 * returns a FormFlow. create only adds the table when it is missing. recreate drops the table
 * first, so every stored row is lost.
 */
package app.telemetry

import app.database.DatabaseTasks
import app.migration.Migration
import app.flow.FormFlow
import android.database.sqlite.SQLiteDatabase

/**
 * Creates and recreates the telemetry table.
 */
class TelemetrySchema : Migration {

    val tableName: String = "telemetry"

    val dropTemplate: String = "DROP TABLE IF EXISTS %s"

    val createTemplate: String = "CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, %s VARCHAR);"

    /**
     * The arguments fill the placeholders in order: table name, id column, log column.
     */
    fun getCreateSql(): String = String.format(createTemplate, tableName, "id", "log")

    fun getDropSql(): String = String.format(dropTemplate, tableName)

    override fun create(sqLiteDatabase: SQLiteDatabase): FormFlow<Unit> = DatabaseTasks.execute(
        database = sqLiteDatabase,
    ) {
        it.execSQL(getCreateSql())
    }

    override fun recreate(sqLiteDatabase: SQLiteDatabase): FormFlow<Unit> = DatabaseTasks.execute(
        database = sqLiteDatabase,
    ) {
        it.execSQL(getDropSql())
        // The drop must run before the create, because the IF NOT EXISTS clause would otherwise
        // keep the old table.
        it.execSQL(getCreateSql())
    }

    companion object
}
