/*
 * Creates instantiators for a class. It prefers the declared no-argument constructor and falls
 * back to Allocator when the class has none.
 */
package reflect.instantiation

internal class InstanceFactory {
    private fun newConstructorAllocator(rawType: Class<*>): Instantiator? {
        return try {
            val constructor = rawType.getDeclaredConstructor()
            // Opening access lets a private no-argument constructor be invoked.
            if (!constructor.isAccessible) {
                constructor.setAccessible(true)
            }
            Instantiator { constructor.newInstance() }
        } catch (ignored: NoSuchMethodException) {
            null
        }
    }

    private fun newUnsafeAllocator(rawType: Class<*>): Instantiator {
        val allocator = Allocator.create(rawType)
        return Instantiator { allocator.newInstance() }
    }

    fun allocatorFor(clazz: Class<*>): Instantiator {
        return newConstructorAllocator(clazz) ?: newUnsafeAllocator(clazz)
    }
}
