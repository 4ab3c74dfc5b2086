package app.migration

import android.database.sqlite.SQLiteDatabase
import app.flow.FormFlow

interface Migration {
    fun create(sqLiteDatabase: SQLiteDatabase): FormFlow<Unit>

    fun recreate(sqLiteDatabase: SQLiteDatabase): FormFlow<Unit>
}
