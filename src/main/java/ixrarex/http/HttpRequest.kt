package ixrarex.http

/**
 * [method] is the name of an [HttpMethod], e.g. "POST".
 */
data class HttpRequest(
    val method: String,
    val url: String,
    val body: String? = null,
    val headers: Map<String, String> = emptyMap(),
)
