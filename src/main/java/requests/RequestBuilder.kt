package requests

import ixrarex.http.HttpMethod
import ixrarex.http.HttpRequest

/**
 * Builds the requests to the settings server at [baseUrl].
 */
class RequestBuilder(private val baseUrl: String) {
    fun settingsRequest(): HttpRequest = HttpRequest(HttpMethod.GET.name, "$baseUrl/settings")
}
