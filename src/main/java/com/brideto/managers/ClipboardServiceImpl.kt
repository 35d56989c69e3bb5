/*
 * Copies plain text to the system clipboard and returns false only when the clipboard system
 * service cannot be obtained as a ClipboardManager.
 */
package com.brideto.managers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

class ClipboardServiceImpl(private val context: Context) : ClipboardService {
    override fun copyToClipboard(value: String, label: String): Boolean {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
            val clip = ClipData.newPlainText(label, value)
            setPrimaryClip(clip)
            return true
        }

        return false
    }
}
