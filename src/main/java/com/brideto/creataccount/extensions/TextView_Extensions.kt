/*
 * Turns fragments of a TextView's current text into links that open URLs in a custom tab. Each
 * pair names a string resource and a URL. The resource text is found in the view's text, and that
 * range gets a click handler and the app's primary color. The spanned copy then replaces the text,
 * and a link movement method is installed so taps reach the spans.
 */
package com.brideto.creataccount.extensions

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
import com.brideto.customtabs.CustomTabActivityHelper
import com.brideto.customtabs.CustomTabActivityHelperImpl

fun TextView.setLinks(vararg links: Pair<Int, String?>) { //Int = strings.xml resource id, String? = url
    val spannableString = SpannableString(this.text)
    val linkColor = ContextCompat.getColor(this.context, R.color.figma_primary)
    links.forEach {
        val stringToLink = this.resources.getString(it.first)
        // Only the first occurrence is linked. For example, in "Read terms and terms", linking
        // "terms" covers index 5 to 10.
        val startIndex = this.text.indexOf(stringToLink)
        val endIndex = startIndex + stringToLink.length

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // With a null URL the range is still colored, but a tap does nothing.
                if (it.second != null) {
                    val customTabHelper: CustomTabActivityHelper = CustomTabActivityHelperImpl()
                    customTabHelper.openCustomTab(this@setLinks.context, it.second!!)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                // This removes the underline that ClickableSpan draws by default, so color alone
                // marks the link.
                ds.isUnderlineText = false
            }
        }
        spannableString.apply {
            setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(linkColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    this.apply {
        text = spannableString
        // Without LinkMovementMethod, taps on ClickableSpan ranges are not dispatched to onClick.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
