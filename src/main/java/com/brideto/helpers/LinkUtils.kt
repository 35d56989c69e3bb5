/*
 * Renders HTML into a TextView as clickable text. It can also add links that Linkify detects, and
 * it can swap each URLSpan for a subclass that draws without an underline. Both public methods
 * assign the view's text before removeLinkUnderlines runs, because that helper reads its spans
 * back from the view's current text.
 */
package com.brideto.helpers

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView

object LinkUtils {
    fun setHtml(textView: TextView, html: String?, underlineLinks: Boolean) {
        textView.text = HtmlHelper.fromHtml(html)
        if (!underlineLinks) removeLinkUnderlines(textView)
    }

    fun setHtmlWithLinkify(textView: TextView, html: String?, linkifyMask: Int,
        underlineLinks: Boolean) {
        val text = HtmlHelper.fromHtml(html)

        // Preserve the links
        val linksArray = text.getSpans(0, text.length, URLSpan::class.java)

        val spannableString = SpannableString(text)
        // addLinks with a mask clears URLSpans already in the spannable, which is why the HTML
        // anchors were collected beforehand.
        Linkify.addLinks(spannableString, linkifyMask)

        // Put the links back
        for (link in linksArray) {
            // Offsets are taken from the original text, which still lines up because
            // SpannableString copies its characters one for one.
            spannableString.setSpan(
                link,
                text.getSpanStart(link),
                text.getSpanEnd(link),
                0
            )
        }
        textView.text = spannableString

        if (!underlineLinks) {
            removeLinkUnderlines(textView)
        }
    }

    private fun removeLinkUnderlines(textView: TextView) {
        val spannable = SpannableString(textView.text)
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            val newSpan = URLSpanNoUnderline(span.url)
            spannable.setSpan(newSpan, start, end, 0)
        }
        textView.text = spannable
    }

    /**
     * Keeps URLSpan's click behaviour and default link styling, then turns underlining off after
     * that styling is applied.
     */
    private class URLSpanNoUnderline(url: String?): URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
