package flexible.types

import renderer.RendererOptions
import renderer.TypeRenderer

/**
 * A flexible type read through its lower bound, such as a platform type from Java.
 */
class FlexibleTypeImpl(lowerBound: SimpleType, upperBound: SimpleType) : FlexibleType(lowerBound, upperBound) {

    override val delegate: SimpleType
        get() = lowerBound

    /**
     * Bounds that differ only in nullability render as "T!", others as "(lower..upper)".
     */
    override fun renderType(renderer: TypeRenderer, options: RendererOptions): String {
        val lower = renderer.render(lowerBound)
        val upper = renderer.render(upperBound)
        return if (!options.debugMode && "$lower?" == upper) "$lower!" else "($lower..$upper)"
    }
}
