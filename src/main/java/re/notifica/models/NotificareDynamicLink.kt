package re.notifica.models

import com.squareup.moshi.JsonClass

/**
 * Where a dynamic link leads.
 */
@JsonClass(generateAdapter = true)
data class NotificareDynamicLink(val target: String)
