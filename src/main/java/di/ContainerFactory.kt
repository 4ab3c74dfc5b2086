/*
 * Applies a builder block, then wraps the builder's providers in a ReadOnlyProviderMap.
 */
package di

internal fun container(block: ContainerBuilder.() -> Unit): ReadOnlyProviderMap {
    val containerBuilder = ContainerBuilder()
    containerBuilder.block()
    return ReadOnlyProviderMap(containerBuilder.providers())
}
