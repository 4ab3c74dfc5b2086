package app.rules

import events.EventName
import java.io.Serializable

class AndRule(mChildRules: ArrayList<Rule>, mIsSatisfied: Boolean = false) : BaseRule(RuleType.AND, mChildRules, mIsSatisfied), Serializable {

    companion object;

    override fun matches(event: EventName, activeStatuses: Map<String, String>): Boolean {
        // all() stops at the first false child, so later children are not evaluated for this
        // event. No children gives true.
        return childRules.all { child -> child.evaluate(event, activeStatuses) || child.isSatisfied }
    }

    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is AndRule && super.isEquivalentTo(rule)
    }
}
