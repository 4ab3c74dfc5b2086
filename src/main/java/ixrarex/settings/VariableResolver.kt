package ixrarex.settings

import com.usabilla.sdk.ixrarex.sdk.form.model.VariableName

interface VariableResolver {
    suspend fun getVariable(variable: VariableName, defaultValue: Any?, parameters: Map<String, String>): Any?
}
