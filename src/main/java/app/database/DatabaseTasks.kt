package app.database

import android.database.sqlite.SQLiteDatabase
import app.flow.FormFlow
import kotlinx.coroutines.flow.flow

object DatabaseTasks {

    /**
     * Runs [function] on [database] each time the returned flow is collected.
     */
    fun <T> execute(database: SQLiteDatabase, function: (SQLiteDatabase) -> T): FormFlow<T> =
        FormFlow(flow { emit(function(database)) })
}
