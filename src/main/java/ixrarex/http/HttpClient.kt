package ixrarex.http

interface HttpClient {
    fun execute(request: HttpRequest, listener: ResponseListener)
}
