package com.brideto

import com.brideto.login.Browser

/**
 * The app as the tests start it (robolectric.properties names it): on a phone with a browser from the
 * start, since AppAuth picks its browser once per process and all tests share one process.
 */
class TestBVAApplication : BVAApplication() {
    override fun onCreate() {
        Browser.install(packageManager)
        super.onCreate()
    }
}
