package analytics

enum class EventType {
    CLIENT_BEHAVIOR,
}
