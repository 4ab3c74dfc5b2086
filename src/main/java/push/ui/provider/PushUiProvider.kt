package push.ui.provider

import push.core.PushContext

object PushUiProvider {
    fun provide(context: PushContext): Any = pushui.PushUiProvider.from(context)
}
