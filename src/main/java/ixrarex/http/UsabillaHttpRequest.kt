/*
 * Base Volley request that turns raw network responses into `HttpResponse` values. 4xx and 5xx
 * codes become errors, and other codes are wrapped with their cache headers and passed to the
 * optional listener.
 */
package ixrarex.http

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser

internal abstract class UsabillaHttpRequest(
    method: Int,
    url: String,
    private var listener: Response.Listener<HttpResponse>?,
    errorListener: Response.ErrorListener
) : Request<HttpResponse>(method, url, errorListener) {

    private companion object

    class UsabillaHttpResponse(networkResponse: NetworkResponse) : HttpResponse {

        override val headers: MutableMap<*, *>? = networkResponse.headers
        /**
         * No URL is read from the response, so `url` is always null.
         */
        override val url: String? = null
        /**
         * The bytes are decoded as UTF-8 whatever charset the headers name.
         */
        override val body: String = networkResponse.data.toString(Charsets.UTF_8)
        override val statusCode: Int = networkResponse.statusCode
    }

    override fun deliverResponse(response: HttpResponse) {
        this.listener?.onResponse(response)
    }

    override fun parseNetworkResponse(response: NetworkResponse): Response<HttpResponse> {
        // For example, a 404 reaches the error listener inside a `VolleyError`, while a 304 is
        // wrapped as a success.
        return if (response.statusCode in 400..599) {
            Response.error(VolleyError(response))
        } else {
            Response.success(UsabillaHttpResponse(response), HttpHeaderParser.parseCacheHeaders(response))
        }
    }
}
