/*
 * Tests the home screen's information cards. It covers the registration and tutorial banners and
 * how closing them is remembered across launches, and the account, seller, direct sales,
 * valuation, support and rating cards and where their buttons lead. It also checks which of the
 * links these cards open the app claims for itself, and the alert banner driven by remote config.
 * The Fragment.tap helper clicks a view in a block, runs the main looper, and returns the next
 * activity the application was asked to start, or null when the tap starts nothing.
 */
package com.brideto.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.brideto.R
import com.brideto.app.BVADefines
import com.brideto.home.HomeScreen.block
import com.brideto.home.HomeScreen.launch
import com.brideto.home.HomeScreen.start
import com.brideto.home.HomeScreen.texts
import com.brideto.home.HomeScreen.waitUntil
import com.brideto.home.builder.HomeScreenBuilder.Block
import com.brideto.login.LoginActivity
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeInfoCardsTest {

    private val application get() = RuntimeEnvironment.getApplication()

    /**
     * nextStartedActivity removes the intent it returns, so each tap sees only what it started.
     */
    private fun Fragment.tap(id: Int): Intent? {
        requireView().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(application).nextStartedActivity
    }

    @Test
    fun bannersLeadOnAndStayAwayOnceClosed() {
        // A var, since the test launches a second time to check what closing the banners
        // remembered.
        var activity = launch()
        val registration = activity.block(Block.REGISTRATION)
        val tutorial = activity.block(Block.TUTORIAL)
        assertTrue(activity.getString(R.string.home_banner_title) in registration.texts())
        assertEquals(LoginActivity::class.java.name, registration.tap(R.id.actionButton)?.component?.className)
        // The tutorial button opens a view intent rather than an app screen.
        assertEquals(Intent.ACTION_VIEW, tutorial.tap(R.id.actionButton)?.action)

        registration.tap(R.id.closeButton)
        tutorial.tap(R.id.closeButton)
        // Closing removes both fragments from the screen.
        assertFalse(registration.isAdded || tutorial.isAdded)
        val preferences = PreferenceManager.getDefaultSharedPreferences(application)
        // Closing also sets a flag for each banner in the default SharedPreferences.
        assertTrue(preferences.getBoolean(BannerFragment.BANNER_VERSION_PREF, false) && preferences.getBoolean(BiddingFragment.BIDDING_VERSION_PREF, false))

        activity = launch()
        // Those flags persist across the new launch, so neither banner is added.
        assertTrue(waitUntil { activity.supportFragmentManager.fragments.none { it is BannerFragment || it is BiddingFragment } })
    }

    @Test
    fun accountValuationRatingAndSupportCards() {
        val activity = launch()
        val bidder = activity.block(Block.CREATE_ACCOUNT)
        val seller = activity.block(Block.BECOME_SELLER)
        // The ratings card loads its summary after launch, and the test waits for it below.
        val ratings = activity.block(Block.RATINGS)
        assertTrue(activity.getString(R.string.create_bidder_account_title) in bidder.texts())
        val register = bidder.tap(R.id.action_button)!!
        assertEquals(LoginActivity::class.java.name, register.component?.className)
        // The flag makes LoginActivity start registration at once.
        assertTrue(register.getBooleanExtra(LoginActivity.EXTRA_AUTO_START_REGISTRATION, false))
        assertTrue(seller.tap(R.id.action_button)!!.dataString!!.startsWith("https://sellers.auctionhouse.example/"))
        assertEquals(BVADefines.directSalesUrl, activity.block(Block.DIRECT_SALES).tap(R.id.action_button)?.dataString)
        assertEquals(activity.getString(R.string.evaluation_services_block_url), activity.block(Block.EVALUATION_SERVICES).tap(R.id.evaluate)?.dataString)
        assertTrue(activity.getString(R.string.customer_service_title) in activity.block(Block.CUSTOMER_SUPPORT).texts())
        // The review summary of the stand-in: five reviews averaging 8.5.
        assertTrue(waitUntil { "8.5 out of 10 (5 reviews)" in ratings.texts() })
    }

    @Test
    fun theSitesPagesOpenOutsideTheAppWhileTheLinksItRoutesComeToIt() {
        val activity = launch()
        val shopNow = activity.block(Block.DIRECT_SALES).tap(R.id.action_button)!!
        val valuation = activity.block(Block.EVALUATION_SERVICES).tap(R.id.evaluate)!!
        // Of the app and the browser, the manifest's link filter leaves the pages the cards open to the browser alone.
        fun takers(intent: Intent) = application.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.name }
        // takers lists the activities that resolve an intent; only the browser activity takes
        // these, so HomeActivity does not catch the pages the cards open.
        assertEquals(listOf("standin.browser.BrowserActivity"), takers(shopNow))
        assertEquals(listOf("standin.browser.BrowserActivity"), takers(valuation))
        // Links to a lot page and to the auctions list, opened as a browser would with
        // CATEGORY_BROWSABLE, must have HomeActivity among their takers; the link serves as the
        // failure message.
        for (link in listOf("/nl/l/red-chair-A1-1001-3", "/auctions")) {
            val tap = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.auctionhouse.example$link")).addCategory(Intent.CATEGORY_BROWSABLE)
            assertTrue(link, HomeActivity::class.java.name in takers(tap))
        }
    }

    @Test
    fun alertBannerShowsTheConfiguredAlertAndOpensOnlyWebLinks() {
        // Sets the alert banner's remote config default to an enabled warning whose title, body
        // and button name string resources, and whose redirect is the given link.
        val alert = { link: String ->
            Firebase.remoteConfig.setDefaultsAsync(mapOf("alert_banner_content" to
                """{"enabled":true,"type":"warning","title":"app_update_title","body":"app_update_body","button":"app_update_button","redirectLink":"$link"}"""))
        }
        alert("not a link")
        try {
            // start returns the controller, which the test needs in order to pause and resume the
            // screen.
            val home = start()
            val banner = home.get().block(Block.ALERT_BANNER)
            assertTrue(waitUntil { home.get().getString(R.string.app_update_title) in banner.texts() })
            // A redirect that is not a web link starts nothing.
            assertNull(banner.tap(R.id.actionButton))

            alert("https://www.auctionhouse.example/news")
            // Pausing and resuming the screen, then running the looper, makes the banner show the
            // new config before the tap.
            home.pause().resume()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("https://www.auctionhouse.example/news", banner.tap(R.id.actionButton)?.dataString)

            // A button without a link does nothing when tapped.
            Firebase.remoteConfig.setDefaultsAsync(mapOf("alert_banner_content" to
                """{"enabled":true,"type":"warning","title":"app_update_title","body":"app_update_body","button":"app_update_button"}"""))
            home.pause().resume()
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(banner.tap(R.id.actionButton))
        } finally {
            // Disabled again in finally, so the banner does not show in later tests that share the
            // remote config instance.
            Firebase.remoteConfig.setDefaultsAsync(mapOf("alert_banner_content" to """{"enabled":false}"""))
        }
    }
}
