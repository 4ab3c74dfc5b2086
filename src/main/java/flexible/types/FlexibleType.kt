/*
 * Represents a type bounded by a lower and an upper SimpleType. It answers arguments, attributes,
 * constructor, nullability and member scope from one delegate chosen by each subclass. Subclasses
 * also supply renderType, while toString goes through TypeRenderer.DEFAULT.
 */
package flexible.types

import renderer.RendererOptions
import renderer.TypeRenderer
import scope.MemberScope
import typesystem.FlexibleTypeMarker

abstract class FlexibleType(
    val lowerBound: SimpleType,
    val upperBound: SimpleType
) : AbstractType(), FlexibleTypeMarker {

    override val arguments: List<*>
        get() = delegate.arguments

    override val attributes: TypeAttributes
        get() = delegate.attributes

    override val typeConstructor: TypeConstructor
        get() = delegate.typeConstructor

    override val isMarkedNullable: Boolean
        get() = delegate.isMarkedNullable

    // Type that the members above are read from.
    abstract val delegate: SimpleType

    override val memberScope: MemberScope
        get() = delegate.memberScope

    abstract fun renderType(renderer: TypeRenderer, options: RendererOptions): String

    override fun toString(): String = TypeRenderer.DEFAULT.render(this)
}
