package re.notifica.models

/**
 * The daily quiet period, from [start] to [end] as "HH:mm".
 */
data class NotificareDoNotDisturb(val start: String, val end: String)
