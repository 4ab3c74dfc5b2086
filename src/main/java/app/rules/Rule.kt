/*
 * Contract for a tree of rules evaluated per event against active statuses, which can be reset.
 */
package app.rules

import events.EventName
import java.io.Serializable

interface Rule : Serializable {
    val ruleType: RuleType
    val id: String
    val childRules: ArrayList<Rule>
    val isSatisfied: Boolean
    val attributes: List<Pair<String, String>> get() = emptyList()
    fun matchesEvent(event: EventName): Boolean
    fun evaluate(event: EventName, activeStatuses: Map<String, String>): Boolean
    /**
     * Default equivalence requires the same id and latch state, with children compared through
     * their own equals.
     */
    fun isEquivalentTo(rule: Rule): Boolean {
        return id == rule.id &&
            isSatisfied == rule.isSatisfied &&
            ruleType == rule.ruleType &&
            childRules.equalsRule(rule.childRules)
    }
    fun reset()
    private fun ArrayList<Rule>.equalsRule(other: ArrayList<Rule>): Boolean = this == other
}
