package statuses

import java.io.Serializable

/**
 * Expects the active status [key] to hold [value].
 */
data class StatusCheck(val key: String, val value: String) : Serializable
