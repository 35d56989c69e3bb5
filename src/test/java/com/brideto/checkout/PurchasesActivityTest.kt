package com.brideto.checkout

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.brideto.R
import com.brideto.host.StartApp
import com.brideto.mylots.MyLotsActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class PurchasesActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServers() {
            StandInServer.start()
        }

        /** Idles the main looper until the view shows (network answers arrive on other threads). */
        fun <T : View> awaitShown(view: () -> T?): T {
            for (wait in 1..150) {
                shadowOf(Looper.getMainLooper()).idle()
                view()?.takeIf { it.isShown }?.let { return it }
                Thread.sleep(100)
            }
            error("view not shown")
        }
    }

    private val application get() = RuntimeEnvironment.getApplication()

    @Test
    fun paymentsBannerOfMyLotsOpensPurchasesWithThreeTabs() {
        StartApp().signIn("anna@example.com:anna-pass")
        val myLots = Robolectric.buildActivity(MyLotsActivity::class.java, MyLotsActivity.newInstance(application)).setup().get()

        // Anna has three items ready for checkout and one unpaid order.
        val banner = awaitShown { myLots.findViewById<TextView>(R.id.payments_notification) }
        assertEquals("4 actions need your attention", banner.text.toString())
        banner.performClick()

        val intent = shadowOf(myLots).nextStartedActivity
        assertEquals(PurchasesActivity::class.java.name, intent.component?.className)
        val purchases = Robolectric.buildActivity(PurchasesActivity::class.java, intent).setup().get()
        val tabs = purchases.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(
            listOf("Ready for checkout", "Orders", "Invoices"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() }
        )
        assertEquals(0, tabs.selectedTabPosition)
    }
}
