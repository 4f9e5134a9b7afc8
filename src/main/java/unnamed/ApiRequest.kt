/*
 * Holds the URL a JSON GET request goes to; getUrl returns it for static callers.
 */
package unnamed

import java.net.URL

/** A GET request to a JSON endpoint: the [url] it is sent to. */
class ApiRequest(@JvmField val url: URL) {
    companion object {
        @JvmStatic
        fun getUrl(request: ApiRequest): URL = request.url
    }
}
