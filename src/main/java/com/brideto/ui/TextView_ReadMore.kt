/*
 * Shows text in a TextView capped at maxLines and, when the first layout pass finds more lines
 * than that, replaces it with a shortened copy ending in "... " plus a bold, colored, clickable
 * label that passes the full string to readMore. The work waits for a one-shot layout listener
 * because line counts exist only after layout. If building the shortened text throws, the view is
 * set to zero max lines.
 */
package com.brideto.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.brideto.R

/**
 * The right margin in pixels is divided by this before it is subtracted, so a 24px margin trims 4
 * more characters.
 */
private const val MARGIN_END_BUFFER_FACTOR = 6

fun TextView.setTextWithReadMore(
    text: Text,
    moreLabel: Text = Text.Resource(R.string.read_more),
    @ColorRes moreLabelColorRes: Int = R.color.color_text_neutral_obvious_default,
    maxLines: Int,
    readMore: (String) -> Unit
) {
    this.setMaxLines(maxLines)
    val textView = this
    val textString = text.getString(resources)
    setText(textString)

    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        @SuppressLint("ResourceType")
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself so the truncation runs once; later layout passes would
            // otherwise run it again against the already replaced text.
            view.removeOnLayoutChangeListener(this)

            if (textView.layout.lineCount <= maxLines) {
                textView.text = textString
            } else {
                runCatching {

                    // Parent params that carry no margins count as a zero right margin.
                    val params = textView.layoutParams as? ViewGroup.MarginLayoutParams

                    // Here lineCount is always above maxLines, so this is maxLines - 1; with
                    // maxLines 3 the cut ends at line index 2.
                    val lastLineShown = (maxLines - 1).coerceAtMost(textView.layout.lineCount - 1)
                    val toShow = textString.substring(
                        textView.layout.getLineStart(0),
                        textView.layout.getLineEnd(lastLineShown)
                    )

                    // add "..." at the end for text overflow
                    val more = moreLabel.getString(textView.resources)
                    // The 4 matches the length of "... ". For example, 120 visible chars, a 9-char
                    // label and a 24px margin give 120 - (9 + 4 + 4) = 103. The result is clamped
                    // at 0, so very short text keeps only the ellipsis and label.
                    val cutTo = (toShow.length - (more.length + 4 + (params?.rightMargin ?: 0) / MARGIN_END_BUFFER_FACTOR)).coerceAtLeast(0)

                    val ssb = SpannableString.valueOf(SpannableStringBuilder(textString.subSequence(0, cutTo))
                        .append("... ")
                        .append(more))

                    // Each span covers only the last more.length characters, which is the label.
                    ssb.setSpan(object: ClickableSpan(){
                        override fun onClick(view: View) {
                            readMore.invoke(textString)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // The default link underline is turned off; only the bold style and
                            // color mark the label.
                            ds.isUnderlineText = false
                        }
                    }, ssb.length - more.length, ssb.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.setSpan(StyleSpan(Typeface.BOLD), ssb.length-more.length, ssb.length, SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, moreLabelColorRes)), ssb.length-more.length, ssb.length, SPAN_EXCLUSIVE_EXCLUSIVE)

                    textView.text = ssb
                    // A ClickableSpan receives taps only with a link movement method set.
                    textView.movementMethod = LinkMovementMethod.getInstance()
                }.onFailure {
                    // Setting zero max lines hides the text when truncation fails.
                    textView.setMaxLines(0)
                }
            }
        }
    })
}
