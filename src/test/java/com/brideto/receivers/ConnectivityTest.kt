package com.brideto.receivers

import android.content.Context
import android.net.ConnectivityManager
import com.brideto.R
import com.brideto.auctions.AuctionsActivity
import com.brideto.auctions.shownTexts
import com.brideto.auctions.waitUntil
import com.brideto.login.Browser
import com.brideto.mylots.StandInTest
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Store

@RunWith(RobolectricTestRunner::class)
class ConnectivityTest : StandInTest() {

    /** As on a phone, a browser is there before the app first asks for one (AppAuth keeps its first pick). */
    @Before
    fun installBrowser() = Browser.install()

    @Test
    fun losingTheNetworkShowsANoticeAndItsReturnRefreshesTheScreen() {
        val activity = Robolectric.buildActivity(AuctionsActivity::class.java).setup().get()
        val texts = { shownTexts(activity.window.decorView) }
        waitUntil(texts) { "Company vehicles" in texts() }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callbacks = shadowOf(connectivity).networkCallbacks
        val network = connectivity.activeNetwork!!
        val noInternet = activity.getString(R.string.notification_no_internet_msg)

        callbacks.forEach { it.onLost(network) }
        waitUntil(texts) { noInternet in texts() }

        Store.auctions.first { it["displayId"].asString == "A1-1001" }.addProperty("name", "Company trucks")
        callbacks.forEach { it.onAvailable(network) }
        waitUntil(texts) { "Company trucks" in texts() }
        assertFalse(noInternet in texts())
    }
}
