package re.notifica.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/**
 * A notification as the push service delivers it. The one-letter members keep the names that the
 * notification UI calls.
 */
data class NotificareNotification(
    val id: String,
    val type: String,
    val title: String?,
    val message: String,
    val actions: List<Action> = emptyList(),
) : Parcelable {

    fun l(): String? = title

    fun g(): String = message

    fun b(): List<Action> = actions

    fun m(): String = type

    enum class c_2(val rawType: String) {
        ALERT("alert");

        companion object d {
            fun a(rawType: String): c_2? = entries.firstOrNull { it.rawType == rawType }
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
        fun i(context: Context): String {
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
