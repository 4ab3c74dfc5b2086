package push.core

typealias PushContext = core.PushContext
