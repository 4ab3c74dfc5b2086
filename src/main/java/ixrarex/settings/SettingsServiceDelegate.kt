/*
 * Repository that forwards settings fetches straight to the wrapped service.
 */
package ixrarex.settings

class SettingsServiceDelegate(private val service: SettingsService) : SettingsRepository {

    override fun fetchSettings() = service.fetchSettings()
}
