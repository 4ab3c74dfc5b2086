/*
 * Keeps form structures as text keyed by form id in the forms table. Each operation runs on the
 * database through DatabaseTasks and returns a FormFlow.
 */
package forms.db

import database.DatabaseTasks
import reactive.FormFlow
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

class SqliteFormsStore(private val database: SQLiteDatabase) : FormsStore {

    override fun saveForm(formId: String, formStructure: String): FormFlow = DatabaseTasks.runOn(database) {
        val contentValues = ContentValues()
        contentValues.put("id", formId)
        contentValues.put("form", formStructure)
        // replace overwrites any row with the same id, so saving an id twice keeps only the latest
        // structure; the Long row id is narrowed to Int.
        it.replace("forms", null, contentValues).toInt()
    }

    override fun getForm(formId: String): FormFlow = DatabaseTasks.runOn(database) {
        it.rawQuery("SELECT * FROM forms WHERE id = ?", arrayOf(formId)).use { cursor ->
            val form: String = if (cursor.moveToFirst()) {
                cursor.getString(cursor.getColumnIndex("form"))
            } else {
                ""
            }

            // An id with no row yields an empty string rather than an error.
            form
        }
    }

    override fun deleteAll(): FormFlow = DatabaseTasks.runOn(database) {
        it.delete("forms", null, null)
    }
}
