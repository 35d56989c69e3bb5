package com.brideto.app

import android.util.Patterns
import java.net.URL
import java.util.Locale

/**
 * Changes the first character of the string to title case, still having the "rest" stay in the current case
 * */
fun String.titleCase() =
    if (isNotEmpty()) {
        // Use the titlecase method on the character
        this[0].let {
            // Only a lowercase first character is converted. titlecase returns a String, so the
            // result can be longer than the input by more than one character.
            if (it.isLowerCase()) {
                it.titlecase(
                    Locale.getDefault()
                )
            } else {
                it.toString()    // If it's already title case or uppercase, leave it as is
            }
        } + this.substring(1)
    } else {
        // An empty string is returned unchanged.
        this
    }

/**
 * In case the string contains raw URLs, they are replaced by HTML links that show the URL's host.
 * Matches that can't be parsed as a URL are left unchanged.
 * */
fun String.linkifyValue() = Patterns.WEB_URL.pattern().toRegex().replace(
    this, { matchResult ->
        runCatching { URL(matchResult.value) }.mapCatching {
            "<a href=\"${matchResult.value}\">${it.host}</a>"
        }.getOrDefault(matchResult.value)
    })
