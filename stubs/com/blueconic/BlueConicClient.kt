// Stand-in for com.blueconic.BlueConicClient (BlueConic SDK, not served): profile values and events;
// there is no BlueConic server here, so values and events are kept in memory.
package com.blueconic

import android.app.Activity

interface BlueConicClient {
    fun setProfileValue(property: String, value: String?)

    fun createEvent(eventType: String, properties: Map<String, String>, activity: Activity)
}
