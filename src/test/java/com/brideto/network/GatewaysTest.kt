/*
 * Checks that the lot detail gateway answers from the Store, matching lot id, title and auction
 * name.
 */
package com.brideto.network

import android.os.Looper
import com.brideto.lotdetail.api.LotDetailGraphImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Store

@RunWith(RobolectricTestRunner::class)
class GatewaysTest {

    @Test
    fun settingPointsTheGatewaysAtTheStandIn() = runBlocking {
        // Start-up loads the sign-in provider; the access token interceptor waits for it.
        shadowOf(Looper.getMainLooper()).idle()
        val held = Store.lot("A1-1001-1")!!

        // runBlocking makes the call finish before the assertions run.
        val detail = LotDetailGraphImpl().getDetail("A1-1001-1", "en")

        assertEquals(held["id"].asString, detail.lot.detailLot.id)
        assertEquals(held["title"].asString, detail.lot.detailLot.title)
        assertEquals("Company vehicles", detail.auction!!.detailAuction.name)
    }
}
