package models

/**
 * How the device receives its pushes.
 */
enum class TransportType {
    NOTIFICARE,
    GCM,
    HMS,
}
