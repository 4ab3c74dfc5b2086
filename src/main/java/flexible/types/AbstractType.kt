package flexible.types

import scope.MemberScope

abstract class AbstractType {
    abstract val arguments: List<*>
    abstract val attributes: TypeAttributes
    abstract val typeConstructor: TypeConstructor
    abstract val isMarkedNullable: Boolean
    abstract val memberScope: MemberScope
}
