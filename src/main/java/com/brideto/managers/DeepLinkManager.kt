/*
 * Contract for routing a launch intent into the app and for testing whether a URI is an app link.
 */
package com.brideto.managers

import android.content.Intent
import android.net.Uri

interface DeepLinkManager {
    fun process(intent: Intent)
    fun isAppDeepLink(uri: Uri): Boolean
}
