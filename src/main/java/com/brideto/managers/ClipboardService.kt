package com.brideto.managers

/**
 * Abstraction over the system clipboard; ClipboardServiceImpl backs it with Android's
 * ClipboardManager.
 */
interface ClipboardService {

    /**
     * Copies the given @param value to the system clipboard with the given @param label
     * returns true if it succeeded
     */
    fun copyToClipboard(value: String, label: String): Boolean
}
