package core

import android.content.Context

/**
 * The push module's context: the application it runs in, set when the program starts push.
 */
object PushContext {
    @Volatile
    var application: Context? = null
}
