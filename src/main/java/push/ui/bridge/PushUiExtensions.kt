/*
 * Gets the provider's push UI for this context, cast to NotificareInternalPushUI.
 */
package push.ui.bridge

import push.core.PushContext
import push.ui.provider.PushUiProvider
import re.notifica.push.ui.NotificareInternalPushUI

fun PushContext.asPushUi(): NotificareInternalPushUI = PushUiProvider.provide(this) as NotificareInternalPushUI
