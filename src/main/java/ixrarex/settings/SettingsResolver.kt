/*
 * Resolves feature variables from remote settings. On a cache miss it collects the settings flow,
 * storing each setting's value when all its rules match the given attributes, and null otherwise.
 * A rule named by the rollout key places the user by hash; every other rule needs an exact
 * attribute match. Fetch errors are logged and swallowed.
 */
package ixrarex.settings

import com.usabilla.sdk.ixrarex.Logger
import com.usabilla.sdk.ixrarex.sdk.form.model.Setting
import com.usabilla.sdk.ixrarex.sdk.form.model.SettingsModel
import com.usabilla.sdk.ixrarex.sdk.form.model.VariableName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

class SettingsResolver(private val store: SettingsRepository, private val userId: String) : VariableResolver {

    private val cache: MutableMap<VariableName, String?> = mutableMapOf()

    private val rolloutKey = "percentage"
    private val bucketCount = 99.0

    private fun Setting.matchesRules(attributes: Map<String, String>): Boolean =
            rules.all { rule ->
                when {
                    rule.name == rolloutKey -> isInRollout(variable.toString(), rule.value.toDouble())
                    else -> rule.value == attributes[rule.name]
                }
            }

    private fun loadSettings(attributes: Map<String, String>) = store.fetchSettings()
            .onEach { model ->
                for (setting in model.settings) {
                    val value = if (setting.matchesRules(attributes)) setting.value else null
                    cache[setting.variable] = value
                }
            }
            .handleErrors()

    private fun Flow<SettingsModel>.handleErrors() = catch { error ->
        Logger.logError("Error getting FeatureModel. Caused by: ${error.message}")
    }

    // Buckets the user by hashing the setting name together with the user id.
    private fun isInRollout(setting: String, rollout: Double): Boolean {
        if (rollout == 0.0) return false
        if (rollout == 100.0) return true
        // Example: a hash of 250 gives 250 % 99 + 1 = 53, so the user passes when rollout is at
        // least 53 (percent).
        val hash = Math.abs((setting + userId).hashCode())
        val acceptable = hash % bucketCount + 1
        return acceptable <= rollout
    }

    override suspend fun getVariable(variable: VariableName, defaultValue: Any?, parameters: Map<String, String>): Any? {
        // A cached null from unmatched rules counts as a miss, so every such call fetches again;
        // if the value is still null afterwards, the default is returned.
        val current = cache[variable] ?: run {
            loadSettings(parameters).collect()
            cache[variable] ?: return defaultValue
        }

        return try {
            // Numeric strings come back as Int, and anything else comes back as the raw string.
            current.toInt()
        } catch (e: NumberFormatException) {
            current
        }
    }
}
