package tango

import app.tango.codec.ByteScrambler
import app.tango.core.EntryBundleBuilder
import app.tango.core.KeyParams
import app.tango.core.KeystreamCipher
import app.tango.core.PayloadDecoder
import app.tango.crypto.Poly1305Mac
import app.tango.guard.DigestProvider
import app.tango.guard.MapUtil
import app.tango.guard.StringSetDigest
import app.tango.internal.HttpRequestExecutor
import app.tango.o.JsonArray
import app.tango.o.JsonTokener
import app.tango.protection.HttpRequest
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.security.MessageDigest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The internals that run with the data this build has; those that need the hidden data fail plainly.
 */
@RunWith(RobolectricTestRunner::class)
class InternalsTest {
    private fun hex(text: String) = text.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

    @Test
    fun wordsAreLittleEndian() {
        val bytes = ByteArray(8)
        ByteScrambler.writeInts(intArrayOf(0x04030201, -1), bytes, 0)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, -1, -1, -1, -1), bytes)
        assertEquals(0x04030201, ByteScrambler.readInt(bytes, 0))
    }

    @Test
    fun poly1305GivesTheRfc8439Tag() {
        val mac = Poly1305Mac()
        mac.setKey(KeyParams(hex("85d6be7857556d337f4452fe42d506a80103808afb0db2fd4abff6af4149f51b")))
        val message = "xxCryptographic Forum Research Group".toByteArray()
        mac.update(message, 2, message.size - 2)
        val tag = ByteArray(18)
        assertEquals(16, mac.digest(tag, 2))
        assertArrayEquals(hex("a8061dc1305136c6c22b8baf0c0127a9"), tag.copyOfRange(2, 18))
    }

    @Test
    fun payloadsAndBundles() {
        assertEquals("hello", PayloadDecoder.decrypt("aGVsbG8=".toByteArray()))
        val bundle = EntryBundleBuilder.create().put("name", "value").put("count", 3).put("on", true)
            .putAll(listOf(MapUtil.entryOf("long", 5L))).build()
        assertEquals("""{"name":"value","count":3,"on":true,"long":5}""", bundle.toString())
        assertThrows(RuntimeException::class.java) { EntryBundleBuilder.create().put("bad", Float.NaN) }
        val array = JsonArray(JsonTokener("""[1, "two", {"three": [true, null]}]"""))
        assertEquals("""[1,"two",{"three":[true,null]}]""", array.toString())
    }

    @Test
    fun stringSetsDigestInOrder() {
        val sha = DigestProvider { MessageDigest.getInstance("SHA-256") }
        val digest = StringSetDigest.digestOf(sha, linkedSetOf("a", "b"))
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("ab".toByteArray()), digest)
    }

    @Test
    fun theExecutorSendsAndReadsBack() {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val body = (exchange.requestMethod + " " + exchange.requestBody.readBytes().decodeToString()).toByteArray()
            exchange.requestHeaders.getFirst("X-Test")?.let { exchange.responseHeaders.add("X-Seen", it) }
            exchange.sendResponseHeaders(if (exchange.requestURI.path == "/missing") 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val executor = HttpRequestExecutor.getDefault()
            val post = HttpRequest.dispatch(arrayOf(URL("$base/token"), mapOf("X-Test" to "1"), "payload"), 0, 1, 0) as HttpRequest
            val posted = executor.protection(post) as app.tango.protection.HttpResponse
            assertEquals(200, posted.status)
            assertTrue(posted.successful)
            assertEquals("POST payload", posted.body)
            assertEquals(listOf("1"), posted.headers["X-seen"])
            val get = HttpRequest.dispatch(arrayOf(URL("$base/missing"), emptyMap<String, String>()), 1, 2, 0) as HttpRequest
            val missing = executor.protection(get) as app.tango.protection.HttpResponse
            assertEquals(404, missing.status)
            assertFalse(missing.successful)
            assertEquals("GET ", missing.body)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun whatNeedsTheHiddenDataFailsPlainly() {
        assertThrows(LinkageError::class.java) { KeystreamCipher() }
        val error = assertThrows(IllegalStateException::class.java) { app.tango.runtime.ReflectionCache.loadClass('a', 1, 2) }
        assertTrue(error.message!!.startsWith("No hidden class data"))
    }
}
