package statuses

import java.io.Serializable

/**
 * Matches a status value equal to [expected]; a status that is not set matches a null [expected].
 */
data class ValueMatcher(private val expected: String?) : Serializable {
    fun matches(value: String?): Boolean = value == expected
}
