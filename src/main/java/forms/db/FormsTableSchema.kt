/*
 * Describes the forms table as a migration with an id primary key and a form column, both VARCHAR.
 * SQL is built by filling the table and column names into format templates. createTable and
 * resetTable run those statements on the given database through DatabaseTasks.
 */
package forms.db

import database.DatabaseTasks
import migrations.Migration
import reactive.FormFlow
import android.database.sqlite.SQLiteDatabase

class FormsTableSchema : Migration {

    override val tableName: String = "forms"
    override val dropTableSql: String = "DROP TABLE IF EXISTS %s"

    override val createTableSql: String = "CREATE TABLE IF NOT EXISTS %s (" +
            "%s VARCHAR PRIMARY KEY, " +
            "%s VARCHAR);"

    override fun createTable(sqLiteDatabase: SQLiteDatabase): FormFlow = DatabaseTasks.runOn(sqLiteDatabase) {
        it.execSQL(buildCreateTableStatement())
    }

    override fun resetTable(sqLiteDatabase: SQLiteDatabase): FormFlow = DatabaseTasks.runOn(sqLiteDatabase) {
        // Dropping before creating leaves an empty table, so resetTable clears all stored forms.
        it.execSQL(buildDropTableStatement())
        it.execSQL(buildCreateTableStatement())
    }

    override fun buildCreateTableStatement(): String {
        // Placeholders fill in order: table, then id, then form, giving CREATE TABLE IF NOT EXISTS
        // forms (id VARCHAR PRIMARY KEY, form VARCHAR);
        return String.format(
            createTableSql,
            tableName,
            "id",
            "form",
        )
    }

    override fun buildDropTableStatement(): String {
        return String.format(
            dropTableSql,
            tableName,
        )
    }

    companion object

}
