/*
 * Turns chosen substrings of a TextView's current text into brand-colored links without underlines
 * that open a URL in a custom tab. Each pair's string is found in the text and spanned in one
 * shared copy, which then replaces the text with link handling on.
 */
package com.brideto.createaccount.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brideto.R
import com.brideto.customtabs.CustomTabActivityHelperImpl

fun TextView.setLinks(vararg links: Pair<Int, String?>) {
    // Spans from all pairs pile up on this copy before one setText.
    val spannableString = SpannableString(text)
    val color = ContextCompat.getColor(context, R.color.color_text_brand_primary_default)

    for ((textResId, url) in links) {
        val text = resources.getString(textResId)

        try {
            // Only the first match is linked; for "Accept Terms" and "Terms" this gives 7, and the
            // span covers 7 to 12.
            val startIndexOfLink = text.let {
                this.text.indexOf(text)
            }

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // A null URL still gets colored and spanned, but tapping does nothing.
                    url?.let {
                        CustomTabActivityHelperImpl().openCustomTab(context, url)
                    }
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    textPaint.isUnderlineText = false
                }
            }

            spannableString.setSpan(
                clickableSpan,
                startIndexOfLink,
                startIndexOfLink + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                ForegroundColorSpan(color),
                startIndexOfLink,
                startIndexOfLink + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } catch (ex: IndexOutOfBoundsException) {
            // Link text not present in the view's text; skip this link.
        }
    }

    setText(spannableString)
    // Without this movement method, taps never reach the ClickableSpan.
    movementMethod = LinkMovementMethod.getInstance()
}
