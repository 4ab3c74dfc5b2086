/*
 * Forwards each accepted value to a replaceable listener. accept throws NullPointerException while
 * none is set, including after setListener(null).
 */
package util.listener

import androidx.core.util.Consumer

internal open class DelegatingConsumer : Consumer<Any?> {
    private var listener: Consumer<Any?>? = null

    open fun setListener(listener: Consumer<Any?>?) {
        this.listener = listener
    }

    override fun accept(t: Any?) {
        (listener ?: throw NullPointerException("Listener is not set.")).accept(t)
    }
}
