package http

import com.android.volley.ExecutorDelivery
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.usabilla.sdk.ixrarex.sdk.form.model.Setting
import com.usabilla.sdk.ixrarex.sdk.form.model.SettingsModel
import errors.ServiceError
import ixrarex.http.VolleyHttpClient
import ixrarex.http.VolleyRequestAdapter
import ixrarex.settings.SettingsApi
import ixrarex.settings.SettingsResolver
import ixrarex.settings.SettingsService
import ixrarex.settings.SettingsServiceDelegate
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import requests.RequestBuilder
import settings.SettingsServer

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val server = SettingsServer(File("stubs/settings/settings.json"))
    private val queue = RequestQueue(NoCache(), BasicNetwork(HurlStack()), 1, ExecutorDelivery(Executors.newSingleThreadExecutor()))
        .apply { start() }
    private val client = VolleyHttpClient(queue, VolleyRequestAdapter())
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    @After
    fun stop() {
        queue.stop()
        server.close()
    }

    @Test
    fun settingsAreFetchedAndResolvedForTheUser() = runBlocking {
        val api = SettingsApi(client, RequestBuilder(server.baseUrl), moshi)
        assertEquals(listOf("survey_delay", "theme", "beta"), api.fetchSettings().single().settings.map { it.variable })

        val resolver = SettingsResolver(SettingsServiceDelegate(api), "user-1")
        assertEquals(30, resolver.getVariable("survey_delay", 0, mapOf("country" to "NL")))
        assertEquals("dark", resolver.getVariable("theme", "light", emptyMap()))
        assertEquals("off", resolver.getVariable("beta", "off", emptyMap()))
        assertEquals(null, resolver.getVariable("unknown", null, emptyMap()))
    }

    @Test
    fun aServerErrorBecomesServiceError() {
        val api = SettingsApi(client, RequestBuilder("${server.baseUrl}/none"), moshi)
        val error = assertThrows(ServiceError.ServerError::class.java) { runBlocking { api.fetchSettings().single() } }
        assertEquals("GET ${server.baseUrl}/none/settings failed: ClientError", error.message)
    }

    @Test
    fun rulesDecideAndMatchesAreCached() = runBlocking {
        var fetches = 0
        val service = object : SettingsService {
            override fun fetchSettings(): Flow<SettingsModel> = flow {
                fetches++
                emit(
                    SettingsModel(
                        listOf(
                            Setting("delay", "5", listOf(Setting.Rule("country", "NL"), Setting.Rule("plan", "pro"))),
                            Setting("half", "yes", listOf(Setting.Rule("percentage", "50"))),
                        ),
                    ),
                )
            }
        }
        val resolver = SettingsResolver(SettingsServiceDelegate(service), "user-7")
        assertEquals(-1, resolver.getVariable("delay", -1, mapOf("country" to "NL")))
        assertEquals(5, resolver.getVariable("delay", -1, mapOf("country" to "NL", "plan" to "pro")))
        assertEquals(2, fetches)
        assertEquals(5, resolver.getVariable("delay", -1, emptyMap()))
        assertEquals(2, fetches)

        // "half" + the user id buckets user-40 at 46 and user-7 at 59.
        assertEquals("yes", SettingsResolver(SettingsServiceDelegate(service), "user-40").getVariable("half", "no", emptyMap()))
        assertEquals("no", resolver.getVariable("half", "no", emptyMap()))
    }

    @Test
    fun fetchErrorsGiveTheDefault() = runBlocking {
        val failing = object : SettingsService {
            override fun fetchSettings(): Flow<SettingsModel> = flow { throw IllegalStateException("down") }
        }
        assertEquals("default", SettingsResolver(SettingsServiceDelegate(failing), "u").getVariable("x", "default", emptyMap()))
    }
}
