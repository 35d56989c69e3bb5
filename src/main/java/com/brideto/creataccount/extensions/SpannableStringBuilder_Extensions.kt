/*
 * Runs a caller-supplied append action on this builder, then makes exactly the newly appended
 * range clickable and returns the same builder for chaining.
 */
package com.brideto.creataccount.extensions

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View

fun SpannableStringBuilder.clickable(
    builderAction: (SpannableStringBuilder) -> Unit,
    onClick: () -> Unit
): SpannableStringBuilder {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }
    }
    // The length before the action is where the new text will start.
    val start = this.length
    builderAction(this)
    this.setSpan(clickableSpan, start, this.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
