package re.notifica.internal

import core.PushContext

class g_2 {
    companion object a {
        /**
         * The name of the app that push runs in, or "" before it starts.
         */
        fun a(): String {
            val application = PushContext.application ?: return ""
            return application.applicationInfo.loadLabel(application.packageManager).toString()
        }
    }
}
