package migration

import android.database.sqlite.SQLiteDatabase
import flow.FormFlow

interface Migration {
    fun createTable(sqLiteDatabase: SQLiteDatabase): FormFlow

    fun resetTable(sqLiteDatabase: SQLiteDatabase): FormFlow
}
