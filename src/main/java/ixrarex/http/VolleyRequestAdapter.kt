package ixrarex.http

import com.android.volley.Response

/**
 * Turns an [HttpRequest] into a Volley request that reports to the [ResponseListener].
 */
internal class VolleyRequestAdapter : RequestAdapter {

    override fun adapt(request: HttpRequest, listener: ResponseListener): UsabillaHttpRequest {
        val method = HttpMethod.entries.firstOrNull { it.name == request.method }
            ?: throw RequestConversionException("Unsupported HTTP method ${request.method}")
        return object : UsabillaHttpRequest(
            method.volleyMethod,
            request.url,
            Response.Listener { listener.onSuccess(it) },
            Response.ErrorListener { listener.onFailure(it) },
        ) {
            override fun getHeaders(): MutableMap<String, String> = request.headers.toMutableMap()

            override fun getBodyContentType(): String = "application/json; charset=utf-8"

            override fun getBody(): ByteArray? = request.body?.toByteArray(Charsets.UTF_8)
        }
    }
}
