/*
 * Carries a notification, one of its actions, an optional request code and an optional image URI
 * through a Parcel. writeToParcel writes the fields in a fixed order, and createFromParcel reads
 * them back in that same order, so the two must change together. equals and hashCode cover all
 * four fields.
 */
package notification.pending

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import re.notifica.models.NotificareNotification

internal class PendingNotificationResult(
    val notification: NotificareNotification,
    val action: NotificareNotification.Action,
    val requestCode: Int?,
    val imageUri: Uri?,
) : Parcelable {

    class PendingNotificationResultCreator : Parcelable.Creator<PendingNotificationResult> {
        /**
         * Reads notification, action, request code, then image URI. The !! makes a missing
         * notification or action throw NullPointerException. For the request code the marker comes
         * first: 0 gives null with no further read, and any other value is followed by the code,
         * e.g. ints 1, 42 give 42.
         */
        override fun createFromParcel(parcel: Parcel): PendingNotificationResult {
            return PendingNotificationResult(
                notification = parcel.readParcelable(PendingNotificationResult::class.java.classLoader)!!,
                action = parcel.readParcelable(PendingNotificationResult::class.java.classLoader)!!,
                requestCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                imageUri = parcel.readParcelable(PendingNotificationResult::class.java.classLoader),
            )
        }

        /**
         * The framework fills this null array with instances.
         */
        override fun newArray(size: Int): Array<PendingNotificationResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeParcelable(notification, flags)
        dest.writeParcelable(action, flags)
        // A marker of 1 precedes a present request code; 0 stands for null.
        if (requestCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requestCode)
        }
        // imageUri may be null, and readParcelable gives null back for it.
        dest.writeParcelable(imageUri, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingNotificationResult) return false

        if (notification != other.notification) return false
        if (action != other.action) return false
        if (requestCode != other.requestCode) return false
        if (imageUri != other.imageUri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = notification.hashCode()
        result = 31 * result + action.hashCode()
        // A null request code adds 0, just as code 0 does, so both hash alike while equals still
        // tells them apart.
        result = 31 * result + (requestCode ?: 0)
        result = 31 * result + (imageUri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificarePendingResult(notification=$notification, action=$action, requestCode=$requestCode, imageUri=$imageUri)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingNotificationResult> = PendingNotificationResultCreator()
    }
}
