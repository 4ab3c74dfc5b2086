/*
 * Sealed set of analytics sections, each supplying the key that wraps its event payload.
 */
package analytics.events

sealed class AnalyticsSection {
    abstract fun getSectionName(): String

    object ScreenshotAnnotationsSection : AnalyticsSection() {
        private val SECTION_NAME = "screenshot_annotations"

        override fun getSectionName() = SECTION_NAME
    }
}
