// Stand-in for com.lokalise.sdk.LokaliseCallback (Lokalise SDK, not served): outcome of an update.
package com.lokalise.sdk

interface LokaliseCallback {
    fun onUpdated(oldBundleId: Long, newBundleId: Long)

    fun onUpdateFailed(error: LokaliseUpdateError)

    fun onUpdateNotNeeded()
}
