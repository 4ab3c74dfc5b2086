package core

import android.view.View
import androidx.core.util.Consumer
import app.random.ThreadLocalRandomSource
import app.viewids.ViewIdParity
import flexible.types.FlexibleTypeImpl
import flexible.types.SimpleType
import flexible.types.TypeAttributes
import flexible.types.TypeConstructor
import kotlin.random.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import reflect.instantiation.InstanceFactory
import renderer.RendererOptions
import renderer.TypeRenderer
import util.listener.DelegatingConsumer

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {

    class NoArg {
        val made = true
    }

    class NeedsArg(val value: String) {
        val initialized = "set"
    }

    @Test
    fun threadLocalRandomIsARandom() {
        val random: Random = ThreadLocalRandomSource()
        repeat(100) { assertTrue(random.nextInt(3, 7) in 3..6) }
        assertTrue(random.nextDouble() in 0.0..1.0)
    }

    @Test
    fun viewIdParity() {
        assertEquals(1, ViewIdParity.classify(11, -1))
        assertEquals(1, ViewIdParity.classify(7, -1))
        assertEquals(2, ViewIdParity.classify(4, -1))
        assertEquals(2, ViewIdParity.classify(11, 300))
        assertEquals(2, ViewIdParity.parityCode(4))
        val view = View(RuntimeEnvironment.getApplication()).apply { id = 9 }
        assertEquals(1, ViewIdParity.viewParityCode(view))
    }

    @Test
    fun instancesWithAndWithoutANoArgConstructor() {
        val factory = InstanceFactory()
        assertTrue((factory.allocatorFor(NoArg::class.java).newInstance() as NoArg).made)
        val allocated = factory.allocatorFor(NeedsArg::class.java).newInstance() as NeedsArg
        assertEquals(null, allocated.initialized)
    }

    @Test
    fun delegatingConsumerForwardsOrThrows() {
        val consumer = DelegatingConsumer()
        assertThrows(NullPointerException::class.java) { consumer.accept("x") }
        val seen = mutableListOf<Any?>()
        consumer.setListener(Consumer { seen.add(it) })
        consumer.accept("x")
        assertEquals(listOf<Any?>("x"), seen)
    }

    @Test
    fun flexibleTypesRenderBothBounds() {
        val string = SimpleType(TypeConstructor("String"))
        val platform = FlexibleTypeImpl(string, SimpleType(TypeConstructor("String"), isMarkedNullable = true))
        assertEquals("String!", platform.toString())
        assertEquals("(String..String?)", platform.renderType(TypeRenderer.DEFAULT, RendererOptions(debugMode = true)))
        val list = SimpleType(TypeConstructor("List"), listOf(string), attributes = TypeAttributes(listOf("Ann")))
        val mixed = FlexibleTypeImpl(list, SimpleType(TypeConstructor("Collection"), listOf(string), true))
        assertEquals("(@Ann List<String>..Collection<String>?)", mixed.toString())
    }
}
