/*
 * Defines how callers send events, screen views and the user id to BlueConic.
 */
package com.brideto.blueconic

import android.app.Activity
import com.brideto.blueconic.events.CustomEvent

interface BlueConicTracker {

    fun trackEvent(event: CustomEvent)

    fun trackScreen(name: String, activity: Activity)

    fun setUserId(identifier: String)

    fun clearUserId()

}
