// Stand-in for com.lokalise.sdk.Lokalise (Lokalise over-the-air translations SDK, not served). There is
// no translation server here: the strings bundled in the app are current, so an update reports
// "not needed" to every registered callback.
package com.lokalise.sdk

object Lokalise {
    private val callbacks = mutableListOf<LokaliseCallback>()
    private var preRelease = false

    @JvmStatic
    fun addCallback(callback: LokaliseCallback) {
        synchronized(callbacks) { callbacks.add(callback) }
    }

    @JvmStatic
    fun removeCallback(callback: LokaliseCallback) {
        synchronized(callbacks) { callbacks.remove(callback) }
    }

    @JvmStatic
    fun updateTranslations() {
        // A copy, since callbacks may remove themselves while being told.
        val current = synchronized(callbacks) { callbacks.toList() }
        current.forEach { it.onUpdateNotNeeded() }
    }

    /** The bundle in use; 0 is the one built into the app. */
    @JvmStatic
    fun getCurrentBundleId(): Long = 0L

    @JvmStatic
    fun isPreRelease(): Boolean = preRelease

    @JvmStatic
    fun setPreRelease(isPreRelease: Boolean) {
        preRelease = isPreRelease
    }
}
