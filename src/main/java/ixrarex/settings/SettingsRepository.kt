package ixrarex.settings

import com.usabilla.sdk.ixrarex.sdk.form.model.SettingsModel
import kotlinx.coroutines.flow.Flow

interface SettingsRepository {
    fun fetchSettings(): Flow<SettingsModel>
}
