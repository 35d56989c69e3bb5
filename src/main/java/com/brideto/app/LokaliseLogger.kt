/*
 * Receives Lokalise bundle update callbacks and ignores each of them, so updates, failures and
 * no-op checks produce no output.
 */
package com.brideto.app

import com.lokalise.sdk.LokaliseCallback
import com.lokalise.sdk.LokaliseUpdateError

object LokaliseLogger : LokaliseCallback {
    override fun onUpdated(oldBundleId: Long, newBundleId: Long) {
    }

    override fun onUpdateFailed(error: LokaliseUpdateError) {
    }

    override fun onUpdateNotNeeded() {
    }
}
