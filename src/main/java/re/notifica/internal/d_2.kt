package re.notifica.internal

import android.util.Log

/**
 * The push module's logger.
 */
class d_2 private constructor(private val tag: String) {

    fun warning(message: String, t: Throwable? = null) {
        Log.w(tag, message, t)
    }

    companion object {
        @JvmField
        val a = d_2("Notificare")

        /**
         * [warning] with defaults: bit 2 of [mask] drops [t].
         */
        fun m(logger: d_2, message: String, t: Throwable?, mask: Int, marker: Any?) {
            logger.warning(message, if (mask and 2 != 0) null else t)
        }
    }
}
