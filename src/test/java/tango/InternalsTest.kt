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
import app.tango.o.JsonArray
import app.tango.o.JsonTokener
import java.security.MessageDigest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
    fun seedMixerCarriesTheQuotientOfWhatItKeeps() {
        val step = Class.forName("app.tango.internal.SeedMixer")
            .getDeclaredMethod("step", LongArray::class.java, LongArray::class.java, Int::class.javaPrimitiveType)
            .apply { isAccessible = true }
        val values = longArrayOf(3, 0, 0, 5)
        val carries = longArrayOf(0, 0, 7, 0)
        step.invoke(null, values, carries, 0)
        // 3 * 2147483085 + 7 = 2 * 2147483647 + 2147481968
        assertEquals(2147481968L, values[3])
        assertEquals(2L, carries[3])
    }

    @Test
    fun bundlesAndJson() {
        val bundle = EntryBundleBuilder.create().put("name", "value").put("count", 3).put("on", true)
            .putAll(listOf(MapUtil.entryOf("long", 5L))).build()
        assertEquals("""{"name":"value","count":3,"on":true,"long":5}""", bundle.toString())
        assertThrows(RuntimeException::class.java) { EntryBundleBuilder.create().put("bad", Float.NaN) }
        val array = JsonArray(JsonTokener("""[1, "two", {"three": [true, null]}]"""))
        assertEquals("""[1,"two",{"three":[true,null]}]""", array.toString())
    }

    @Test
    fun whatNeedsTheHiddenDataFailsPlainly() {
        assertThrows(LinkageError::class.java) { KeystreamCipher() }
        // The charset's name is hidden: payload decoding, digests and the HTTP executor's bodies stop there.
        assertThrows(LinkageError::class.java) { PayloadDecoder.decrypt("aGVsbG8=".toByteArray()) }
        assertThrows(LinkageError::class.java) { StringSetDigest.digestOf(DigestProvider { MessageDigest.getInstance("SHA-256") }, setOf("a")) }
        assertThrows(IllegalStateException::class.java) { app.tango.runtime.CipherState.prepare(0L, CharArray(0), 0) }
        val error = assertThrows(IllegalStateException::class.java) { app.tango.runtime.ReflectionCache.loadClass('a', 1, 2) }
        assertTrue(error.message!!.startsWith("No hidden class data"))
    }
}
