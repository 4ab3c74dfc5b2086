package re.notifica.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/**
 * A notification as the push service delivers it.
 */
data class NotificareNotification(
    val id: String,
    val type: String,
    val title: String?,
    val message: String,
    val actions: List<Action> = emptyList(),
) : Parcelable {

    enum class NotificationType(val rawType: String) {
        ALERT("alert");

        companion object {
            fun from(rawType: String): NotificationType? = entries.firstOrNull { it.rawType == rawType }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeTypedList(actions)
    }

    data class Action(val label: String) : Parcelable {

        /**
         * The label, or the app's string resource of that name where there is one.
         */
        fun localizedLabel(context: Context): String {
            val id = context.resources.getIdentifier(label, "string", context.packageName)
            return if (id == 0) label else context.getString(id)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Action> {
                override fun createFromParcel(source: Parcel) = Action(source.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<Action>(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificareNotification> {
            override fun createFromParcel(source: Parcel) = NotificareNotification(
                id = source.readString()!!,
                type = source.readString()!!,
                title = source.readString(),
                message = source.readString()!!,
                actions = source.createTypedArrayList(Action.CREATOR)!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<NotificareNotification>(size)
        }
    }
}
