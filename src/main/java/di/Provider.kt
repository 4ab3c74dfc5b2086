package di

data class Provider(
    private val create: DependencyContainer.() -> Any,
) {
    /**
     * This stays null until the first resolve. create never returns null, so the cached instance
     * is kept.
     */
    private var value: Any? = null

    // Creates the instance on first use and caches it afterwards.
    @Synchronized
    fun resolve(component: DependencyContainer): Any = value ?: component.create().also { value = it }
}
