/*
 * Sends generic requests through a Volley queue. `execute` has the adapter build a
 * `UsabillaHttpRequest` bound to the listener, attaches a retry policy chosen by method name, logs
 * the method, URL and body, and then enqueues it. If adapting throws `RequestConversionException`,
 * the error is logged and nothing is queued.
 */
package ixrarex.http

import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.usabilla.sdk.ixrarex.Logger

internal open class VolleyHttpClient(
    private val requestQueue: RequestQueue,
    private val requestAdapter: RequestAdapter
) : HttpClient {

    private val retryCount = 1
    private val shortTimeoutMs = 10000
    private val longTimeoutMs = 20000
    /**
     * A zero multiplier keeps the timeout unchanged on a retry, so a retried POST waits 20000 ms
     * again.
     */
    private var backoffMultiplier = 0.0F
    private var maxRetries = 0

    /**
     * Each read builds a new policy, because a `DefaultRetryPolicy` counts its own retries.
     * Methods other than PATCH and POST get a single 10000 ms attempt.
     */
    private val defaultRetryPolicy get() = DefaultRetryPolicy(shortTimeoutMs, maxRetries, backoffMultiplier)
    private val writeRetryPolicy get() = DefaultRetryPolicy(longTimeoutMs, retryCount, backoffMultiplier)

    // PATCH and POST requests get the longer timeout and a retry
    private fun applyRetryPolicy(request: UsabillaHttpRequest, method: String) {
        if (method == HttpMethod.PATCH.name || method == HttpMethod.POST.name) {
            request.setRetryPolicy(writeRetryPolicy)
        } else {
            request.setRetryPolicy(defaultRetryPolicy)
        }
    }

    override fun execute(request: HttpRequest, listener: ResponseListener) {
        try {
            val usabillaRequest = requestAdapter.adapt(request, listener)
            applyRetryPolicy(usabillaRequest, request.method)
            Logger.logInfo("${usabillaRequest.method}, ${usabillaRequest.url}, ${usabillaRequest.body}")
            requestQueue.add(usabillaRequest)
        } catch (exception: RequestConversionException) {
            Logger.logError("Could not convert request for usabilla internal HTTP client")
        }
    }
}
