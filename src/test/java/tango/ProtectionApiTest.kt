package tango

import com.welrorel.protection.android.Protection
import com.welrorel.protection.android.ProtectionCheckProvider
import com.welrorel.protection.functional.Outcome
import com.welrorel.protection.functional.access100
import com.welrorel.protection.functional.getToken
import com.welrorel.protection.functional.handleToken
import com.welrorel.protection.model.ProtectionChecks
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * How far the Protection API gets with the hidden data that this build lacks.
 */
@RunWith(RobolectricTestRunner::class)
class ProtectionApiTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun theClientStopsWhereItsSecretIsDecoded() {
        val error = assertThrows(LinkageError::class.java) { Protection.protection(context, URL("http://127.0.0.1:1/")) }
        val cause = generateSequence<Throwable>(error) { it.cause }.last()
        assertTrue(error.toString(), (cause.message ?: error.message!!).contains("No hidden class data"))
        assertThrows(LinkageError::class.java) { Protection.setSubclassErrorHandlingOn(true) }
    }

    @Test
    fun theChecksRunOnTheExecutorAndFailWithoutTheirHiddenClasses() {
        val ran = mutableListOf<Runnable>()
        val checks = ProtectionCheckProvider(context) { ran.add(it) }.provide() as ProtectionChecks
        assertEquals(3, ran.size)
        ran.forEach(Runnable::run)
        for (check in listOf(checks.getToken, checks.protection, checks.protectionError)) {
            val outcome: Outcome<Boolean, Exception> = check.get()
            assertFalse(outcome.isSuccess)
            assertThrows(IllegalStateException::class.java) { outcome.get() }
        }
    }

    @Test
    fun lazyMappingAndSearch() {
        var mapped = 0
        val lengths = handleToken.ErrorHandler(access100<String, Int> { mapped++; it.length }, "a", "bbb", "cc")
        assertEquals(0, mapped)
        assertEquals(listOf(1, 3, 2), lengths.toList())
        assertEquals(3, getToken.getToken(lengths, access100<Int, Boolean> { it > 2 }).BuildConfig())
        assertFalse(getToken.getToken(lengths, access100<Int, Boolean> { it > 5 }).ErrorHandler())
    }
}
