package statuses

import java.io.Serializable

/**
 * Refers to the status [key] of [statuses]; [value] reads it at the time of the call.
 */
data class StatusRef(val key: String, private val statuses: Map<String, String>) : Serializable {
    fun value(): String? = statuses[key]
}
