package networking

import ixrarex.http.HttpClient
import ixrarex.http.HttpRequest
import ixrarex.http.HttpResponse
import ixrarex.http.ResponseListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/**
 * Sends [request] when collected and emits its one outcome: the response, or the failure.
 */
fun HttpClient.execute(request: HttpRequest): Flow<Result<HttpResponse>> = callbackFlow {
    execute(request, object : ResponseListener {
        override fun onSuccess(response: HttpResponse) {
            trySend(Result.success(response))
            close()
        }

        override fun onFailure(error: Throwable) {
            trySend(Result.failure(error))
            close()
        }
    })
    awaitClose()
}

fun <T> Flow<Result<HttpResponse>>.handle(onSuccess: (HttpResponse) -> T, onError: (Throwable) -> T): Flow<T> =
    map { it.fold(onSuccess, onError) }
