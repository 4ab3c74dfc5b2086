package http

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.android.volley.ExecutorDelivery
import com.sun.net.httpserver.HttpServer
import ixrarex.http.HttpClient
import ixrarex.http.HttpMethod
import ixrarex.http.HttpRequest
import ixrarex.http.HttpResponse
import ixrarex.http.ResponseListener
import ixrarex.http.VolleyHttpClient
import ixrarex.http.VolleyRequestAdapter
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SettingsServer

/**
 * Sends through a real Volley queue to the settings stand-in on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    private val server = SettingsServer(File("stubs/settings/settings.json"))
    private val queue = RequestQueue(NoCache(), BasicNetwork(HurlStack()), 1, ExecutorDelivery(Executors.newSingleThreadExecutor()))
    private val queued = LinkedBlockingQueue<Request<*>>()
    private val client: HttpClient = VolleyHttpClient(queue, VolleyRequestAdapter())
    private val outcomes = LinkedBlockingQueue<Any>()
    private val listener = object : ResponseListener {
        override fun onSuccess(response: HttpResponse) {
            outcomes.add(response)
        }

        override fun onFailure(error: Throwable) {
            outcomes.add(error)
        }
    }

    init {
        queue.addRequestEventListener { request, event -> if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) queued.add(request) }
        queue.start()
    }

    @After
    fun stop() {
        queue.stop()
        server.close()
    }

    @Test
    fun aGetReachesTheListenerWithTheShortPolicy() {
        client.execute(HttpRequest(HttpMethod.GET.name, "${server.baseUrl}/settings"), listener)
        val response = outcomes.poll(10, TimeUnit.SECONDS) as HttpResponse
        assertEquals(200, response.statusCode)
        assertTrue(response.body!!.contains("survey_delay"))
        assertEquals(10000, (queued.poll()!!.retryPolicy as DefaultRetryPolicy).currentTimeout)
    }

    @Test
    fun aNotFoundGoesToTheErrorSideAndWritesGetTheLongPolicy() {
        client.execute(HttpRequest(HttpMethod.POST.name, "${server.baseUrl}/missing", "{}"), listener)
        val error = outcomes.poll(10, TimeUnit.SECONDS) as com.android.volley.VolleyError
        assertEquals(404, error.networkResponse.statusCode)
        assertEquals(20000, (queued.poll()!!.retryPolicy as DefaultRetryPolicy).currentTimeout)
    }

    @Test
    fun eachWriteGetsItsOwnRetry() {
        val attempts = AtomicInteger()
        val forbidding = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        forbidding.createContext("/") { exchange ->
            attempts.incrementAndGet()
            exchange.sendResponseHeaders(403, 9)
            exchange.responseBody.use { it.write("Forbidden".toByteArray()) }
        }
        forbidding.start()
        try {
            repeat(2) {
                client.execute(HttpRequest(HttpMethod.POST.name, "http://${forbidding.address.address.hostAddress}:${forbidding.address.port}/", "{}"), listener)
                assertTrue(outcomes.poll(10, TimeUnit.SECONDS) is com.android.volley.AuthFailureError)
            }
            assertEquals(4, attempts.get())
        } finally {
            forbidding.stop(0)
        }
    }

    @Test
    fun aRequestThatCantBeAdaptedIsNotQueued() {
        client.execute(HttpRequest("BREW", "${server.baseUrl}/settings"), listener)
        assertNull(queued.poll())
        assertNull(outcomes.poll(300, TimeUnit.MILLISECONDS))
    }
}
