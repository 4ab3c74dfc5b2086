package flexible.types

/**
 * The class or type parameter that a type is built from, by name.
 */
data class TypeConstructor(val name: String)
