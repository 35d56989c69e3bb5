// Stand-in for com.kedia.ogparser.OpenGraphCallback (OpenGraphParser library, not served).
package com.kedia.ogparser

interface OpenGraphCallback {
    fun onPostResponse(openGraphResult: OpenGraphResult)

    fun onError(error: String)
}
