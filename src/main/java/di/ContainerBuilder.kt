package di

/**
 * Collects the providers that a container { } block defines, one per type.
 */
class ContainerBuilder {
    private val providers = HashMap<Class<*>, Provider>()

    fun <T : Any> provide(type: Class<T>, create: DependencyContainer.() -> T) {
        providers[type] = Provider(create)
    }

    fun providers(): Map<Class<*>, Provider> = providers
}
