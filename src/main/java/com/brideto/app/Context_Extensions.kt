/*
 * Context helpers: one opens a content URI in a viewer the user picks, the other reports whether
 * an Activity is neither destroyed nor finishing, and other contexts always count as alive.
 */
package com.brideto.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openUri(uri: Uri) {
    val mimeType = contentResolver.getType(uri)

    // A URI whose type the resolver cannot report is ignored without any message.
    if (mimeType != null) {
        val viewFileIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, mimeType)
            // Grants the chosen app read access, and no-history keeps the viewer off the back
            // stack.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_GRANT_READ_URI_PERMISSION
        }

        val chooser = Intent.createChooser(viewFileIntent, null)

        startActivity(chooser)
    }
}

fun Context.isAliveContext() : Boolean = when (this) {
    is Activity -> !isDestroyed && !isFinishing
    else -> true
}
