package ixrarex.settings

import com.usabilla.sdk.ixrarex.sdk.form.model.SettingsModel
import kotlinx.coroutines.flow.Flow

interface SettingsService {
    fun fetchSettings(): Flow<SettingsModel>
}
