package renderer

import flexible.types.AbstractType
import flexible.types.FlexibleType

class TypeRenderer(private val options: RendererOptions) {

    /**
     * Renders e.g. "@Ann Map<String, Int>?"; a flexible type renders itself.
     */
    fun render(type: AbstractType): String {
        if (type is FlexibleType) return type.renderType(this, options)
        val annotations = type.attributes.annotations.joinToString("") { "@$it " }
        val arguments = type.arguments.filterIsInstance<AbstractType>()
            .takeIf { it.isNotEmpty() }?.joinToString(", ", "<", ">") { render(it) } ?: ""
        return annotations + type.typeConstructor.name + arguments + if (type.isMarkedNullable) "?" else ""
    }

    companion object {
        val DEFAULT = TypeRenderer(RendererOptions())
    }
}
