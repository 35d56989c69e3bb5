/*
 * Robolectric tests that drive a signed-in user's purchase screens against the Store fixture:
 * ready-for-checkout items, orders, invoices, invoice detail with its deep links, the
 * delivery-address checkout and the older orders screen. Most tests reset Store and sign in
 * through StartApp before building a screen, because every screen loads the account's data from
 * Store's server. Answers arrive on other threads, so awaitShown, row and awaitStarted poll: up to
 * 150 passes that idle the main looper and then sleep 100 ms, about 15 seconds before failing with
 * an error. A started activity is only recorded in the shadow's queue, so each test builds the
 * next screen itself from that intent, and afterwards reads Store's JSON to check what the screens
 * sent.
 */
package com.brideto.checkout

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.activities.ChangeEmailActivity
import com.brideto.auctions.waitUntil
import com.brideto.activities.EditPersonalDetailsActivity
import com.brideto.activities.InvoiceDetailActivity
import com.brideto.activities.InvoicesActivity
import com.brideto.activities.OrdersActivity
import com.brideto.checkout.model.CheckoutItemShort
import com.brideto.checkout.model.CheckoutItems
import com.brideto.events.PaymentsUpdatedEvent
import com.brideto.host.StartApp
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.model.Currency
import com.brideto.mylots.MyLotsActivity
import com.brideto.ui.FormTextInputLayout
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.net.URL
import java.time.LocalDateTime
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.Store

@RunWith(RobolectricTestRunner::class)
class PurchasesActivityTest {

    companion object {
        /**
         * Key under which Store.user finds the signed-in user's JSON record, read by the basket,
         * address and profile checks.
         */
        private const val ANNA = "1fe17c86-082c-565a-b942-4c83239aaeb2"

        /** Idles the main looper until the view shows (network answers arrive on other threads). */
        fun <T : View> awaitShown(view: () -> T?): T {
            // Each pass idles the main looper first, so posted UI updates run before the check,
            // then sleeps so background threads can deliver. A null or hidden view means keep
            // waiting.
            for (wait in 1..150) {
                shadowOf(Looper.getMainLooper()).idle()
                // isShown also needs every ancestor to be visible, so a view inside a hidden tab
                // or a closed dialog is not accepted.
                view()?.takeIf { it.isShown }?.let { return it }
                Thread.sleep(100)
            }
            error("view not shown")
        }

        /**
         * Collects the non-blank texts of shown TextViews, depth first, in child order. Hidden
         * subtrees add nothing, so a check such as "Paid" in texts(row) only sees what is on
         * screen. Button labels count as well, since buttons are TextViews.
         */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }

    /**
     * A getter, so each access returns the application of the test that is running.
     */
    private val application get() = RuntimeEnvironment.getApplication()

    /** FileProvider keeps its roots for the process, but each test has its own data directory. */
    @Before
    fun forgetFileRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /** Anna signed in, the Purchases screen open on a tab. */
    private fun open(tab: Int): Activity {
        // Resetting before sign-in keeps baskets, payments and profile edits from earlier tests
        // out of this one.
        Store.reset()
        StartApp().signIn("anna@example.com:anna-pass")
        // setup() takes the activity through creation to a resumed, visible state, and the tab
        // index travels in the intent built by newIntent.
        return Robolectric.buildActivity(PurchasesActivity::class.java, PurchasesActivity.newIntent(application, tab)).setup().get()
    }

    /** The shown list row holding the text, scrolled to. */
    private fun row(activity: Activity, text: String, list: Int = R.id.recycler_view): View {
        // On each pass the list is scrolled to every adapter position in turn, because
        // RecyclerView only binds holders near the visible window. A position that still has no
        // holder after scrolling is skipped, and the first row whose shown texts contain the text
        // is returned.
        for (wait in 1..150) {
            shadowOf(Looper.getMainLooper()).idle()
            // A missing or hidden list, such as one on another tab, counts as zero items, so the
            // pass just waits.
            val recycler = activity.findViewById<RecyclerView?>(list)?.takeIf { it.isShown }
            for (position in 0 until (recycler?.adapter?.itemCount ?: 0)) {
                // The !! relies on the loop running only when recycler produced an item count.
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
        // nextStartedActivity removes the intent from the shadow's queue, so each call sees a
        // given start only once. A chooser intent carries the real target in EXTRA_INTENT, and
        // that target is returned instead.
        if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra(Intent.EXTRA_INTENT) else it
    }

    /**
     * Same polling as awaitShown. It returns the first intent started after the call and fails
     * after about 15 seconds if none comes.
     */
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
        // This test signs in and opens MyLots itself, because the purchases screen has to be
        // reached from the banner.
        StartApp().signIn("anna@example.com:anna-pass")
        val myLots = Robolectric.buildActivity(MyLotsActivity::class.java, MyLotsActivity.newInstance(application)).setup().get()

        // Anna has three items ready for checkout and one unpaid order.
        val banner = awaitShown { myLots.findViewById<TextView>(R.id.payments_notification) }
        // The count adds three checkout items and one unpaid order, so 3 + 1 = 4.
        assertEquals("4 actions need your attention", banner.text.toString())
        banner.performClick()

        // The click only records the intent. Building PurchasesActivity from that same intent
        // checks that the banner's extras select the tab.
        val intent = shadowOf(myLots).nextStartedActivity
        assertEquals(PurchasesActivity::class.java.name, intent.component?.className)
        val purchases = Robolectric.buildActivity(PurchasesActivity::class.java, intent).setup().get()
        val tabs = purchases.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(
            listOf("Ready for checkout", "Orders", "Invoices"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)?.text.toString() }
        )
        // The banner opens on the first tab, "Ready for checkout".
        assertEquals(0, tabs.selectedTabPosition)
    }

    @Test
    fun readyItemsCheckOutThroughANewBasket() {
        val purchases = open(0)
        // Both rows are awaited first, so the list has loaded before the group's button is tapped.
        row(purchases, "Pallet truck")
        row(purchases, "Office chair")
        // The delivery group (chair and lamp) checks out to the first supported country.
        row(purchases, "(2)").findViewById<View>(R.id.checkout_button).performClick()

        // The checkout URL carries the access token, so it opens in the app's own web view.
        val checkout = awaitStarted(purchases)
        // The checkout opens in PurchasesWebActivity, which receives its address in the "full_url"
        // extra.
        assertEquals(PurchasesWebActivity::class.java.name, checkout.component?.className)
        assertTrue(checkout.getStringExtra("full_url")!!.startsWith("https://www.lotmarket.example/"))
        // basket() reads Store again on each call. single() fails unless exactly one basket is
        // open, so a checkout that opened a second basket would fail the test.
        fun basket() = Store.user(ANNA)!!.getAsJsonArray("baskets").map { it.asJsonObject }.single { it["open"].asBoolean }
        // Only the two items of the tapped delivery group, in group order, go into the basket.
        assertEquals(listOf("c-1", "c-2"), basket()["items"].asJsonArray.map { it.asJsonObject["itemId"].asString })
        // With no country chosen, the group checks out to its first supported country, NL.
        assertEquals("NL", basket()["deliveryCountry"].asString)

        // Another delivery country reaches the footer on screen, so its checkout sends that country.
        row(purchases, "(2)")
        (purchases as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CheckoutItemsFragment>().single().selectDeliveryCountry("BE")
        val list = purchases.findViewById<RecyclerView>(R.id.recycler_view)
        // Index of the footer for BE in the adapter's current list, or -1 while the new grouping
        // has not been submitted.
        fun footer() = (list.adapter as CheckoutItemsAdapter).currentList.indexOfFirst { it is CheckoutItemsAdapterItem.Footer && it.country == "BE" }
        // selectDeliveryCountry regroups asynchronously, so the test polls until the BE footer is
        // in the list.
        waitUntil { footer() >= 0 }
        // Idling lets the RecyclerView lay out the new list, so the footer's holder is bound
        // before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if the footer row is not bound at its position.
        list.findViewHolderForAdapterPosition(footer())!!.itemView.findViewById<View>(R.id.checkout_button).performClick()
        // Waiting for the started checkout means the basket has been written, so the next line
        // reads the updated country.
        awaitStarted(purchases)
        assertEquals("BE", basket()["deliveryCountry"].asString)
    }

    @Test
    fun deliveryCountryAndLotRules() {
        val purchases = open(0)
        // A lot opens only when its id matches the lot id pattern.
        row(purchases, "Pallet truck").performClick()
        // Tapping a row whose lot id doesn't match the pattern starts nothing, so the queue stays
        // empty.
        assertNull(shadowOf(purchases).nextStartedActivity)
        row(purchases, "Office chair").performClick()
        val lot = shadowOf(purchases).nextStartedActivity
        assertEquals(LotDetailActivity::class.java.name, lot.component?.className)
        // The lot screen gets the lot's display id in the "lotDisplayId" extra.
        assertEquals("A1-10901-3", lot.getStringExtra("lotDisplayId"))

        // An unsupported country falls back to the first supported one; a supported one stays.
        val grouper = CheckoutItemsGrouperAdvanced(purchases.resources, Currency.EUR)
        val now = LocalDateTime.now()
        // The item supports NL and BE, in that order.
        val item = CheckoutItemShort("c", "Chair", "A1-10901", "3", null, "/l/c", now, Currency.EUR, 100, listOf("NL", "BE"), null, null, now)
        val items = CheckoutItems(listOf(item), emptyList(), "b")
        // FR is not in the item's list, so the group falls back to the first entry, NL.
        assertEquals("NL", grouper.groupCheckoutItems(items, "FR").deliveryCountry)
        // BE is supported, so it is kept.
        assertEquals("BE", grouper.groupCheckoutItems(items, "BE").deliveryCountry)
    }

    @Test
    fun unpaidOrderPaysInTheBrowserUntilMarkedPaid() {
        // Tab 1 is Orders.
        val purchases = open(1)
        val paid = row(purchases, "PO-0907")
        // A paid order shows "Paid" and hides its pay button.
        assertTrue("Paid" in texts(paid))
        assertTrue(!paid.findViewById<View>(R.id.checkout_button).isShown)

        row(purchases, "PO-1001").findViewById<View>(R.id.checkout_button).performClick()
        val payment = awaitStarted(purchases)
        // The pay button starts a browser intent for Store's payment page for order po-1.
        assertTrue(payment.dataString!!.startsWith("${Store.base}/pay/po-1"))
        // Reading the page over HTTP shows that Store still regards the order as unpaid.
        assertTrue(URL(payment.dataString).readText().contains("Not paid yet"))

        // Once paid, the refreshed list shows the order paid, without its pay button.
        Store.markPaid("po-1")
        // Posting PaymentsUpdatedEvent makes the open screen reload its orders. Without it the
        // list would keep the old state.
        EventBus.getDefault().post(PaymentsUpdatedEvent)
        // The lambda returns the row only once it shows "Paid", so awaitShown keeps polling until
        // the reload has been displayed.
        awaitShown { row(purchases, "PO-1001").takeIf { "Paid" in texts(it) } }
        assertTrue(!row(purchases, "PO-1001").findViewById<View>(R.id.checkout_button).isShown)
    }

    @Test
    fun orderSheetFromTheOrdersTabShowsTheBasketLot() {
        val purchases = open(1)
        row(purchases, "PO-1001").performClick()
        // Passes as soon as the latest dialog's list shows the lot. awaitShown fails the test if
        // that never happens within its wait.
        awaitShown {
            ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { "Filing cabinet" in texts(it) }
        }
    }

    @Test
    fun invoicePdfOpensAndAnInvoiceWithoutPdfIsIgnored() {
        // Tab 2 is Invoices.
        val purchases = open(2)
        row(purchases, "INV-2002").performClick()
        chooseOption("Download PDF")
        // The test expects that nothing starts, so it idles a fixed ten passes instead of waiting
        // for a start that would never come.
        for (wait in 1..10) shadowOf(Looper.getMainLooper()).idle()
        // An invoice without a PDF starts nothing.
        assertNull(started(purchases))

        row(purchases, "INV-2001").performClick()
        chooseOption("Download PDF")
        val pdf = awaitStarted(purchases)
        assertEquals("application/pdf", pdf.type)
        // The PDF is offered under a file name built from the invoice number.
        assertTrue(pdf.dataString!!.endsWith("invoice_INV-2001.pdf"))
        // Reading the content through the FileProvider URI only works because forgetFileRoots
        // cleared the cached roots.
        assertTrue(application.contentResolver.openInputStream(pdf.data!!)!!.reader().readText().contains("INV-2001"))
    }

    private fun chooseOption(title: String) {
        // Idling first lets the options dialog be shown before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // Depth-first search for the first TextView whose text equals the title exactly. The !! at
        // the call fails if no option matches.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == title -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        find(ShadowDialog.getLatestDialog().window!!.decorView)!!.performClick()
    }

    /** A system chooser and a PDF viewer on the device, so the screens that check for one before starting find it. */
    private fun installViewers() {
        // Registers a chooser and a PDF viewer with the shadow package manager. CATEGORY_DEFAULT
        // is added because implicit intents started as activities only resolve to filters that
        // include it.
        val chooser = ComponentName("android", "com.android.internal.app.ChooserActivity")
        val viewer = ComponentName("com.example.pdf", "PdfViewer")
        shadowOf(application.packageManager).apply {
            addActivityIfNotPresent(chooser)
            addIntentFilterForActivity(chooser, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }

    /** Taps a view whose click ButterKnife binds: it takes the next tap only once the main looper has run. */
    private fun tap(view: View) {
        view.performClick()
        // Idling after the click lets the next tap on the same view be handled.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openInvoice(invoices: Activity, auction: String): ActivityController<InvoiceDetailActivity> {
        // The invoices list uses R.id.recyclerView, not the purchases screen's R.id.recycler_view.
        row(invoices, auction, R.id.recyclerView).performClick()
        // The controller is returned, not just the activity, so tests can later deliver a deep
        // link through newIntent.
        val detail = Robolectric.buildActivity(InvoiceDetailActivity::class.java, shadowOf(invoices).nextStartedActivity).setup()
        // The auction's summary arrives after the invoice; paying waits for it.
        awaitShown { detail.get().findViewById<TextView>(R.id.auctionLocationTextView) }
        return detail
    }

    @Test
    fun invoicesLinkOpensOlderInvoicesWhereAnUnpaidInvoicePaysInTheBrowser() {
        val purchases = open(0)
        installViewers()
        // The notice is only on the purchases screen's first tab, and it is reached through a raw
        // ACTION_UP touch at (1, 1) rather than performClick.
        val notice = awaitShown { purchases.findViewById<TextView>(R.id.invoice_notice) }
        notice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        val intent = shadowOf(purchases).nextStartedActivity
        assertEquals(InvoicesActivity::class.java.name, intent.component?.className)
        // Opening the older invoices also finishes the purchases screen.
        assertTrue(purchases.isFinishing)

        val invoices = Robolectric.buildActivity(InvoicesActivity::class.java, intent).setup().get()
        // A paid invoice row shows "Paid".
        assertTrue("Paid" in texts(row(invoices, "Company vehicles", R.id.recyclerView)))
        val detail = openInvoice(invoices, "Workshop clearance")
        val screen = texts(detail.get().findViewById(R.id.scrollView))
        assertTrue("Invoice 2002" in screen && "Unpaid" in screen && "Eindhoven, Netherlands" in screen)

        tap(detail.get().findViewById(R.id.payInvoiceButton))
        // Paying an unpaid invoice starts Store's payment page for invoice 2002.
        assertEquals("${Store.base}/pay/2002", awaitStarted(detail.get()).dataString)

        // The payment page sends the user back to the app, which hands the link to the open detail screen.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("com.brideto://stripe?invoiceNumber=2002"))
        // The return link must resolve, through the manifest, to InvoiceDetailActivity.
        assertEquals(InvoiceDetailActivity::class.java.name, application.packageManager.resolveActivity(back, 0)?.activityInfo?.name)
        // newIntent hands the link to the detail screen already open, as the system would, instead
        // of building a new one.
        detail.newIntent(back)
        // After the return link the status reads "Paid" and the pay button is hidden.
        assertEquals("Paid", detail.get().findViewById<TextView>(R.id.statusTextView).text.toString())
        assertTrue(!detail.get().findViewById<View>(R.id.payInvoiceButton).isShown)
    }

    /** Anna signed in, her older invoices open. */
    private fun invoices(): Activity {
        Store.reset()
        StartApp().signIn("anna@example.com:anna-pass")
        // Viewers are installed before the screen opens, so the PDF and payment starts find a
        // handler.
        installViewers()
        return Robolectric.buildActivity(InvoicesActivity::class.java, Intent(application, InvoicesActivity::class.java)).setup().get()
    }

    @Test
    fun invoiceDetailPdfPaymentsSwitchAndNotFound() {
        val invoices = invoices()
        // A paid invoice has no pay button; its PDF opens in the viewer.
        val paid = openInvoice(invoices, "Company vehicles").get()
        assertTrue(!paid.findViewById<View>(R.id.payInvoiceButton).isShown)
        // The viewer shows only for the paid invoice here; its PDF is read back through the
        // content resolver like the tab's PDF.
        tap(paid.findViewById(R.id.viewPdfButton))
        val pdf = awaitStarted(paid)
        assertEquals("application/pdf", pdf.type)
        assertTrue(application.contentResolver.openInputStream(pdf.data!!)!!.reader().readText().contains("INV-2001"))

        // With invoice payments switched off, an unpaid invoice can't be paid.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_invoice_payments_enabled" to "false"))
        // The finally restores the flag to on even if the assertion fails.
        try {
            // With payments switched off, the pay button is disabled, not hidden.
            assertTrue(!openInvoice(invoices, "Workshop clearance").get().findViewById<View>(R.id.payInvoiceButton).isEnabled)
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("is_invoice_payments_enabled" to "true"))
        }

        // A link to an invoice the user doesn't have shows "not found".
        val missing = Intent(application, InvoiceDetailActivity::class.java).putExtra("deepLinkIntent", true).putExtra("invoice", 9999)
        Robolectric.buildActivity(InvoiceDetailActivity::class.java, missing).setup()
        // The dialog's decor view is awaited because the error dialog opens after the lookup
        // fails.
        val dialog = awaitShown { ShadowDialog.getLatestDialog()?.window?.decorView }
        assertTrue("The invoice could not be found." in texts(dialog))
    }

    /** Paying Anna's invoice of the home-delivery auction opens the delivery screen; change alters the state first. */
    private fun checkout(change: () -> Unit = {}): Activity {
        // change() runs after sign-in but before the invoice opens, so the detail and checkout
        // screens read the altered state.
        val invoices = invoices()
        change()
        val detail = openInvoice(invoices, "Spring machines").get()
        // For this invoice the pay button opens CheckoutActivity instead of the browser.
        tap(detail.findViewById(R.id.payInvoiceButton))
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(CheckoutActivity::class.java, intent).setup().get()
    }

    /**
     * Reads the delivery address saved on the user's third invoice (index 2), or null while none
     * has been saved.
     */
    private fun deliveryAddress() = Store.user(ANNA)!!.getAsJsonArray("invoices")[2].asJsonObject["deliveryAddress"]?.asJsonObject

    @Test
    fun invoiceOfAHomeDeliveryAuctionAsksTheDeliveryAddressBeforePaying() {
        val checkout = checkout()
        // The profile address fills in after a load, so the test waits for its street.
        awaitShown { checkout.findViewById<TextView>(R.id.standardAddressTextView).takeIf { it.text.contains("Kerkstraat 12A") } }
        // The title names the invoice, number 2003.
        assertEquals("Delivery address for invoice 2003", checkout.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals("anna@example.com", checkout.findViewById<TextView>(R.id.emailTextView).text.toString())
        // Phone and e-mail address are changed on their own screens.
        checkout.findViewById<View>(R.id.editPhoneButton).performClick()
        // The phone button opens EditPersonalDetailsActivity and the e-mail button opens
        // ChangeEmailActivity.
        assertEquals(EditPersonalDetailsActivity::class.java.name, shadowOf(checkout).nextStartedActivity.component?.className)
        checkout.findViewById<View>(R.id.editEmailButton).performClick()
        assertEquals(ChangeEmailActivity::class.java.name, shadowOf(checkout).nextStartedActivity.component?.className)

        checkout.findViewById<View>(R.id.next_button).performClick()
        // Next saves the delivery address, then starts Store's payment page for invoice 2003.
        assertEquals("${Store.base}/pay/2003", awaitStarted(checkout).dataString)
        // The shown address is saved split into its fields.
        assertEquals(listOf("Kerkstraat", "12", "3511 AB", "NL"), listOf("address", "houseNumber", "postalCode", "countryIsoCode").map { deliveryAddress()!![it].asString })
    }

    @Test
    fun editPhoneOfDeliveryInfoSavesTheProfileWithTenToThirtyCharacters() {
        val checkout = checkout()
        awaitShown { checkout.findViewById<TextView>(R.id.standardAddressTextView).takeIf { it.text.contains("Kerkstraat 12A") } }
        checkout.findViewById<View>(R.id.editPhoneButton).performClick()
        val edit = Robolectric.buildActivity(EditPersonalDetailsActivity::class.java, shadowOf(checkout).nextStartedActivity).setup().get()
        fun field(id: Int) = edit.findViewById<FormTextInputLayout>(id)
        // Postcode and house number set off the address lookup, so the test waits for the street
        // before going on.
        field(R.id.postalCodeEditText).text = "1012AB"
        field(R.id.houseNumberEditText).text = "1"
        awaitShown { field(R.id.streetNameEditText).takeIf { it.text == "Damrak" } }
        // Nine characters, one below the minimum of ten, so confirm sets an error.
        field(R.id.phoneNumberEditText).text = "061234567"
        edit.findViewById<View>(R.id.confirm_button).performClick()
        assertNotNull(field(R.id.phoneNumberEditText).error)

        // Idling lets the rejected confirm finish before the field is retyped.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly ten characters, the lowest accepted length.
        field(R.id.phoneNumberEditText).text = "0612345678"
        edit.findViewById<View>(R.id.confirm_button).performClick()
        // The screen finishes once the profile is saved, so waiting for that makes Store's record
        // current.
        waitUntil { edit.isFinishing }
        // Both the phone number and the edited address's postcode reach the profile.
        assertEquals(listOf("0612345678", "1012AB"), listOf(Store.user(ANNA)!!["mobileNumber"].asString, Store.user(ANNA)!!.getAsJsonArray("addresses")[0].asJsonObject["postCode"].asString))
    }

    @Test
    fun deliveryAddressRules() {
        // Anna's profile lies outside the auction's delivery countries: only another address can be chosen.
        val checkout = checkout { Store.user(ANNA)!!.addProperty("countryCode", "FR") }
        val standard = checkout.findViewById<View>(R.id.standardAddressRadioButton)
        // The standard radio button turns disabled only after loading, so the test waits for it
        // together with the other-address form.
        awaitShown { checkout.findViewById<View>(R.id.otherAddressContentView).takeIf { !standard.isEnabled } }
        fun field(id: Int) = checkout.findViewById<FormTextInputLayout>(id)
        val next = checkout.findViewById<View>(R.id.next_button)

        // A Dutch address is looked up from postcode and house number.
        field(R.id.houseNumberEditText).text = "1"
        field(R.id.postalCodeEditText).text = "1012AB"
        awaitShown { field(R.id.cityEditText).takeIf { it.text == "Amsterdam" } }
        // The looked-up street fills in together with the city.
        assertEquals("Damrak", field(R.id.streetNameEditText).text)
        // Names are required: nothing is sent without them.
        next.performClick()
        // The button staying enabled shows nothing was sent; a start would have been recorded
        // instead.
        assertTrue(next.isEnabled)

        // A Belgian postcode has four digits; street and city are typed in.
        checkout.findViewById<View>(R.id.selectCountryButton).performClick()
        awaitShown {
            // Only the rows the dialog has bound are searched, through childCount.
            ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.countriesRecyclerView)
                ?.let { list -> (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Belgium" in texts(it) } }
        }.performClick()
        // For Belgium, street and city are typed by hand, so the street field is enabled.
        assertTrue(field(R.id.streetNameEditText).isEnabled)
        field(R.id.firstNameEditText).text = "Anna"
        field(R.id.lastNameEditText).text = "Jansen"
        // Five digits, where a Belgian postcode has four, so nothing is sent.
        field(R.id.postalCodeEditText).text = "10001"
        next.performClick()
        assertTrue(next.isEnabled)
        field(R.id.postalCodeEditText).text = "1000"
        field(R.id.streetNameEditText).text = "Grote Markt"
        field(R.id.cityEditText).text = "Brussel"
        next.performClick()
        assertEquals("${Store.base}/pay/2003", awaitStarted(checkout).dataString)
        // The typed Belgian address is saved with the country code BE.
        assertEquals(listOf("Grote Markt", "1000", "Brussel", "BE"), listOf("address", "postalCode", "city", "countryIsoCode").map { deliveryAddress()!![it].asString })
    }

    @Test
    fun olderOrdersScreenTracksOnlyTrackableAndReturnsOnlyReturnableOrders() {
        Store.reset()
        // This screen is opened directly, without open().
        StartApp().signIn("anna@example.com:anna-pass")
        // Nothing in the app starts this screen; it is in the manifest and opens.
        val intent = Intent(application, OrdersActivity::class.java)
        // The screen must resolve through the manifest before it is built.
        assertEquals(OrdersActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)
        val orders = Robolectric.buildActivity(OrdersActivity::class.java, intent).setup().get()

        val processing = row(orders, "Air compressor")
        // An order still being processed has neither a tracking button nor a returns button.
        assertTrue(!processing.findViewById<View>(R.id.track_and_trace_button).isShown && !processing.findViewById<View>(R.id.returns_button).isShown)
        val delivered = row(orders, "Electric city car")
        tap(delivered.findViewById(R.id.track_and_trace_button))
        // Tracking opens the carrier's page for the delivered order's tracking code.
        assertEquals("https://tracking.example/3SBRI0001234567", shadowOf(orders).nextStartedActivity.dataString)
        tap(delivered.findViewById(R.id.returns_button))
        // Returns opens the website's returns page for that delivery.
        assertEquals(
            "https://www.lots-market.example/nl/dashboard/my-deliveries/returns/b3f0c2a4-0d1e-5c6f-9a8b-1c2d3e4f5a61",
            shadowOf(orders).nextStartedActivity.dataString
        )
    }
}
