package example

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.viewids.ViewIdParity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.R

/**
 * The library's jobs called as an app would call them, under Robolectric; each prints what it returned.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
    private val context: Application = RuntimeEnvironment.getApplication()

    @Test
    fun run() {
        println("ViewIdParity.classify(11, -1) = ${ViewIdParity.classify(11, -1)}")
        println("ok string = ${context.getString(R.string.re_dialog_ok)}")
    }
}
