package com.usabilla.sdk.ixrarex.sdk.form.model

/**
 * The name of a remote setting, e.g. "survey_delay".
 */
typealias VariableName = String

data class SettingsModel(val settings: List<Setting>)

/**
 * [value] applies when every rule holds: a rule names a user attribute, or "percentage" for a
 * rollout share in percent (50 for half the users, whose buckets run from 1 to 99); 0 lets no
 * one and 100 everyone in.
 */
data class Setting(val variable: VariableName, val value: String, val rules: List<Rule> = emptyList()) {
    data class Rule(val name: String, val value: String)
}
