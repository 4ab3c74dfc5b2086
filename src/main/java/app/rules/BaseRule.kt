/*
 * Shared base for rule nodes: evaluate latches the result of a subclass's matches, so once a rule
 * is satisfied it stays true until reset clears it and every descendant.
 */
package app.rules

import events.EventName
import java.io.Serializable
import java.util.UUID

abstract class BaseRule(
    override val ruleType: RuleType,
    override val childRules: ArrayList<Rule>,
    mIsSatisfied: Boolean,
) : Rule, Serializable {

    companion object;

    override var isSatisfied: Boolean = mIsSatisfied

    /**
     * Random per instance, so rules relying on the default isEquivalentTo only match instances
     * sharing this id.
     */
    override val id: String = UUID.randomUUID().toString()

    override fun matchesEvent(event: EventName): Boolean {
        return childRules.any { child -> child.matchesEvent(event) }
    }

    override fun evaluate(event: EventName, activeStatuses: Map<String, String>): Boolean {
        // matches runs only while unsatisfied; e.g. an EventRule for one name sees another event
        // (false), then its own (true), and every later call returns true.
        if (!isSatisfied) {
            isSatisfied = matches(event, activeStatuses)
        }
        return isSatisfied
    }

    abstract fun matches(event: EventName, activeStatuses: Map<String, String>): Boolean

    override fun equals(other: Any?): Boolean = other is Rule && isEquivalentTo(other)

    override fun hashCode(): Int {
        var result = ruleType.hashCode()
        result = 31 * result + childRules.hashCode()
        result = 31 * result + isSatisfied.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun reset() {
        isSatisfied = false
        childRules.forEach { child -> child.reset() }
    }
}
