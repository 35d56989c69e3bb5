/*
 * Opens ArtAuctionsActivity through its newIntent and, once the text Company vehicles is shown,
 * checks that the count text reads 3 auctions.
 */
package com.brideto.auctions

import com.brideto.auctions.art.ArtAuctionsActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArtAuctionsActivityTest {

    @Test
    fun showsCurrentAuctions() {
        val intent = ArtAuctionsActivity.newIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ArtAuctionsActivity::class.java, intent).setup().get()
        // The count is asserted only after this wait, since the list fills in after setup returns.
        waitUntil({ shownTexts(activity.window.decorView) }) { "Company vehicles" in shownTexts(activity.window.decorView) }
        assertTrue(shownTexts(activity.window.decorView).contains("3 auctions"))
    }
}
