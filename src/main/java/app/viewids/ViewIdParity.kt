package app.viewids

import android.view.View

object ViewIdParity {

    // Yields 1 when durationMs is -1, except for even ids whose last digit is not 1; otherwise 2.
    @JvmStatic
    fun classify(viewId: Int, durationMs: Int): Int {
        // Only -1 is treated as the special duration. Any other value, including other negatives,
        // gives 2 straight away.
        val resolvedParity = if (durationMs == -1) 1 else 2
        if (resolvedParity != 1) {
            return resolvedParity
        }
        return if (isLastDigitOne(viewId) || viewId % 2 != 0) resolvedParity else 2
    }

    @JvmStatic
    fun viewParityCode(view: View): Int = parityCode(view.id)

    @JvmStatic
    fun parityCode(viewId: Int): Int = if (viewId % 2 == 0) 2 else 1

    @JvmStatic
    fun isLastDigitOne(viewId: Int): Boolean = viewId % 10 == 1
}
