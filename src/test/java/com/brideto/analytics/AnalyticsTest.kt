package com.brideto.analytics

import com.brideto.lotdetail.LotDetailActivityTest.Companion.openLot
import com.brideto.lotdetail.LotDetailActivityTest.Companion.waitUntil
import com.brideto.mylots.StandInTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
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
}
