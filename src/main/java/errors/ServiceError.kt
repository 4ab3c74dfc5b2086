package errors

import ixrarex.http.HttpRequest

sealed class ServiceError(message: String, cause: Throwable?) : Exception(message, cause) {
    class ServerError(val request: HttpRequest, cause: Throwable) :
        ServiceError("${request.method} ${request.url} failed: ${cause.message ?: cause.javaClass.simpleName}", cause)
}
