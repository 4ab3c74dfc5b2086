package re.notifica.models

import com.squareup.moshi.JsonClass

/**
 * The daily quiet period, from [start] to [end] as "HH:mm".
 */
@JsonClass(generateAdapter = true)
data class NotificareDoNotDisturb(val start: String, val end: String)
