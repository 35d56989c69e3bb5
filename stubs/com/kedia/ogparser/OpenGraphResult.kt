// Stand-in for com.kedia.ogparser.OpenGraphResult (OpenGraphParser library, not served): a page's
// Open Graph tags.
package com.kedia.ogparser

data class OpenGraphResult(
    var title: String? = null,
    var description: String? = null,
    var url: String? = null,
    var image: String? = null,
    var siteName: String? = null,
    var type: String? = null
)
