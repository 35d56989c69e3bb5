package com.brideto.checkout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.checkout.model.CheckoutItemShort
import com.brideto.checkout.model.CheckoutItems
import com.brideto.events.PaymentsUpdatedEvent
import com.brideto.host.StartApp
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.model.Currency
import com.brideto.mylots.MyLotsActivity
import com.google.android.material.tabs.TabLayout
import java.net.URL
import java.time.LocalDateTime
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import standin.Store

@RunWith(RobolectricTestRunner::class)
class PurchasesActivityTest {

    companion object {
        private const val ANNA = "1fe17c86-082c-565a-b942-4c83239aaeb2"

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

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    private val application get() = RuntimeEnvironment.getApplication()

    /** Anna signed in, the Purchases screen open on a tab. */
    private fun open(tab: Int): Activity {
        Store.reset()
        StartApp().signIn("anna@example.com:anna-pass")
        return Robolectric.buildActivity(PurchasesActivity::class.java, PurchasesActivity.newIntent(application, tab)).setup().get()
    }

    /** The shown list row holding the text, scrolled to. */
    private fun row(activity: Activity, text: String): View {
        for (wait in 1..150) {
            shadowOf(Looper.getMainLooper()).idle()
            val recycler = activity.findViewById<RecyclerView?>(R.id.recycler_view)?.takeIf { it.isShown }
            for (position in 0 until (recycler?.adapter?.itemCount ?: 0)) {
                recycler!!.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                val view = recycler.findViewHolderForAdapterPosition(position)?.itemView ?: continue
                if (text in texts(view)) return view
            }
            Thread.sleep(100)
        }
        error("no row shows $text")
    }

    /** The intent the activity started, a chooser's target unwrapped. */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity?.let {
        if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra(Intent.EXTRA_INTENT) else it
    }

    private fun awaitStarted(activity: Activity): Intent {
        for (wait in 1..150) {
            shadowOf(Looper.getMainLooper()).idle()
            started(activity)?.let { return it }
            Thread.sleep(100)
        }
        error("nothing started")
    }

    @Test
    fun paymentsBannerOfMyLotsOpensPurchasesWithThreeTabs() {
        Store.reset()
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

    @Test
    fun readyItemsCheckOutThroughANewBasket() {
        val purchases = open(0)
        row(purchases, "Pallet truck")
        row(purchases, "Office chair")
        // The delivery group (chair and lamp) checks out to the first supported country.
        row(purchases, "(2)").findViewById<View>(R.id.checkout_button).performClick()

        val checkout = awaitStarted(purchases)
        assertTrue(checkout.dataString!!.startsWith("https://www.lotmarket.example/"))
        val basket = Store.user(ANNA)!!.getAsJsonArray("baskets").map { it.asJsonObject }.single { it["open"].asBoolean }
        assertEquals(listOf("c-1", "c-2"), basket["items"].asJsonArray.map { it.asJsonObject["itemId"].asString })
        assertEquals("NL", basket["deliveryCountry"].asString)
    }

    @Test
    fun deliveryCountryAndLotRules() {
        val purchases = open(0)
        // A lot opens only when its id matches the lot id pattern.
        row(purchases, "Pallet truck").performClick()
        assertNull(shadowOf(purchases).nextStartedActivity)
        row(purchases, "Office chair").performClick()
        val lot = shadowOf(purchases).nextStartedActivity
        assertEquals(LotDetailActivity::class.java.name, lot.component?.className)
        assertEquals("A1-10901-3", lot.getStringExtra("lotDisplayId"))

        // An unsupported country falls back to the first supported one; a supported one stays.
        val grouper = CheckoutItemsGrouperAdvanced(purchases.resources, Currency.EUR)
        val now = LocalDateTime.now()
        val item = CheckoutItemShort("c", "Chair", "A1-10901", "3", null, "/l/c", now, Currency.EUR, 100, listOf("NL", "BE"), null, null, now)
        val items = CheckoutItems(listOf(item), emptyList(), "b")
        assertEquals("NL", grouper.groupCheckoutItems(items, "FR").deliveryCountry)
        assertEquals("BE", grouper.groupCheckoutItems(items, "BE").deliveryCountry)
    }

    @Test
    fun unpaidOrderPaysInTheBrowserUntilMarkedPaid() {
        val purchases = open(1)
        val paid = row(purchases, "PO-0907")
        assertTrue("Paid" in texts(paid))
        assertTrue(!paid.findViewById<View>(R.id.checkout_button).isShown)

        row(purchases, "PO-1001").findViewById<View>(R.id.checkout_button).performClick()
        val payment = awaitStarted(purchases)
        assertTrue(payment.dataString!!.startsWith("${Store.base}/pay/po-1"))
        assertTrue(URL(payment.dataString).readText().contains("Not paid yet"))

        // Once paid, the refreshed list shows the order paid, without its pay button.
        Store.markPaid("po-1")
        EventBus.getDefault().post(PaymentsUpdatedEvent)
        awaitShown { row(purchases, "PO-1001").takeIf { "Paid" in texts(it) } }
        assertTrue(!row(purchases, "PO-1001").findViewById<View>(R.id.checkout_button).isShown)
    }

    @Test
    fun invoicePdfOpensAndAnInvoiceWithoutPdfIsIgnored() {
        val purchases = open(2)
        row(purchases, "INV-2002").performClick()
        chooseOption("Download PDF")
        for (wait in 1..10) shadowOf(Looper.getMainLooper()).idle()
        assertNull(started(purchases))

        row(purchases, "INV-2001").performClick()
        chooseOption("Download PDF")
        val pdf = awaitStarted(purchases)
        assertEquals("application/pdf", pdf.type)
        assertTrue(pdf.dataString!!.endsWith("invoice_INV-2001.pdf"))
        assertTrue(application.contentResolver.openInputStream(pdf.data!!)!!.reader().readText().contains("INV-2001"))
    }

    private fun chooseOption(title: String) {
        shadowOf(Looper.getMainLooper()).idle()
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == title -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    }
}
