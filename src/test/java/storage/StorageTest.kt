package storage

import android.database.sqlite.SQLiteDatabase
import app.telemetry.TelemetrySchema
import app.telemetry.TelemetryStore
import feedback.queue.QueueSchema
import feedback.queue.SqliteFeedbackQueue
import forms.db.FormsTableSchema
import forms.db.SqliteFormsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import model.FeedbackItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val db = SQLiteDatabase.create(null)

    private fun <T> Flow<T>.get(): T = runBlocking { single() }

    @After
    fun close() = db.close()

    @Test
    fun telemetryKeepsTheLastTenLogsInOrder() {
        val schema = TelemetrySchema()
        schema.create(db).get()
        val store = TelemetryStore(db)
        assertEquals(10, store.insertLogs((1..15).map { "log$it" }).get())
        assertEquals((6..15).map { "log$it" }, store.getAll().get())
        assertEquals(3, store.insertLogs(listOf("a", "b", "c")).get())
        assertEquals((9..15).map { "log$it" } + listOf("a", "b", "c"), store.getAll().get())

        assertEquals(10, store.clear().get())
        assertEquals(emptyList<String>(), store.getAll().get())
        store.insertLogs(listOf("x")).get()
        schema.recreate(db).get()
        assertEquals(emptyList<String>(), store.getAll().get())
    }

    @Test
    fun feedbackQueueStoresDeletesAndResets() {
        val schema = QueueSchema()
        schema.createTable(db).get()
        val queue = SqliteFeedbackQueue(db)
        val first = FeedbackItem("form1", """{"rating":5}""")
        val second = FeedbackItem("form2", "text")
        queue.insertFeedback(first).get()
        queue.insertFeedback(second).get()
        queue.insertFeedback(first).get()
        assertEquals(listOf(first, second, first), queue.getAll().get())

        assertEquals(2, queue.deleteFeedback(listOf(first, FeedbackItem("none", ""))).get())
        assertEquals(listOf(second), queue.getAll().get())

        schema.resetTable(db).get()
        assertEquals(emptyList<FeedbackItem>(), queue.getAll().get())
    }

    @Test
    fun formsStoreReplacesById() {
        val schema = FormsTableSchema()
        schema.createTable(db).get()
        val store = SqliteFormsStore(db)
        store.saveForm("f1", "v1").get()
        store.saveForm("f1", "v2").get()
        store.saveForm("f2", "other").get()
        assertEquals("v2", store.getForm("f1").get())
        assertEquals("", store.getForm("missing").get())

        assertEquals(2, store.deleteAll().get())
        assertEquals("", store.getForm("f1").get())
        store.saveForm("f3", "kept").get()
        schema.resetTable(db).get()
        assertEquals("", store.getForm("f3").get())
    }
}
