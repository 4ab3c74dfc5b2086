/*
 * Wraps a class-to-provider map behind the read-only Map interface, so holders cannot add or
 * remove providers. DependencyContainer copies several of these into one map with putAll.
 */
package di

/**
 * Interface delegation already forwards every Map member; the explicit overrides below forward to
 * the same wrapped map, so reads reflect its current contents.
 */
public class ReadOnlyProviderMap(private val providers: Map<Class<*>, Provider>): Map<Class<*>, Provider> by providers {
    public override val values: Collection<Provider>
        get() {
            return providers.values
        }

    public override val size: Int
        get() {
            return providers.size
        }

    public override val keys: Set<Class<*>>
        get() {
            return providers.keys
        }

    public override val entries: Set<Map.Entry<Class<*>, Provider>>
        get() {
            return providers.entries
        }

    public override fun containsKey(key: Class<*>): Boolean {
        return providers.containsKey(key)
    }

    public override fun containsValue(value: Provider): Boolean {
        return providers.containsValue(value)
    }

    public override fun get(key: Class<*>): Provider? {
        return providers.get(key)
    }
}
