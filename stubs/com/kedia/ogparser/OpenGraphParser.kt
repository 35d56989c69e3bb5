// Stand-in for com.kedia.ogparser.OpenGraphParser (OpenGraphParser library, not served): fetches a page
// off the main thread, reads its og:title/description/url/image/site_name/type meta tags and answers
// the callback on the main thread; results are cached when a cache provider is given.
package com.kedia.ogparser

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import okhttp3.OkHttpClient
import okhttp3.Request

class OpenGraphParser(
    private val callback: OpenGraphCallback,
    private val showNullOnEmpty: Boolean = false,
    private val cacheProvider: OpenGraphCacheProvider? = null
) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun parse(url: String) {
        cacheProvider?.getOg(url)?.let { cached ->
            callback.onPostResponse(cached)
            return
        }
        executor.execute {
            val result = try {
                val request = Request.Builder().url(url).build()
                val html = client.newCall(request).execute().use { it.body?.string() ?: "" }
                read(html)
            } catch (e: Exception) {
                mainHandler.post { callback.onError(e.message ?: "Failed to fetch $url") }
                return@execute
            }
            if (showNullOnEmpty && result.title == null && result.image == null) {
                mainHandler.post { callback.onError("No Open Graph data found for $url") }
                return@execute
            }
            cacheProvider?.setOg(url, result)
            mainHandler.post { callback.onPostResponse(result) }
        }
    }

    private fun read(html: String): OpenGraphResult {
        val tags = HashMap<String, String>()
        META.findAll(html).forEach { match ->
            val tag = match.value
            val property = PROPERTY.find(tag)?.groupValues?.get(1) ?: return@forEach
            val content = CONTENT.find(tag)?.groupValues?.get(1) ?: return@forEach
            tags.putIfAbsent(property.lowercase(), content)
        }
        return OpenGraphResult(
            title = tags["og:title"],
            description = tags["og:description"],
            url = tags["og:url"],
            image = tags["og:image"],
            siteName = tags["og:site_name"],
            type = tags["og:type"]
        )
    }

    private companion object {
        val client = OkHttpClient()
        val executor = Executors.newCachedThreadPool()
        val META = Regex("<meta\\s[^>]*>", RegexOption.IGNORE_CASE)
        val PROPERTY = Regex("(?:property|name)\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)
        val CONTENT = Regex("content\\s*=\\s*[\"']([^\"']*)[\"']", RegexOption.IGNORE_CASE)
    }
}
