/*
 * Fetches the settings model over HTTP by building the settings request and executing it through
 * the client. It passes handle a parser for success and a thrower of ServiceError.ServerError for
 * failure.
 */
package ixrarex.settings

import com.squareup.moshi.Moshi
import com.usabilla.sdk.ixrarex.sdk.form.model.SettingsModel
import errors.ServiceError
import ixrarex.http.HttpClient
import kotlinx.coroutines.flow.Flow
import networking.execute
import networking.handle
import requests.RequestBuilder

class SettingsApi(
        private val client: HttpClient,
        private val requestBuilder: RequestBuilder,
        private val moshi: Moshi
) : SettingsService {

    override fun fetchSettings(): Flow<SettingsModel> {
        val request = requestBuilder.settingsRequest()
        return client.execute(request)
                .handle<SettingsModel>(
                        { moshi.adapter(SettingsModel::class.java).fromJson(it.body!!)!! },
                        { throw ServiceError.ServerError(request, it) }
                )
    }
}
