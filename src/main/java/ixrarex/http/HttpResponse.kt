package ixrarex.http

interface HttpResponse {
    val headers: Map<*, *>?
    val url: String?
    val body: String?
    val statusCode: Int?
}
