/*
 * Leaf rule satisfied by an event whose name equals the one it holds, buildable from JSON and
 * exposing that name as its single attribute.
 */
package app.rules

import events.EventName
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class EventRule(private val event: EventName, mIsSatisfied: Boolean = false) : BaseRule(RuleType.LEAF, arrayListOf(), mIsSatisfied), Serializable {

    /**
     * Reads the name key; getString throws JSONException when it is absent.
     */
    @Throws(JSONException::class)
    constructor(json: JSONObject) : this(
        EventName(json.getString(NAME)),
    )

    companion object {
        private const val NAME = "name"
    }

    override val attributes: List<Pair<String, String>>
        get() = listOf(NAME to event.name)

    override fun matchesEvent(event: EventName): Boolean = this.event.name == event.name

    /**
     * Active statuses are ignored; only the event name decides.
     */
    override fun matches(event: EventName, activeStatuses: Map<String, String>): Boolean = this.event.name == event.name

    override fun isEquivalentTo(rule: Rule): Boolean {
        return rule is EventRule &&
            super.isEquivalentTo(rule) &&
            event == rule.event
    }
}
