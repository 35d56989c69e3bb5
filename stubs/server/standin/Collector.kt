/*
 * Stand-in for the Snowplow collector the app's tracker sends to (snowplow/SnowplowTrackerImpl): GET /i
 * carries one event in its query parameters (e: pv a page view, ue a self-describing event such as a
 * screen view or the app's custom events, its JSON in ue_pr or base64 in ue_px). Each event's
 * parameters are kept in events, a base64 ue_px decoded into ue_pr; the answer is a collector's 1x1 GIF.
 */
package standin

import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

object Collector : Route {
    private val pixel = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///yH5BAEAAAAALAAAAAABAAEAAAIBRAA7")

    /** The events received, each as its query parameters. */
    val events = CopyOnWriteArrayList<Map<String, String>>()

    override fun answer(request: RecordedRequest): MockResponse? {
        val url = request.requestUrl ?: return null
        if (request.method != "GET" || url.encodedPath != "/i") return null
        val event = url.queryParameterNames.associateWith { url.queryParameter(it).orEmpty() }.toMutableMap()
        event["ue_px"]?.let { event["ue_pr"] = String(Base64.getDecoder().decode(it)) }
        events += event
        return MockResponse().setHeader("Content-Type", "image/gif").setBody(Buffer().write(pixel))
    }
}
