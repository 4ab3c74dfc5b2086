package tango

import app.tango.common.Setting
import app.tango.internal.HttpRequest
import app.tango.protection.ChallengeLock
import app.tango.protection.ProtectionDispatcher
import app.tango.shield.ConfigPayloadFactory
import com.welrorel.protection.functional.OptionalValue
import com.welrorel.protection.functional.isSubclassErrorHandlingOn
import com.welrorel.protection.model.BuildConfig
import com.welrorel.protection.model.ConfigItem
import com.welrorel.protection.model.ConfigValue
import com.welrorel.protection.model.access100
import com.welrorel.protection.model.blockingGetToken
import com.welrorel.protection.model.lambdaprotection3
import com.welrorel.protection.model.setSubclassErrorHandlingOn
import java.net.URL
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The signed payload's parts: the configuration payload, the requests, the session lock; the signature
 * needs the hidden data.
 */
@RunWith(RobolectricTestRunner::class)
class PayloadTest {
    private fun config(firstFlag: Boolean = true) = BuildConfig(firstFlag, false, true, false, true, false, true, false,
        OptionalValue.of(listOf(ConfigItem("item"))), OptionalValue.of("one"), 7, OptionalValue.empty(), arrayOf(ConfigValue("SHA-256", "digest", "app.id", 0)),
        OptionalValue.of(3), OptionalValue.of("three"), OptionalValue.of(1L), OptionalValue.of(2L), OptionalValue.of("four"), Locale.UK,
        OptionalValue.of(Setting("name", "set")))

    private val signals = blockingGetToken(35, 2, false, false, true, "app.id", isSubclassErrorHandlingOn.protection("store"),
        "build", isSubclassErrorHandlingOn.protection("en-GB"), mapOf("setting" to "on"))

    @Test
    fun theConfigurationIsWrittenInOrderWithItsFlagsAsBits() {
        assertEquals("""[75,["item"],"one",7,null,[["SHA-256","digest",0,"app.id"]],3,"three",1,2,"four","en_GB",{"name":"set"}]""",
            ConfigPayloadFactory.buildPayload(config()).toString())
        assertTrue(ConfigPayloadFactory.buildPayload(config(firstFlag = false)).toString().startsWith("[74,"))
    }

    @Test
    fun requestsAreEqualByUrlHeadersMethodAndBody() {
        val url = URL("http://localhost/token")
        assertEquals(HttpRequest.create(url, mapOf("a" to "b")), HttpRequest.create(url, mapOf("a" to "b")))
        assertNotEquals(HttpRequest.create(url, emptyMap()), HttpRequest.of(url, emptyMap(), "body"))
    }

    @Test
    fun aChallengeSessionIsAnsweredOneAtATime() {
        val lock = ChallengeLock.create(arrayOf(), 0, 0, 0) as ChallengeLock
        val session = ChallengeLock.dispatch(arrayOf(lock, access100.access000), 0, 4, 0)
        val entered = AtomicBoolean()
        val other = thread {
            val second = ChallengeLock.dispatch(arrayOf(lock, access100.access000), 0, 4, 0)
            entered.set(true)
            ChallengeLock.Session.dispatch(arrayOf(second), 0, 0, 0)
        }
        other.join(TimeUnit.MILLISECONDS.toMillis(200))
        assertFalse(entered.get())
        ChallengeLock.Session.dispatch(arrayOf(session), 0, 0, 0)
        other.join()
        assertTrue(entered.get())
        assertEquals(2, lock.answered())
        assertThrows(IllegalArgumentException::class.java) { ChallengeLock.dispatch(arrayOf(lock, "other"), 0, 4, 0) }
    }

    @Test
    fun theTokenFlowNeedsTheHiddenData() {
        // The signature encodes its text in the hidden charset.
        assertThrows(LinkageError::class.java) {
            ProtectionDispatcher.getInstance().getToken(lambdaprotection3("nonce"), setSubclassErrorHandlingOn(signals, config()))
        }
        val fetcher = assertThrows(LinkageError::class.java) { Class.forName("app.tango.protection.TokenFetcher") }
        assertTrue(fetcher is ExceptionInInitializerError || fetcher is NoClassDefFoundError)
        val mapper = assertThrows(LinkageError::class.java) { Class.forName("app.tango.protection.EncryptingMapper") }
        assertTrue(mapper.cause?.message ?: mapper.message!!, mapper.cause == null || mapper.cause!!.message!!.startsWith("No hidden key data"))
    }
}
