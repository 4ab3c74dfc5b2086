package re.notifica.internal

import android.util.Log

/**
 * The push module's logger.
 */
class PushLogger private constructor(private val tag: String) {

    fun warning(message: String, t: Throwable? = null) {
        Log.w(tag, message, t)
    }

    companion object {
        @JvmField
        val instance = PushLogger("Notificare")
    }
}
