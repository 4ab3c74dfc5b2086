package re.notifica.push.ui

import core.PushContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The push UI of a [PushContext]; its [lifecycleListeners] hear what the UI presents.
 */
class NotificareInternalPushUI(val context: PushContext) {
    val lifecycleListeners = CopyOnWriteArrayList<NotificationLifecycleListener>()
}
