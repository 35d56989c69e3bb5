package com.brideto.analytics

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.blueconic.BlueConicClientFactory
import com.brideto.activities.InvoicesActivity
import com.brideto.host.StartApp
import com.brideto.lotdetail.LotDetailActivityTest.Companion.openLot
import com.brideto.lotdetail.LotDetailActivityTest.Companion.waitUntil
import com.brideto.mylots.MyLotsScreens
import com.brideto.mylots.StandInTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import standin.Collector
import standin.Store

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest : StandInTest() {

    @Test
    fun viewingALotReachesTheDestinationsWithTheLotsDetails() {
        openLot("A1-1001-1", "Compact hatchback")
        val lotId = Store.lot("A1-1001-1")!!["id"].asString

        // The Segment destination writes what it is given to the device log.
        waitUntil { ShadowLog.getLogsForTag("Segment").any { it.msg.startsWith("screen Lot Screen") && "lotId=$lotId" in it.msg } }
    }

    @Test
    fun theInvoicesScreenSendsItsScreenViewToSnowplowAndBlueConic() {
        // Snowplow's mobile context reads the network's type name: a device's network has one, Robolectric's default none.
        val network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        ReflectionHelpers.setField(network, "mTypeName", "WIFI")
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(network)
        StartApp().signIn(MyLotsScreens.ANNA)
        // As the purchases screen's invoice link opens it.
        Robolectric.buildActivity(InvoicesActivity::class.java, Intent(RuntimeEnvironment.getApplication(), InvoicesActivity::class.java)).setup()

        // Snowplow keeps the event in its database and sends it on its own threads.
        waitUntil { Collector.events.any { it["e"] == "ue" && "\"name\":\"Invoices\"" in it["ue_pr"].orEmpty() } }
        assertTrue(("PAGEVIEW" to mapOf("screenName" to "Invoices")) in BlueConicClientFactory.events)
    }
}
