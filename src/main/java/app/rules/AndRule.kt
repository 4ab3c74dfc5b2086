package app.rules

import events.EventName
import java.io.Serializable

class AndRule(mChildRules: ArrayList<Rule>, mIsSatisfied: Boolean = false) : BaseRule(RuleType.AND, mChildRules, mIsSatisfied), Serializable {

    companion object;

    override fun matches(event: EventName, activeStatuses: Map<String, String>): Boolean {
        // Every child is evaluated for this event, so each can latch. No children gives true.
        return childRules.map { child -> child.evaluate(event, activeStatuses) || child.isSatisfied }.all { it }
    }

    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is AndRule && super.isEquivalentTo(rule)
    }
}
