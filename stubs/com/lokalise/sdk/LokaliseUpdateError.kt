// Stand-in for com.lokalise.sdk.LokaliseUpdateError (Lokalise SDK, not served): why an update failed.
package com.lokalise.sdk

enum class LokaliseUpdateError {
    BAD_REQUEST,
    NETWORK_ERROR,
    UNKNOWN_ERROR
}
