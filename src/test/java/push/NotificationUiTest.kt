package push

import android.app.AlertDialog.BUTTON_NEGATIVE
import android.app.AlertDialog.BUTTON_POSITIVE
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import notification.pending.PendingNotificationResult
import notificationui.NotificationDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.ui.bridge.asPushUi
import re.notifica.models.NotificareNotification
import re.notifica.push.ui.NotificationLifecycleListener
import resources.R

@RunWith(RobolectricTestRunner::class)
class NotificationUiTest {

    class Host : Fragment(), NotificationDialogFragment.Callback {
        val calls = mutableListOf<String>()

        override fun onActionSelected(index: Int) {
            calls.add("action $index")
        }

        override fun onNotificationAcknowledged() {
            calls.add("acknowledged")
        }

        override fun onDialogCancelled() {
            calls.add("cancelled")
        }

        override fun onDialogDismissed() {
            calls.add("dismissed")
        }
    }

    private val alert = NotificareNotification(
        "n1", "alert", "Title", "Body", listOf(NotificareNotification.Action("Yes"), NotificareNotification.Action("No")),
    )

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    private fun shown(): Pair<Host, AlertDialog> {
        val host = activity.get().supportFragmentManager.findFragmentByTag("host") as Host
        val dialog = (host.childFragmentManager.findFragmentByTag("dialog") as NotificationDialogFragment).dialog as AlertDialog
        return host to dialog
    }

    private fun show(notification: NotificareNotification): Pair<Host, AlertDialog> {
        val host = Host()
        activity.get().supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        NotificationDialogFragment.newInstance(notification).showNow(host.childFragmentManager, "dialog")
        return shown()
    }

    @Test
    fun anAlertWithActionsListsThemAndTellsTheHost() {
        val presented = mutableListOf<NotificareNotification>()
        val listener = object : NotificationLifecycleListener {
            override fun onNotificationPresented(notification: NotificareNotification) {
                presented.add(notification)
            }
        }
        pushui.PushUiProvider.from(core.PushContext).lifecycleListeners.add(listener)
        val (host, dialog) = show(alert)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(alert), presented)
        pushui.PushUiProvider.from(core.PushContext).lifecycleListeners.remove(listener)

        assertEquals("Title", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Body", dialog.findViewById<TextView>(R.id.message)!!.text.toString())
        val list = dialog.findViewById<ListView>(R.id.list)!!
        assertEquals(listOf("Yes", "No"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
        list.performItemClick(null, 1, 1)
        assertEquals("Cancel", dialog.getButton(BUTTON_NEGATIVE).text.toString())
        dialog.getButton(BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("action 1", "cancelled", "dismissed"), host.calls)
    }

    @Test
    fun anyOtherNotificationShowsItsMessageWithOkAndAnUntitledOneTheAppsLabel() {
        core.PushContext.application = activity.get().application
        val (host, dialog) = show(alert.copy(type = "web", title = null))
        assertEquals("app.library", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Body", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("acknowledged", "dismissed"), host.calls)
    }

    @Test
    fun theNotificationSurvivesRecreation() {
        show(alert)
        activity.recreate()
        val (_, dialog) = shown()
        assertEquals("Body", dialog.findViewById<TextView>(R.id.message)!!.text.toString())
    }

    @Test
    fun aPendingResultSurvivesAParcel() {
        for (result in listOf(
            PendingNotificationResult(alert, alert.actions[0], 7, Uri.parse("file:///image.png")),
            PendingNotificationResult(alert, alert.actions[1], null, null),
        )) {
            val parcel = Parcel.obtain()
            parcel.writeParcelable(result, 0)
            parcel.setDataPosition(0)
            assertEquals(result, parcel.readParcelable(javaClass.classLoader, PendingNotificationResult::class.java))
            parcel.recycle()
        }
    }

    @Test
    fun theBridgeGivesTheProvidedPushUi() {
        assertSame(pushui.PushUiProvider.from(core.PushContext), core.PushContext.asPushUi())
    }
}
