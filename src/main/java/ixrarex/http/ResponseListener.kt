package ixrarex.http

interface ResponseListener {
    fun onSuccess(response: HttpResponse)

    /**
     * The request failed: no answer, or a 4xx/5xx status.
     */
    fun onFailure(error: Throwable)
}
