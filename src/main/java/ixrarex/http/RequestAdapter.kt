package ixrarex.http

internal interface RequestAdapter {
    /**
     * Throws RequestConversionException when the request can't be sent.
     */
    fun adapt(request: HttpRequest, listener: ResponseListener): UsabillaHttpRequest
}
