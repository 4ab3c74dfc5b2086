/*
 * Shows a push notification as an AlertDialog. An alert-type notification with actions shows its
 * message above a list of action labels and a Cancel button; any other shows the message with an
 * OK button. newInstance sets the notification, onSaveInstanceState and onCreate carry it across
 * recreation, and onCreateDialog requires the parent fragment to implement Callback, which
 * receives every user choice. Lifecycle listeners are told the notification was presented each
 * time the dialog is built.
 */
package notificationui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment
import core.PushContext
import databinding.NotificationAlertBinding
import pushui.PushUiProvider
import re.notifica.internal.ApplicationLabel
import re.notifica.internal.PushLogger
import re.notifica.models.NotificareNotification
import re.notifica.models.NotificareNotification.NotificationType
import resources.R
import tasks.TaskDispatcher

internal class NotificationDialogFragment : DialogFragment() {
    /**
     * Set by newInstance or restored in onCreate; when null, onCreateDialog falls back to the
     * default dialog.
     */
    private var notification: NotificareNotification? = null
    /**
     * Only assigned in onCreateDialog, so before that the safe calls in onCancel and onDismiss do
     * nothing.
     */
    private var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A recreated fragment is a new instance, so the field set by newInstance must be read
        // back from the saved state.
        if (savedInstanceState != null) {
            notification = BundleCompat.getParcelable(
                savedInstanceState,
                "re.notifica.ui.Notification",
                NotificareNotification::class.java,
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The key must match the one read in onCreate.
        outState.putParcelable("re.notifica.ui.Notification", notification)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A local copy lets the compiler smart-cast the mutable property to non-null.
        val notification = notification
        if (notification == null) {
            PushLogger.instance.warning("Notification dialog created without a notification.")
            return super.onCreateDialog(savedInstanceState)
        }

        // The catch covers both a parent fragment that does not implement Callback and no parent
        // fragment at all, since casting null to a non-null type also throws.
        callback = try {
            parentFragment as Callback
        } catch (e: Exception) {
            throw ClassCastException("Parent fragment must implement NotificationDialog.Callback.")
        }

        val builder = AlertDialog.Builder(requireContext())

        // Set the dialog icon and title
        val iconId = context?.applicationInfo?.icon
        if (iconId != null) {
            builder.setIcon(iconId)
        }
        // Without a notification title, the application label is used.
        builder.setTitle(notification.title ?: ApplicationLabel.current())

        // List rows are mapped from notification.actions in order, so the clicked position is the
        // index into that list.
        if (NotificationType.from(notification.type) == NotificationType.ALERT &&
            notification.actions.isNotEmpty()
        ) {
            val view = NotificationAlertBinding.inflate(LayoutInflater.from(context))

            view.message.text = notification.message
            view.list.adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_list_item_1,
                notification.actions.map { it.localizedLabel(requireContext()) },
            )
            // Position 2 selects the third entry of notification.actions.
            view.list.setOnItemClickListener { _, _, position, _ ->
                callback?.onActionSelected(position)
            }

            // Set the dialog view
            builder.setView(view.root)

            builder.setNegativeButton(R.string.re_dialog_cancel) { dialogInterface, _ ->
                callback?.onDialogCancelled()
            }
        } else {
            // Reached for non-alert types and for alerts with an empty action list.
            builder.setMessage(notification.message)

            builder.setPositiveButton(R.string.re_dialog_ok) { dialogInterface, _ ->
                callback?.onNotificationAcknowledged()
            }
        }

        val dialog = builder.create()

        // Runs on every onCreateDialog call, so a recreated dialog notifies listeners again.
        TaskDispatcher.dispatch {
            PushUiProvider.from(PushContext).lifecycleListeners.forEach { listener ->
                listener.onNotificationPresented(notification)
            }
        }

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Fires on back press or outside touch; onDismiss follows, so both callbacks are reported.
        callback?.onDialogCancelled()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDialogDismissed()
    }

    /**
     * onActionSelected receives an index into notification.actions.
     */
    internal interface Callback {
        fun onActionSelected(index: Int)
        fun onNotificationAcknowledged()
        fun onDialogCancelled()
        fun onDialogDismissed()
    }

    companion object {
        /**
         * The notification goes into a field rather than the arguments bundle, so
         * onSaveInstanceState is what preserves it.
         */
        fun newInstance(notification: NotificareNotification): NotificationDialogFragment {
            val fragment = NotificationDialogFragment()
            fragment.notification = notification

            return fragment
        }
    }
}
