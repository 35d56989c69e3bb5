/*
 * Tests HomeActivity as the launcher. It adds each home block as a fragment tagged home_block_
 * followed by the block's index in BuildConfig.HOMEPAGE_CONFIG, and then starts the screen a link
 * names. When remote config marks the app disabled, it shows only AppUpdateDialogFragment. Its
 * bottom tabs start other screens and send signed-out users to LoginActivity. The HomeScreen
 * helpers launch the activity, find blocks and poll.
 */
package com.brideto.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brideto.BuildConfig
import com.brideto.R
import com.brideto.auctions.AuctionsActivity
import com.brideto.fragments.AppUpdateDialogFragment
import com.brideto.home.builder.HomeScreenBuilder.Block
import com.brideto.login.LoginActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.brideto.home.HomeScreen.block
import com.brideto.home.HomeScreen.launch
import com.brideto.home.HomeScreen.waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val application get() = RuntimeEnvironment.getApplication()

    @Test
    fun launcherBuildsTheBlocksInConfigOrderThenFollowsTheLink() {
        val activity = launch("https://www.auctionhouse.example/auctions")
        // The linked screen starts after the blocks are set up, so the test polls for it.
        waitUntil { shadowOf(application).peekNextStartedActivity() != null }

        // Blocks with nothing to show (the newsletter for a signed-out user) remove themselves.
        val order = activity.supportFragmentManager.fragments.filter { it.tag!!.startsWith("home_block_") }.map { BuildConfig.HOMEPAGE_CONFIG[it.tag!!.removePrefix("home_block_").toInt()] }
        // Filtering the config keeps its order, so with a config of [A, B, C] and B gone, the
        // fragments must appear as [A, C].
        assertEquals(BuildConfig.HOMEPAGE_CONFIG.filter { it in order }, order)
        assertTrue(activity.block(Block.CURRENT_AUCTIONS) is CurrentAuctionsFragment)
        assertTrue(activity.block(Block.RECENTLY_VIEWED) is RecentLotsFragment)
        // The auctions link opens AuctionsActivity.
        assertEquals(AuctionsActivity::class.java.name, shadowOf(application).nextStartedActivity.component?.className)
    }

    @Test
    fun disabledAppShowsOnlyTheUpdateDialog() {
        // Remote config is a single instance for the whole process, so finally puts the default
        // back for later tests.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("is_app_disabled" to true))
        try {
            val activity = launch("https://www.auctionhouse.example/auctions")
            var dialog: DialogFragment? = null
            // Polls until the dialog fragment is added, capturing it along the way.
            waitUntil { (activity.supportFragmentManager.findFragmentByTag("updateAppDialog") as? DialogFragment)?.also { dialog = it } != null }

            assertTrue(dialog is AppUpdateDialogFragment)
            val title = dialog!!.dialog!!.findViewById<TextView>(R.id.update_title)
            assertEquals(application.getString(R.string.app_update_title), title.text.toString())
            // While the app is disabled, the link is not followed and nothing is started.
            assertNull(shadowOf(application).nextStartedActivity)
        } finally {
            Firebase.remoteConfig.setDefaultsAsync(mapOf("is_app_disabled" to false))
        }
    }

    @Test
    fun bottomTabsSwitchScreensAndAskSignedOutUsersToSignIn() {
        val activity = launch()
        // Clicks a tab, runs the main looper so the click's work completes, and takes the next
        // activity started from this activity.
        val tap = { id: Int ->
            activity.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity
        }

        val auctions = tap(R.id.bottomBarItemAuctions)
        assertEquals(AuctionsActivity::class.java.name, auctions.component?.className)
        // The auctions tab marks its intent as a tab switch.
        assertTrue(auctions.getBooleanExtra("tab_switch", false))
        // The My Lots and dashboard tabs need a signed-in user.
        assertEquals(LoginActivity::class.java.name, tap(R.id.bottomBarItemMyLots).component?.className)
        assertEquals(LoginActivity::class.java.name, tap(R.id.bottomBarItemDashboard).component?.className)
    }
}
