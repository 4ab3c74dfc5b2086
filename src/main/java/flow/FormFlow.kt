package flow

/**
 * The feedback queue's name for [app.flow.FormFlow], whatever its result type.
 */
typealias FormFlow = app.flow.FormFlow<Any?>
