// Stand-in for com.blueconic.BlueConicClient (BlueConic SDK, not served): profile values and events;
// there is no BlueConic server here, so values are kept in memory and events record nothing.
package com.blueconic

import android.app.Activity

interface BlueConicClient {
    fun setProfileValue(property: String, value: String?)

    fun createEvent(eventType: String, properties: Map<String, String>, activity: Activity)
}
