package app.flow

import kotlinx.coroutines.flow.Flow

/**
 * The result of one database task as a flow: the task runs when the flow is collected, and its
 * result is the one value emitted.
 */
class FormFlow<out T>(private val task: Flow<T>) : Flow<T> by task
