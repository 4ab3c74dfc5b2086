package ixrarex.http

import com.android.volley.Request

/**
 * The HTTP methods the client sends, with Volley's code for each.
 */
enum class HttpMethod(val volleyMethod: Int) {
    GET(Request.Method.GET),
    POST(Request.Method.POST),
    PUT(Request.Method.PUT),
    PATCH(Request.Method.PATCH),
    DELETE(Request.Method.DELETE),
}
