package com.brideto.mybva

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.NavHostFragment
import com.brideto.R
import com.brideto.checkout.PurchasesActivityTest.Companion.awaitShown
import com.brideto.home.HomeActivity
import com.brideto.host.StartApp
import com.google.android.material.switchmaterial.SwitchMaterial
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import standin.Store
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyBvaActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            StandInServer.start()
        }

        /** Signs Anna in, taps the Dashboard tab on the home screen and opens the screen it starts. */
        fun openDashboard(): MyBvaActivity {
            StartApp().signIn("anna@example.com:anna-pass")
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            home.findViewById<View>(R.id.bottomBarItemDashboard).performClick()
            val intent = shadowOf(home).nextStartedActivity
            assertEquals(MyBvaActivity::class.java.name, intent.component?.className)
            return Robolectric.buildActivity(MyBvaActivity::class.java, intent).setup().get()
        }

        /** Idles the main looper until the condition holds (network answers arrive on other threads). */
        fun await(condition: () -> Boolean) {
            for (wait in 1..150) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(100)
            }
            error("condition not met")
        }

        /** The shown text view under the view with exactly this text. */
        fun textView(view: View, text: String): TextView? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
            else -> null
        }

        fun MyBvaActivity.navController() =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
    }

    @Test
    fun dashboardTabShowsProfileEntriesAndMyDetails() {
        val dashboard = openDashboard()

        // The profile comes from the buyers service; a full (not guest) profile shows My details.
        awaitShown { dashboard.findViewById<View>(R.id.my_details_button) }.performClick()

        assertEquals(R.id.myDetailsFragment, dashboard.navController().currentDestination?.id)
        assertEquals("Anna Jansen", awaitShown { dashboard.findViewById<TextView>(R.id.full_name_text_view) }.text.toString())
        assertEquals("anna@example.com", dashboard.findViewById<TextView>(R.id.email_text_view).text.toString())
        assertEquals("+31612345678", dashboard.findViewById<TextView>(R.id.contact_number_text_view).text.toString())
    }

    @Test
    fun notificationSettingsFromThePushSendOnlyTheSwitchesPressed() {
        Store.reset()
        StartApp().signIn("anna@example.com:anna-pass")
        val intent = MyBvaActivity.newInstance(RuntimeEnvironment.getApplication(), MyBvaScreen.NotificationSettings)
        val dashboard = Robolectric.buildActivity(MyBvaActivity::class.java, intent).setup().get()
        val list = awaitShown { dashboard.findViewById<RecyclerView>(R.id.recycler_view) }
        fun row(title: String) = awaitShown { textView(list, title) }.parent as View
        val subscriptions = Store.user("1fe17c86-082c-565a-b942-4c83239aaeb2")!!["subscriptions"].asJsonObject["messageSubscriptions"].asJsonArray
        fun flag(index: Int, key: String) = subscriptions[index].asJsonObject[key].asBoolean

        // A switch changed by the code, not pressed, sends nothing.
        row("Lot lost").findViewById<SwitchMaterial>(R.id.email_switch).isChecked = false
        val outbidPush = row("Outbid").findViewById<SwitchMaterial>(R.id.push_switch)
        assertTrue(outbidPush.isChecked)
        outbidPush.isPressed = true
        outbidPush.performClick()

        await { !flag(1, "push") }
        assertTrue(flag(2, "email"))
        assertTrue(flag(0, "push"))
        // The newsletter is no bidding notification: the screen leaves it out.
        assertEquals(null, textView(list, "Newsletter"))
    }

    @Test
    fun faqOpensTheTappedSectionInACustomTab() {
        val dashboard = openDashboard()
        awaitShown { dashboard.findViewById<View>(R.id.faq_section_button) }.performClick()
        val list = awaitShown { dashboard.findViewById<RecyclerView>(R.id.itemsContainer) }
        var row: View = awaitShown { textView(list, "How do I collect my lots?") }
        while (row.parent !== list) row = row.parent as View
        row.performClick()

        assertEquals("https://www.auctionhouse.example/help/pickup", shadowOf(dashboard).nextStartedActivity.dataString)
    }

    @Test
    fun firstCurrencyChangeSavesOnlyOnceTheBoxIsTicked() {
        val dashboard = openDashboard()
        // The application's exchange-rate observer fetches the rates two seconds after the app resumes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        await { "USD" in MultiCurrencyRepositoryImpl.getAllAvailableCurrencies() }
        awaitShown { dashboard.findViewById<View>(R.id.preferred_currency_button) }.performClick()

        val dashboardFragment = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!
        fun dialog(tag: String) = (dashboardFragment.childFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog
        val usd = awaitShown { dialog("currencies")?.window?.decorView?.let { textView(it, "USD - US dollar") } }
        generateSequence(usd as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

        val save = awaitShown { dialog("confirmation")?.findViewById<Button>(R.id.save) }
        assertFalse(save.isEnabled)
        dialog("confirmation")!!.findViewById<View>(R.id.confirmation).performClick()
        assertTrue(save.isEnabled)
        save.performClick()
        assertEquals("USD", MultiCurrencyRepositoryImpl.preferredCurrency)
    }
}
