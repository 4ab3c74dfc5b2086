/*
 * Throwable that carries only a message; `VolleyHttpClient` catches it when adapting a request
 * fails.
 */
package ixrarex.http

class RequestConversionException(error: String) : Throwable(error)
