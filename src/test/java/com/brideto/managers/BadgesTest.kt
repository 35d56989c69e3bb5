package com.brideto.managers

import com.brideto.R
import com.brideto.home.HomeActivity
import com.brideto.host.StartApp
import com.brideto.mylots.MyLotsScreens.ANNA
import com.brideto.mylots.MyLotsScreens.await
import com.brideto.mylots.StandInTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

@RunWith(RobolectricTestRunner::class)
class BadgesTest : StandInTest() {

    @Test
    fun unpaidPurchasesPutADotOnTheDashboardTab() {
        StartApp().signIn(ANNA)
        val application = RuntimeEnvironment.getApplication()
        val launcher = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val bar = Robolectric.buildActivity(HomeActivity::class.java, launcher).setup().get().getBottomBar()

        // Anna's items ready for checkout and unpaid payment orders are fetched a few seconds after start.
        await { bar.getBadge(R.id.bottomBarItemDashboard)?.takeIf { it.isVisible } }
        assertNull(bar.getBadge(R.id.bottomBarItemMyLots))
    }

    @Test
    fun theFavoriteTipFollowsTheRemoteFlagAndShowingItMarksTheUserAsNotNew() {
        val tip = TipsManager.Tip.PLACE_FAVORITE
        // On by the defaults, on the first read and the later ones.
        assertTrue(TipsManagerImpl.shouldShow(tip) && TipsManagerImpl.shouldShow(tip))

        // Once the first row shows it, the user is no longer new; the flag is what the synced remote config says.
        TipsManagerImpl.markDone(tip)
        assertTrue(ShadowLog.getLogsForTag("Segment").any { it.msg == "user property new_user=false" })
        assertTrue(TipsManagerImpl.shouldShow(tip))
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("tips_enabled" to false))
        assertFalse(TipsManagerImpl.shouldShow(tip))
    }
}
