@file:JvmName("TextKt")

package com.brideto.ui

import androidx.databinding.BindingAdapter
import android.widget.TextView

@BindingAdapter("text")
fun setText(textView: TextView, text: Text?) {
    // A null Text clears the view's text rather than leaving it unchanged.
    textView.text = text?.getString(textView.resources)
}

fun Int.toResource(): Text {
    return Text.Resource(this)
}
