package re.notifica.push.ui

import re.notifica.models.NotificareNotification

interface NotificationLifecycleListener {
    fun onNotificationPresented(notification: NotificareNotification)
}
