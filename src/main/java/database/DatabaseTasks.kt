package database

import android.database.sqlite.SQLiteDatabase
import app.flow.FormFlow

object DatabaseTasks {

    /**
     * Runs [block] inside one transaction when the flow is collected; a throw rolls it all back.
     */
    fun <T> transaction(db: SQLiteDatabase, block: (SQLiteDatabase) -> T): FormFlow<T> =
        app.database.DatabaseTasks.execute(db) { database ->
            database.beginTransaction()
            try {
                block(database).also { database.setTransactionSuccessful() }
            } finally {
                database.endTransaction()
            }
        }

    fun <T> runOn(db: SQLiteDatabase, block: (SQLiteDatabase) -> T): FormFlow<T> =
        app.database.DatabaseTasks.execute(db, block)
}
