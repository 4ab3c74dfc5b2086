package re.notifica.internal

import core.PushContext

class ApplicationLabel {
    companion object {
        /**
         * The name of the app that push runs in, or "" before it starts.
         */
        fun current(): String {
            val application = PushContext.application ?: return ""
            return application.applicationInfo.loadLabel(application.packageManager).toString()
        }
    }
}
