package tasks

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread, after what it is doing now.
 */
object TaskDispatcher {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun dispatch(task: () -> Unit) {
        mainHandler.post(task)
    }
}
