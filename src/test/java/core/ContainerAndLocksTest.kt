package core

import app.lock.ComputedValue
import app.lock.InterruptibleLock
import app.lock.LazyValue
import app.lock.LockWrapper
import app.lock.getValue
import di.DependencyContainer
import di.container
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ContainerAndLocksTest {

    @Test
    fun aContainerResolvesOnceAndAsksItsParentFirst() {
        val parent = DependencyContainer(listOf(container { provide(String::class.java) { "parent" } }))
        val child = DependencyContainer(
            listOf(
                container {
                    provide(String::class.java) { "child" }
                    provide(StringBuilder::class.java) { StringBuilder(getOrNull(String::class.java) as String) }
                },
            ),
            parent,
        )
        assertEquals("parent", child.getOrNull(String::class.java))
        val built = child.getOrNull(StringBuilder::class.java)
        assertEquals("parent", built.toString())
        assertSame(built, child.getOrNull(StringBuilder::class.java))
        assertNull(child.getOrNull(Int::class.java))
    }

    @Test
    fun lockWrapperLocksAndUnlocks() {
        val inner = ReentrantLock()
        val lock = LockWrapper(inner)
        lock.lock()
        assertTrue(inner.isHeldByCurrentThread)
        lock.unlock()
        assertFalse(inner.isLocked)
    }

    @Test
    fun aContendedInterruptibleLockPollsUntilFree() {
        val inner = ReentrantLock()
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        val owner = thread {
            inner.lock()
            held.countDown()
            release.await()
            inner.unlock()
        }
        held.await()
        val polls = AtomicInteger()
        val lock = InterruptibleLock(inner, { if (polls.incrementAndGet() == 2) release.countDown() }, { throw it })
        lock.lock()
        assertTrue(inner.isHeldByCurrentThread)
        assertTrue(polls.get() >= 2)
        lock.unlock()
        owner.join()
    }

    @Test
    fun anInterruptedWaitGoesToTheHandler() {
        val inner = ReentrantLock()
        inner.lock()
        val caught = CountDownLatch(1)
        val waiter = thread {
            InterruptibleLock(inner, {}, { caught.countDown() }).lock()
        }
        waiter.interrupt()
        assertTrue(caught.await(5, TimeUnit.SECONDS))
        waiter.join()
        inner.unlock()
    }

    @Test
    fun lazyValuesComputeOnceAndComputedValuesEachTime() {
        val count = AtomicInteger()
        val once by LazyValue { count.incrementAndGet() }
        assertEquals(1, once)
        assertEquals(1, once)
        val each by ComputedValue { count.incrementAndGet() }
        assertEquals(2, each)
        assertEquals(3, each)
    }
}
