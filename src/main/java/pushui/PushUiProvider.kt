package pushui

import core.PushContext
import re.notifica.push.ui.NotificareInternalPushUI

object PushUiProvider {
    private val instances = HashMap<PushContext, NotificareInternalPushUI>()

    /**
     * The push UI of [context], made on first use.
     */
    @Synchronized
    fun from(context: PushContext): NotificareInternalPushUI =
        instances.getOrPut(context) { NotificareInternalPushUI(context) }
}
