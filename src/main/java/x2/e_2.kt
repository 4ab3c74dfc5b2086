package x2

import com.android.volley.Cache
import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser

object e_2 {
    /**
     * The cache entry that the response's caching headers allow, or null.
     */
    fun e(response: NetworkResponse): Cache.Entry? = HttpHeaderParser.parseCacheHeaders(response)
}
