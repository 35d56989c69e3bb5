// Stand-in for com.kedia.ogparser.OpenGraphCacheProvider (OpenGraphParser library, not served): keeps
// parsed results per URL in shared preferences.
package com.kedia.ogparser

import android.content.Context

class OpenGraphCacheProvider(context: Context) {
    private val preferences = context.getSharedPreferences("og_parser_cache", Context.MODE_PRIVATE)

    fun getOg(url: String): OpenGraphResult? {
        val image = preferences.getString("$url:image", null) ?: return null
        return OpenGraphResult(
            title = preferences.getString("$url:title", null),
            description = preferences.getString("$url:description", null),
            url = preferences.getString("$url:url", null),
            image = image,
            siteName = preferences.getString("$url:siteName", null),
            type = preferences.getString("$url:type", null)
        )
    }

    fun setOg(url: String, result: OpenGraphResult) {
        preferences.edit()
            .putString("$url:title", result.title)
            .putString("$url:description", result.description)
            .putString("$url:url", result.url)
            .putString("$url:image", result.image ?: "")
            .putString("$url:siteName", result.siteName)
            .putString("$url:type", result.type)
            .apply()
    }
}
