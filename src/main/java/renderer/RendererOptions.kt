package renderer

/**
 * [debugMode] renders flexible types with both bounds spelt out.
 */
data class RendererOptions(val debugMode: Boolean = false)
