package rules

import app.rules.AndRule
import app.rules.EventRule
import app.rules.MatcherRule
import app.rules.Rule
import app.rules.StatusRule
import events.EventName
import org.json.JSONException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import statuses.StatusCheck
import statuses.StatusRef
import statuses.ValueMatcher

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    private val userStatuses = mutableMapOf<String, String>()

    private fun tree() = AndRule(
        arrayListOf<Rule>(
            EventRule(JSONObject().put("name", "purchase")),
            StatusRule(StatusCheck("plan", "pro")),
            MatcherRule(StatusRef("level", userStatuses), ValueMatcher("gold")),
        ),
    )

    @Test
    fun aTreeIsSatisfiedOnceEveryChildHasMatchedAndStaysSo() {
        val rule = tree()
        userStatuses["level"] = "gold"
        assertFalse(rule.evaluate(EventName("purchase"), emptyMap()))
        assertTrue(rule.childRules[0].isSatisfied)
        assertTrue(rule.evaluate(EventName("other"), mapOf("plan" to "pro")))
        userStatuses["level"] = "silver"
        assertTrue(rule.evaluate(EventName("other"), emptyMap()))
        assertTrue(rule.matchesEvent(EventName("purchase")))

        rule.reset()
        assertFalse(rule.isSatisfied)
        assertFalse(rule.childRules.any { it.isSatisfied })
        assertFalse(rule.evaluate(EventName("purchase"), mapOf("plan" to "pro")))
    }

    @Test
    fun eachChildLatchesWhateverTheEventOrder() {
        val rule = AndRule(arrayListOf<Rule>(EventRule(EventName("first")), EventRule(EventName("second"))))
        assertFalse(rule.evaluate(EventName("second"), emptyMap()))
        assertTrue(rule.evaluate(EventName("first"), emptyMap()))
    }

    @Test
    fun statusLeavesIgnoreEvents() {
        assertFalse(StatusRule(StatusCheck("plan", "pro")).matchesEvent(EventName("plan")))
        assertFalse(StatusRule(StatusCheck("plan", "pro")).evaluate(EventName("x"), mapOf("plan" to "free")))
    }

    @Test
    fun anEventRuleNeedsAName() {
        assertThrows(JSONException::class.java) { EventRule(JSONObject()) }
        assertEquals(listOf("name" to "purchase"), EventRule(EventName("purchase")).attributes)
    }

    @Test
    fun equivalence() {
        assertEquals(StatusRule(StatusCheck("plan", "pro")), StatusRule(StatusCheck("plan", "pro")))
        assertNotEquals(StatusRule(StatusCheck("plan", "pro")), StatusRule(StatusCheck("plan", "free")))
        assertNotEquals(EventRule(EventName("a")), EventRule(EventName("a")))
        val rule = tree()
        assertEquals(rule, rule)
        assertTrue(rule.isEquivalentTo(rule))
        assertNotEquals(rule, tree())
    }
}
