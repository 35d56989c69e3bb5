/*
 * Stand-in for the 3D tour pages of auctions: /tours/<auction display id> is a plain page whose
 * og:image is the auction's image, as the app reads it for the tour's thumbnail.
 */
package standin

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object Tours : Route {
    override fun answer(request: RecordedRequest): MockResponse? {
        val path = request.requestUrl?.encodedPath ?: return null
        if (!path.startsWith("/tours/")) return null
        val auction = Store.auction(path.removePrefix("/tours/")) ?: return MockResponse().setResponseCode(404)
        return html("3D tour: ${auction["name"].asString}", """<meta property="og:image" content="${Store.base}${auction["image"].asString}">""")
    }
}
