package annotations

/**
 * Marks a class that is sent to or read from the push API as JSON.
 */
@Target(AnnotationTarget.CLASS)
annotation class ApiModel
