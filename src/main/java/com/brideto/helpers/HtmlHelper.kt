package com.brideto.helpers

import android.text.Html
import android.text.Spanned

object HtmlHelper {
    // Converts HTML to Spanned. Optionally renders embedded images.
    @JvmOverloads
    fun fromHtml(html: String?, imageGetter: Html.ImageGetter? = null): Spanned {
        // A null input gives an empty Spanned instead of failing. No custom tag handler is used.
        return Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
    }
}
