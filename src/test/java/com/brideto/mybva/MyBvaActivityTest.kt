/*
 * Drives the Dashboard screen reached from the home screen's bottom bar, and holds helpers that
 * other tests share. openDashboard signs in, clicks the Dashboard tab and builds MyBvaActivity
 * from the intent the home activity queued, so the screen gets the same extras the tab gives it.
 * textView searches a view tree depth-first for a shown text view with an exact text, and
 * navController gets the controller of the screen's nav host. The tests check the profile on My
 * details, that logout clears the stored session, and that a currency picked in two dialogs
 * reaches the preference, the home screen and lot prices.
 */
package com.brideto.mybva

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import com.brideto.R
import com.brideto.auctions.waitUntil
import com.brideto.checkout.PurchasesActivityTest.Companion.awaitShown
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.home.HomeActivity
import com.brideto.lotdetail.LotDetailActivityTest
import com.brideto.preferences.LoginPreferences
import com.brideto.host.StartApp
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.brideto.mylots.MyLotsScreens
import com.brideto.mylots.StandInTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyBvaActivityTest : StandInTest() {

    companion object {

        /** Signs the user (Anna unless named) in, taps the Dashboard tab on the home screen and opens the screen it starts. */
        fun openDashboard(user: String = MyLotsScreens.ANNA): MyBvaActivity {
            StartApp().signIn(user)
            // Robolectric only records the activity the tab click starts, so the intent is read
            // from the shadow and the activity is built here.
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            home.findViewById<View>(R.id.bottomBarItemDashboard).performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(MyBvaActivity::class.java.name, intent.component?.className)
            return Robolectric.buildActivity(MyBvaActivity::class.java, intent).setup().get()
        }

        /** The shown text view under the view with exactly this text. */
        fun textView(view: View, text: String): TextView? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            // Children are searched in order and the first match wins, so when two shown views
            // have the same text the earlier one in the tree is returned.
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
            else -> null
        }

        /**
         * The cast throws if the nav_host_fragment container holds no NavHostFragment.
         */
        fun MyBvaActivity.navController() =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    @Test
    fun dashboardTabWelcomesTheUserAndShowsHerDetails() {
        val dashboard = openDashboard()
        // The profile comes from the buyers service; a full (not guest) profile shows My details.
        awaitShown { dashboard.findViewById<TextView>(R.id.welcome_text_view).takeIf { it.text.toString() == "Welcome, Anna" } }
        awaitShown { dashboard.findViewById<View>(R.id.my_details_button) }.performClick()

        // My details is a destination inside the same activity, so the check is on the nav
        // controller, not on a started intent.
        assertEquals(R.id.myDetailsFragment, dashboard.navController().currentDestination?.id)
        assertEquals("Anna Jansen", awaitShown { dashboard.findViewById<TextView>(R.id.full_name_text_view) }.text.toString())
        assertEquals("anna@example.com", dashboard.findViewById<TextView>(R.id.email_text_view).text.toString())
        assertEquals("+31612345678", dashboard.findViewById<TextView>(R.id.contact_number_text_view).text.toString())
    }

    @Test
    fun logoutClearsTheSessionAndStartsAgainFromHome() {
        val dashboard = openDashboard()
        awaitShown { dashboard.findViewById<View>(R.id.logout_button) }.performClick()

        // The home intent is polled for because it is not yet queued when the click returns.
        waitUntil { shadowOf(dashboard).nextStartedActivity?.component?.className == HomeActivity::class.java.name }
        assertFalse(LoginPreferences.isUserSignedIn)
        assertEquals(null, LoginPreferences.username)
        assertFalse(FusionAuthApplication.authState.isAuthorized)
    }

    @Test
    fun firstCurrencyChangeSavesOnlyOnceTheBoxIsTickedAndPricesFollowIt() {
        val dashboard = openDashboard()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The application's exchange-rate observer fetches the rates two seconds after the app comes to the front.
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            currentState = Lifecycle.State.CREATED
            currentState = Lifecycle.State.RESUMED
        }
        // Three seconds of idle looper time covers the two-second delay before the rates are
        // fetched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The button is pressed only once USD is available, so the list the dialog shows has that
        // option.
        waitUntil { "USD" in MultiCurrencyRepositoryImpl.getAllAvailableCurrencies() }
        awaitShown { dashboard.findViewById<View>(R.id.preferred_currency_button) }.performClick()

        // Both dialogs belong to the fragment on screen, so they are found by tag in its child
        // fragment manager.
        val dashboardFragment = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        fun dialog(tag: String) = (dashboardFragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog
        val usd = awaitShown { dialog("currencies")?.window?.decorView?.let { textView(it, "USD - US dollar") } }
        // The matched text view has no click listener of its own; the walk up its parents finds
        // the first view that does and clicks that.
        generateSequence(usd as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val save = awaitShown { dialog("confirmation")?.findViewById<Button>(R.id.save) }
        assertFalse(save.isEnabled)
        dialog("confirmation")!!.findViewById<View>(R.id.confirmation).performClick()
        assertTrue(save.isEnabled)
        save.performClick()
        assertEquals("USD", MultiCurrencyRepositoryImpl.preferredCurrency)
        // The change reaches the open home screen, and a lot's euro amount shows in dollars; a tap on it shows the rate.
        assertEquals("USD", home.findViewById<TextView>(R.id.selected_currency).text.toString())
        val lot = LotDetailActivityTest.openLot("A1-1001-1", "Compact hatchback")
        // Waits until the amount ends in USD, so a text shown before the new currency arrives is
        // not taken.
        val local = awaitShown { lot.findViewById<TextView>(R.id.next_bid_local_amount).takeIf { it.text.endsWith(" USD") } }
        assertTrue(local.text.startsWith("\u2248 "))
        local.performClick()
        val rate = awaitShown { (lot.supportFragmentManager.findFragmentByTag("exchange_rate") as? DialogFragment)?.dialog?.findViewById<TextView>(R.id.exchange_rate) }
        // The shown rate text is the assertion message, so a failure prints what the dialog
        // actually showed.
        assertTrue(rate.text.toString(), "1 EUR \u25B6\uFE0E 1.08" in rate.text && rate.text.endsWith(" USD"))
    }
}
