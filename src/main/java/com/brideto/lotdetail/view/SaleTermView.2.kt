package com.brideto.lotdetail.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.lotdetail.model.SaleTerm
import com.lokalise.sdk.LokaliseResources

fun TextView.setupWithSaleTerm(saleTerm: SaleTerm) {
    text = saleTerm.title.getString(resources)
    setTextColor(ContextCompat.getColor(context, saleTerm.getColorRes()))
    // Only the start icon is set; zero clears the other three sides.
    setCompoundDrawablesWithIntrinsicBounds(saleTerm.getIconRes(), 0, 0, 0)
}

fun SpannableStringBuilder.appendBidCount(context: Context, count: Int): SpannableStringBuilder {
    // The count is passed twice: once to choose the plural form, once to fill the number into the
    // text.
    val bidCountText = LokaliseResources(BVAApplication.context).getQuantityString(R.plurals.bids, count, count)
    append(" (")
    val boldSpan = StyleSpan(Typeface.BOLD)
    // Taken after " (" so both spans cover only the count text and leave the parentheses unstyled.
    val start = length
    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_text_neutral_obvious_default))
    val colorStart = length
    append(bidCountText)
    setSpan(colorSpan, colorStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    // The exclusive end keeps the closing ")" appended next outside both spans.
    setSpan(boldSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return append(")")
}
