package app.rules

enum class RuleType {
    AND,
    LEAF,
}
