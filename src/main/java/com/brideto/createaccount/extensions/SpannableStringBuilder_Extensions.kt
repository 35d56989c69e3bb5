/*
 * Appends text through a builder block and makes exactly the appended range clickable, calling
 * onClick when it is tapped.
 */
package com.brideto.createaccount.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

fun SpannableStringBuilder.clickable(builderAction: SpannableStringBuilder.() -> Unit, onClick: () -> Unit): SpannableStringBuilder {
    val clickableSpan: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }
    }

    // Recording the length before appending limits the span to the text that builderAction adds;
    // if nothing is added, the span is empty.
    val start = length

    builderAction.invoke(this)

    // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start joins the span, but text
    // inserted at its end does not.
    setSpan(clickableSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}
