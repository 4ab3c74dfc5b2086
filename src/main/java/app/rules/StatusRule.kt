/*
 * Leaf rule satisfied when the active status map maps its key to exactly its value.
 */
package app.rules

import events.EventName
import statuses.StatusCheck

class StatusRule(val status: StatusCheck) : BaseRule(RuleType.LEAF, arrayListOf(), false) {
    override fun matchesEvent(event: EventName): Boolean = false

    override fun matches(event: EventName, activeStatuses: Map<String, String>): Boolean {
        return activeStatuses[status.key] == status.value
    }

    /**
     * Equivalence compares only key and value, not id or latch state.
     */
    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is StatusRule &&
            status.key == rule.status.key &&
            status.value == rule.status.value
    }
}
