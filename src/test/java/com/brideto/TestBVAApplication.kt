package com.brideto

import com.brideto.login.Browser
import standin.StandInServer

/**
 * The app as the tests start it (robolectric.properties names it): its servers are the stand-ins, started
 * once per test process before the app builds its gateways, and the phone has a browser from the start,
 * since AppAuth picks its browser once, at the first sign-in.
 */
class TestBVAApplication : BVAApplication() {
    override fun onCreate() {
        StandInServer.start()
        Browser.install(packageManager)
        super.onCreate()
    }
}
