package flexible.types

import renderer.TypeRenderer
import scope.MemberScope

class SimpleType(
    override val typeConstructor: TypeConstructor,
    override val arguments: List<AbstractType> = emptyList(),
    override val isMarkedNullable: Boolean = false,
    override val attributes: TypeAttributes = TypeAttributes(),
    override val memberScope: MemberScope = MemberScope(),
) : AbstractType() {
    override fun toString(): String = TypeRenderer.DEFAULT.render(this)
}
