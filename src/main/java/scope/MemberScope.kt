package scope

/**
 * The names of the members that a type offers.
 */
data class MemberScope(val memberNames: Set<String> = emptySet())
