package reflect.instantiation

/**
 * Allocates instances of [type] without running a constructor, through sun.misc.Unsafe.
 */
internal class Allocator private constructor(private val type: Class<*>) {

    fun newInstance(): Any = allocateInstance.invoke(unsafe, type)

    companion object {
        private val unsafeClass = Class.forName("sun.misc.Unsafe")
        private val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        private val allocateInstance = unsafeClass.getMethod("allocateInstance", Class::class.java)

        fun create(type: Class<*>): Allocator = Allocator(type)
    }
}
