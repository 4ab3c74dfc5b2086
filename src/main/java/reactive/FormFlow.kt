package reactive

/**
 * The forms store's name for [app.flow.FormFlow], whatever its result type.
 */
typealias FormFlow = app.flow.FormFlow<Any?>
