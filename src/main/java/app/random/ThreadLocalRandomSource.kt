/*
 * Adapts ThreadLocalRandom to a Kotlin Random. Both members look up the calling thread's generator
 * on every use, so no generator state is held in this object.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * [Random] backed by [ThreadLocalRandom].
 */
internal class ThreadLocalRandomSource : AbstractPlatformRandom() {

    override fun nextInt(
        from: Int,
        until: Int,
    ): Int = ThreadLocalRandom.current().nextInt(from, until)

    override val impl: Random
        get() = ThreadLocalRandom.current()
}
