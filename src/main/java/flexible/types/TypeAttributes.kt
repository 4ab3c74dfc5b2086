package flexible.types

/**
 * The annotations on a type, rendered before it.
 */
data class TypeAttributes(val annotations: List<String> = emptyList())
