/*
 * Turns taps on links inside a TextView into app actions. On finger release it maps the touch
 * point to a text offset and finds the link span there. It then routes the span's URL by its shape
 * to the phone dialer, an in-app custom tab or the email helper. Every routed URL is first
 * reported to the optional callback.
 */
package com.brideto.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Layout
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.brideto.customtabs.CustomTabActivityHelper
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.helpers.EmailHelper
import com.brideto.helpers.EmailHelperImpl

class BVACustomLinkMovementMethod(
    private val context: Context,
    private val customTabActivityHelper: CustomTabActivityHelper = CustomTabActivityHelperImpl(),
    private val emailHelper: EmailHelper = EmailHelperImpl,
    private val onLinkClicked: (String) -> Unit = {},
) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action: Int = event.action

        if (action != MotionEvent.ACTION_UP) {
            // Let TextView handle the touch event by default.
            return super.onTouchEvent(widget, buffer, event)
        }
        // Touch coordinates are relative to the view, so subtracting padding and adding scroll
        // moves them into the layout's coordinate space: a tap at y 10 with 8 px top padding and
        // 100 px scrolled lands at layout y 102.
        var x: Int = event.x.toInt()
        var y: Int = event.y.toInt()

        x -= widget.totalPaddingLeft
        y -= widget.totalPaddingTop

        x += widget.scrollX
        y += widget.scrollY

        val layout: Layout = widget.layout
        val line: Int = layout.getLineForVertical(y)
        val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())

        // When several spans cover the offset, only the first one returned is used.
        val link: Array<URLSpan> = buffer.getSpans(off, off, URLSpan::class.java)

        if (link.isNotEmpty()) {
            val linkPress: URLSpan = link[0]
            onLinkClick(linkPress.url)
        }
        // Release events are consumed even when no link was hit.
        return true
    }

    fun onLinkClick(url: String) {
        // Null or empty URLs do nothing, and the callback is skipped as well.
        if (TextUtils.isEmpty(url)) return

        onLinkClicked(url)

        if (url.startsWith("tel")) {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse(url)
            }
            context.startActivity(intent)

            return
        }

        // Relative paths are prefixed with the site origin before opening.
        if (url.startsWith("/")) {
            // Internal url
            val internalUrl = "https://www.lot-market.example$url"

            customTabActivityHelper.openCustomTab(context, internalUrl)

            return
        }

        // Any remaining URL containing "@" is handed to the email helper, with an empty string as
        // the third argument.
        if (url.contains("@")) {
            emailHelper.sendEmail(context, url, "")
            return
        }

        customTabActivityHelper.openCustomTab(context, url)
    }
}
