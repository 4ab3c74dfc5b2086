/*
 * Stores feedback items as serialized strings in the "queue" table and reads them back. Each
 * operation runs in its own DatabaseTasks.transaction on the shared database, and the block's
 * value becomes the result carried by the returned FormFlow.
 */
package feedback.queue

import database.DatabaseTasks

import model.FeedbackItem

import flow.FormFlow

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

internal class SqliteFeedbackQueue(private val database: SQLiteDatabase) : FeedbackQueue {

    override fun insertFeedback(feedbackItem: FeedbackItem): FormFlow {
        return DatabaseTasks.transaction(database) { db ->
            val cv = ContentValues()
            cv.put("feedback", feedbackItem.serialize())
            val row = db.insert("queue", null, cv)
            // SQLiteDatabase.insert returns the new row id, or -1 on failure.
            row.toInt()
        }
    }

    override fun deleteFeedback(listFeedback: List<FeedbackItem>): FormFlow {
        return DatabaseTasks.transaction(database) { db ->
            listFeedback.filter { feedbackItem ->
                runCatching {
                    // Rows match on the serialized text, so every duplicate row of an item is
                    // removed. The count is of items whose delete did not throw; an item with no
                    // matching row still counts.
                    db.delete("queue", "feedback = ?", arrayOf(feedbackItem.serialize()))
                }.isSuccess
            }.size
        }
    }

    override fun getAll(): FormFlow {
        // Steps through the cursor until moveToNext fails; use closes it even if deserialize
        // throws.
        return DatabaseTasks.transaction(database) { db ->
            db.rawQuery("SELECT feedback FROM queue", null).use { cursor ->
                generateSequence { if (cursor.moveToNext()) cursor else null }
                    .map { FeedbackItem.deserialize(it.getString(0)) }.toList()
            }
        }
    }
}
