package re.notifica.models

/**
 * Where a dynamic link leads.
 */
data class NotificareDynamicLink(val target: String)
