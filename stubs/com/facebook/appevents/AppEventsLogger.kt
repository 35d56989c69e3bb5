// Stand-in for com.facebook.appevents.AppEventsLogger (Facebook App Events, an ad-tracking SDK): the
// real one needs the Facebook SDK initialized, which reaches Facebook's servers; this one records nothing.
package com.facebook.appevents

import android.content.Context

class AppEventsLogger private constructor() {

    fun logEvent(eventName: String) {
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
