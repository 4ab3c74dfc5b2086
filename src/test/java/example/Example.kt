package example

import analytics.Analytics
import analytics.events.AnalyticsSection
import analytics.events.EventBuilder
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.lock.LazyValue
import app.lock.getValue
import app.random.ThreadLocalRandomSource
import app.rules.AndRule
import app.rules.EventRule
import app.rules.Rule
import app.rules.StatusRule
import app.telemetry.TelemetrySchema
import app.telemetry.TelemetryStore
import app.viewids.ViewIdParity
import com.android.volley.ExecutorDelivery
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.bumptech.glide.Glide
import com.squareup.moshi.Moshi
import com.welrorel.protection.android.Protection
import com.welrorel.protection.android.ProtectionCheckProvider
import com.welrorel.protection.model.ProtectionChecks
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import di.DependencyContainer
import di.container
import events.EventName
import feedback.queue.QueueSchema
import feedback.queue.SqliteFeedbackQueue
import flexible.types.FlexibleTypeImpl
import flexible.types.SimpleType
import flexible.types.TypeConstructor
import forms.db.FormsTableSchema
import forms.db.SqliteFormsStore
import images.ImageModel
import ixrarex.http.VolleyHttpClient
import ixrarex.http.VolleyRequestAdapter
import ixrarex.image.BitmapModelLoaderFactory
import ixrarex.settings.SettingsApi
import ixrarex.settings.SettingsResolver
import ixrarex.settings.SettingsServiceDelegate
import java.io.File
import java.net.URL
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import messaging.EventDispatcher
import messaging.EventRouter
import messaging.TypedListener
import messaging.TypedListenerBinding
import model.FeedbackItem
import models.TransportType
import notificationui.NotificationDialogFragment
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import push.ui.bridge.asPushUi
import re.notifica.internal.network.push.DeviceRegistrationPayload
import re.notifica.models.NotificareNotification
import requests.RequestBuilder
import settings.SettingsServer
import statuses.StatusCheck

/**
 * The library's jobs called as an app would call them, under Robolectric; each prints what it
 * returned. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Example {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun run() = runBlocking {
        // The app hands push its application when it starts: the title of untitled notifications
        core.PushContext.application = context

        // Storage
        val db = SQLiteDatabase.create(null)
        TelemetrySchema().create(db).single()
        val telemetry = TelemetryStore(db)
        println("telemetry insertLogs(12 logs) = ${telemetry.insertLogs((1..12).map { "log $it" }).single()}")
        println("telemetry getAll = ${telemetry.getAll().single()}")
        QueueSchema().createTable(db).single()
        val queue = SqliteFeedbackQueue(db)
        queue.insertFeedback(FeedbackItem("form-1", """{"rating":4}""")).single()
        println("feedback queue getAll = ${queue.getAll().single()}")
        FormsTableSchema().createTable(db).single()
        val forms = SqliteFormsStore(db)
        forms.saveForm("form-1", """{"fields":[]}""").single()
        println("forms getForm(form-1) = ${forms.getForm("form-1").single()}")
        db.close()

        // Rules, analytics, messaging, DI, locks and small helpers
        val rule = AndRule(arrayListOf<Rule>(EventRule(JSONObject().put("name", "purchase")), StatusRule(StatusCheck("plan", "pro"))))
        println("rule evaluate(purchase, plan=pro) = ${rule.evaluate(EventName("purchase"), mapOf("plan" to "pro"))}")
        EventBuilder(AnalyticsSection.ScreenshotAnnotationsSection).put("count", 3).send()
        println("analytics tracked = ${Analytics.trackedEvents().last()}")
        val router = EventRouter()
        router.register(object : TypedListener {
            override fun handle(type: Class<*>?) = println("messaging handled ${type?.simpleName}")
        })
        EventDispatcher(router, this).forwardMessenger(TypedListenerBinding(String::class.java))
        val container = DependencyContainer(listOf(container { provide(String::class.java) { "a provided string" } }))
        println("DI getOrNull(String) = ${container.getOrNull(String::class.java)}")
        val computed by LazyValue { "computed once" }
        println("LazyValue = $computed")
        println("random nextInt(1, 7) = ${ThreadLocalRandomSource().nextInt(1, 7)}")
        println("ViewIdParity.classify(11, -1) = ${ViewIdParity.classify(11, -1)}")
        val string = SimpleType(TypeConstructor("String"))
        println("flexible type = ${FlexibleTypeImpl(string, SimpleType(TypeConstructor("String"), isMarkedNullable = true))}")

        // HTTP over Volley, remote settings from the stand-in server, a Glide bitmap
        SettingsServer(File("stubs/settings/settings.json")).use { server ->
            val requests = RequestQueue(NoCache(), BasicNetwork(HurlStack()), 1, ExecutorDelivery(Executors.newSingleThreadExecutor()))
            requests.start()
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val api = SettingsApi(VolleyHttpClient(requests, VolleyRequestAdapter()), RequestBuilder(server.baseUrl), moshi)
            println("settings fetchSettings = ${api.fetchSettings().single()}")
            val resolver = SettingsResolver(SettingsServiceDelegate(api), "user-1")
            println("settings survey_delay for NL = ${resolver.getVariable("survey_delay", 0, mapOf("country" to "NL"))}")
            requests.stop()
        }
        val image = File.createTempFile("image", ".png")
        image.outputStream().use { Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Glide.get(context).registry.prepend(ImageModel::class.java, Bitmap::class.java, BitmapModelLoaderFactory())
        val target = Glide.with(context).asBitmap().load(ImageModel(Uri.Builder().appendPath(image.path).build(), 64, 32)).submit()
        val bitmap = Executors.newSingleThreadExecutor().submit<Bitmap> { target.get() }.get()
        println("glide bitmap = ${bitmap.width}x${bitmap.height}")

        // Push
        val payload = DeviceRegistrationPayload("device-1", null, null, null, "en", "GB", "Android", TransportType.NOTIFICARE, "15", "1.0", "1.0", "Robolectric", 0.0, true, null)
        println("push payload JSON = ${Moshi.Builder().build().adapter(DeviceRegistrationPayload::class.java).toJson(payload)}")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val notification = NotificareNotification("n-1", "web", null, "A message", emptyList())
        val host = Host()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        NotificationDialogFragment.newInstance(notification).showNow(host.childFragmentManager, "dialog")
        val dialog = (host.childFragmentManager.findFragmentByTag("dialog") as NotificationDialogFragment).dialog!!
        println("notification dialog showing = ${dialog.isShowing}")
        println("untitled notification's title = ${dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text}")
        shadowOf(Looper.getMainLooper()).idle()
        println("push UI = ${core.PushContext.asPushUi()}")

        // Protection: each job as far as it gets without the hidden data
        val serviceUrl = URL("http://127.0.0.1/")
        report("Protection.protection(context, url)") { Protection.protection(context, serviceUrl) }
        report("Protection.protection(context, url, licence)") { Protection.protection(context, serviceUrl, "licence") }
        report("Protection.protection(context, url, trace)") { Protection.protection(context, serviceUrl, true) }
        report("Protection.addErrorHandler") { Protection.addErrorHandler(Error::class.java) { true } }
        report("Protection.isSubclassErrorHandlingOn") { Protection.isSubclassErrorHandlingOn() }
        val checks = ProtectionCheckProvider(context, Executors.newSingleThreadExecutor()).provide() as ProtectionChecks
        val outcomes = listOf(checks.getToken.get(), checks.protection.get(), checks.protectionError.get())
        println("protection checks succeeded = ${outcomes.map { it.isSuccess }}")
    }

    private fun report(job: String, call: () -> Any?) = try {
        println("$job = ${call()}")
    } catch (e: Throwable) {
        println("$job stops: ${generateSequence(e) { it.cause }.last()}")
    }

    class Host : androidx.fragment.app.Fragment(), NotificationDialogFragment.Callback {
        override fun onActionSelected(index: Int) = println("action $index")
        override fun onNotificationAcknowledged() = println("acknowledged")
        override fun onDialogCancelled() = println("cancelled")
        override fun onDialogDismissed() = println("dismissed")
    }
}
