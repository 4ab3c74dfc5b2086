/*
 * Leaf rule that tests the current value of a status reference with a matcher, ignoring the event
 * and status map.
 */
package app.rules

import events.EventName
import statuses.StatusRef
import statuses.ValueMatcher

class MatcherRule(val status: StatusRef, private val matcher: ValueMatcher) : BaseRule(RuleType.LEAF, arrayListOf(), false) {
    /**
     * Reports no event interest, so it adds nothing to a parent's matchesEvent.
     */
    override fun matchesEvent(event: EventName): Boolean = false

    override fun matches(event: EventName, activeStatuses: Map<String, String>): Boolean {
        return matcher.matches(status.value())
    }

    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is MatcherRule &&
            super.isEquivalentTo(rule) &&
            status == rule.status
    }
}
