package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ListView
import android.widget.TextView
import resources.R

/**
 * The views of layout notification_alert.
 */
class NotificationAlertBinding private constructor(val root: View, val message: TextView, val list: ListView) {
    companion object {
        fun inflate(inflater: LayoutInflater): NotificationAlertBinding {
            val root = inflater.inflate(R.layout.notification_alert, null, false)
            return NotificationAlertBinding(root, root.findViewById<TextView>(R.id.message)!!, root.findViewById<ListView>(R.id.list)!!)
        }
    }
}
