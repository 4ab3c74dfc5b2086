/*
 * Resolves instances by class from merged module providers, consulting a parent container first.
 */
package di

class DependencyContainer(
    modules: List<ReadOnlyProviderMap>,
    private val parent: DependencyContainer? = null,
) {
    /**
     * Modules are copied in list order, so for a duplicate class key the later module's provider
     * replaces the earlier one; an empty list gives an empty map.
     */
    private val providers: Map<Class<*>, Provider> = HashMap<Class<*>, Provider>().apply {
        for(kv in modules) {
            this.putAll(kv)
        }
    }

    private operator fun get(type: Class<*>): Any = getDefinition(type).resolve(this)

    private fun getDefinition(type: Class<*>): Provider = checkNotNull(findDefinition(type)) {
        "No definition found for ${type.simpleName}"
    }

    // Definitions of the parent container take precedence over local ones.
    private fun findDefinition(type: Class<*>): Provider? = parent?.findDefinition(type) ?: providers[type]

    /**
     * A provider found in the parent still resolves against this container, so its own lookups
     * start here.
     */
    fun getOrNull(clazz: Class<*>): Any? = findDefinition(clazz)?.resolve(this)
}
