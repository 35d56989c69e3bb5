/*
 * Exercises LotDetailActivity and the screens it opens against lots and users kept in Store. Most
 * tests open a lot through openLot, which routes a /l/ link through PushIntentFactory and waits
 * with waitUntil until the title shows. Others start the activity from a plain intent or from a
 * tap in the home list. Tests edit Store records before or while a lot is open, and sign users in
 * with StartApp, to check bids, favourites, bidding restrictions, the gallery, recommendations and
 * documents. signOut before each test and Store.reset after it keep one test's user and data
 * changes from reaching the next. waitUntil is also used by other test classes.
 */
package com.brideto.lotdetail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brideto.R
import com.brideto.biddetail.BidScreen
import com.brideto.home.HomeScreen
import com.brideto.home.HomeScreen.block
import com.brideto.home.HomeScreen.tapFirstItem
import com.brideto.home.HomeScreen.texts
import com.brideto.home.builder.HomeScreenBuilder.Block
import com.brideto.host.StartApp
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.model.UserLot
import com.brideto.factory.HandlerFactory
import com.brideto.fcm.PushIntentFactory
import com.brideto.login.LoginActivity
import com.brideto.network.APIError
import com.brideto.network.UICallback
import com.brideto.mylots.manager.MyLotsManagerImpl
import com.brideto.preferences.LoginPreferences
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import standin.Store

@RunWith(RobolectricTestRunner::class)
class LotDetailActivityTest {

    companion object {
        /** Runs the main looper until the condition holds; the stand-in answers on other threads. */
        fun waitUntil(condition: () -> Boolean) {
            // At most 150 rounds with a 100 ms sleep, so a condition gets roughly 15 seconds
            // before the test fails.
            repeat(150) {
                // Idling first runs the callbacks posted to the main thread, so the check sees
                // views updated by answers that arrived since the last round.
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(100)
            }
            // Reached only when no round saw the condition hold.
            fail("Timed out")
        }

        /** Opens a lot as a /l/ link does, through the app's own routing, and waits for its title ([first] acts once it is started). */
        fun openLot(displayId: String, title: String, first: (LotDetailActivity) -> Unit = {}): LotDetailActivity {
            val application = RuntimeEnvironment.getApplication()
            // The path is the title lower-cased with spaces turned into hyphens, followed by the
            // display id: "Compact hatchback" and "A1-1001-1" give /l/compact-hatchback-A1-1001-1.
            val link = Uri.parse("https://www.auctionhouse.example/l/${title.lowercase().replace(' ', '-')}-$displayId")
            // Throws if the link is not routed to an intent.
            val intent = PushIntentFactory.newIntent(application, link)!!
            // Stops after start so first can touch the views before postCreate and resume run.
            val started = Robolectric.buildActivity(LotDetailActivity::class.java, intent).create().start()
            first(started.get())
            // Runs the rest of the lifecycle that openLot's callers expect.
            val activity = started.postCreate(null).resume().visible().get()
            waitUntil { activity.findViewById<TextView>(R.id.textViewLotTitle).text.toString() == title }
            return activity
        }
    }

    /** Tests share one process: a user signed in by an earlier test is signed out first. */
    @Before
    fun signOut() = LoginPreferences.removeCredentials()

    /**
     * Undoes the Store changes that tests make, such as bids, end dates, platforms, documents and
     * extra images.
     */
    @After
    fun resetStore() = Store.reset()

    private fun text(activity: LotDetailActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun lotLinkShowsTheLotFromTheStandIn() {
        val activity = openLot("A1-1001-1", "Compact hatchback")

        // The amount and the bid count shown come from the lot's Store record.
        assertEquals("€20", activity.findViewById<TextView>(R.id.bid_amount).text.toString())
        assertEquals("Current bid (2 bids)", text(activity, R.id.bid_header))
        assertEquals(Store.lot("A1-1001-1")!!["followersCount"].asString, text(activity, R.id.followCountTextView))
        // Auction additional information, and the log-in offer for a signed-out user.
        assertTrue(text(activity, R.id.attention_please_text).startsWith("Collection at Veilingweg 1"))
        // Signed out, the user sees the log-in offer in place of the bid button.
        assertTrue(activity.findViewById<View>(R.id.loggedOutViews).isShown)
        assertFalse(activity.findViewById<View>(R.id.buttonBid).isShown)

    }

    @Test
    fun anotherBiddersBidReachesTheOpenLot() {
        // The app in front: its live-update socket connects (LotsPubSubImpl).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.RESUMED
        val activity = openLot("A1-1001-1", "Compact hatchback")

        // Another bidder bids €21; the stand-in sends the lot's state again until the lot is subscribed to.
        val lot = Store.lot("A1-1001-1")!!
        // 2100 cents is expected to show as €21 on the open screen.
        lot.addProperty("currentBidCents", 2100)
        lot.addProperty("bidsCount", 3)
        // Store.changed runs in every round, so the change is sent again until the screen shows
        // it.
        waitUntil { Store.changed(lot); text(activity, R.id.bid_amount) == "€21" }
        assertEquals("Current bid (3 bids)", text(activity, R.id.bid_header))
        // The signed-out user placed no bid, so the update does not tell them they were outbid.
        assertFalse(text(activity, R.id.textViewLotStatus) == activity.getString(R.string.lot_detail_current_bid_lost))
    }

    @Test
    fun startWithoutTrackingSourceShowsTheLot() {
        // As checkout and the widget start it: a display id and no tracking source.
        val intent = Intent(RuntimeEnvironment.getApplication(), LotDetailActivity::class.java)
            .putExtra("lotDisplayId", "A1-1001-2")
        val activity = Robolectric.buildActivity(LotDetailActivity::class.java, intent).setup().get()

        waitUntil { text(activity, R.id.textViewLotTitle) == "Estate car" }
    }

    @Test
    fun lotTappedInTheHomeTrendingListShowsTheLot() {
        // As every lot list starts it: the intent carries the lot itself.
        val home = HomeScreen.launch()
        val trending = home.block(Block.TRENDING_LOTS)
        waitUntil { trending.texts().isNotEmpty() }
        trending.tapFirstItem(R.id.recyclerView)
        // The intent the home activity started for the tapped lot.
        val intent = shadowOf(home).nextStartedActivity
        val lot = intent.getParcelableExtra<Lot>("lot")!!

        // The same intent starts the detail screen, so it opens from the lot it carries.
        val activity = Robolectric.buildActivity(LotDetailActivity::class.java, intent).setup().get()
        // Waiting on the bid header as well as the title checks that both parts of the screen were
        // filled.
        waitUntil { text(activity, R.id.textViewLotTitle) == lot.name && text(activity, R.id.bid_header).isNotEmpty() }
    }

    @Test
    fun signedOutFavouriteOpensSignInAndClosedLotHidesTheHeart() {
        val activity = openLot("A1-1001-1", "Compact hatchback")

        shadowOf(activity).clickMenuItem(R.id.menu_lot_detail_favourite)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // A favourite tap while signed out opens LoginActivity instead of following the lot.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Setting the end date to Store.date(-5) closes this lot before it opens.
        Store.lot("A1-1001-3")!!.addProperty("endDate", Store.date(-5))
        val closed = openLot("A1-1001-3", "Electric city car")
        // Rebuilding the menu and idling makes the options menu reflect the closed lot.
        closed.invalidateOptionsMenu()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shadowOf(closed).optionsMenu.findItem(R.id.menu_lot_detail_favourite).isVisible)
    }

    @Test
    fun galleryNextAndPreviousStayWithinTheImages() {
        // A second image gives the pager two pages, index 0 and 1.
        Store.lot("A1-1001-1")!!.add("moreImages", JsonArray().apply { add("/images/lot2.png") })
        // Previous on the first image stays there, and stops the slide show before it starts: its
        // endless indicator animation would keep Robolectric's clock-advancing frames, and so each idle, running.
        val activity = openLot("A1-1001-1", "Compact hatchback") { it.findViewById<View>(R.id.previousButton).performClick() }
        val pager = activity.findViewById<ViewPager2>(R.id.viewPagerGallery)
        // nextButtonV2 is the next control that hides on the last page.
        val next = activity.findViewById<View>(R.id.nextButtonV2)
        waitUntil { next.isShown }
        assertEquals(0, pager.currentItem)

        // Next on the last image stays there.
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // After one next the pager is on the last page, and its next control is hidden.
        assertEquals(1, pager.currentItem)
        assertFalse(next.isShown)
        // The other next button still takes a click on the last page, and the pager stays at index
        // 1.
        activity.findViewById<View>(R.id.nextButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun galleryGridShowsTheImagesAndHidesEmptyTabs() {
        val activity = openLot("A1-1001-1", "Compact hatchback")
        // View all starts GalleryGridActivity, whose intent is checked before the activity is
        // built from it.
        activity.findViewById<View>(R.id.view_all).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GalleryGridActivity::class.java.name, intent.component!!.className)

        val gallery = Robolectric.buildActivity(GalleryGridActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // One image and nothing else: no tab bar, and the video and tour tabs are hidden.
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.tab_container).visibility)
        val tabs = gallery.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        assertEquals(View.GONE, tabs.getTabAt(GalleryGridActivity.Tab.VIDEOS.position)!!.view.visibility)
        assertEquals(View.GONE, tabs.getTabAt(GalleryGridActivity.Tab.TOURS.position)!!.view.visibility)

        val grid = gallery.findViewById<RecyclerView>(R.id.image_grid)
        // The lot has only its one image, so the grid has one cell.
        assertEquals(1, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the cell opens the image view, whose counter reads position over total.
        assertEquals("1/1", gallery.findViewById<TextView>(R.id.counter_text).text.toString())
    }

    @Test
    fun recommendedStripsShowLotsOfTheSameCategoryAndHideEmptyOnes() {
        val activity = openLot("A1-1001-1", "Compact hatchback")
        val scroll = activity.findViewById<NestedScrollView>(R.id.scrollViewLotDetail)
        // Scrolls to the bottom of the content before waiting for the strips.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        shadowOf(Looper.getMainLooper()).idle()

        val strip = activity.findViewById<FragmentContainerView>(R.id.recommended_lots_container)
        // A strip whose list does not exist yet counts as 0, so the wait ends once the list holds
        // at least one lot.
        waitUntil { strip.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        val list = strip.findViewById<RecyclerView>(R.id.recyclerView)
        // The other open cars, the most followed and bid on first.
        assertEquals(3, list.adapter!!.itemCount)
        // Estate car leads the strip.
        assertEquals("Estate car", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.title_text_view).text)
        assertEquals("Lots from the same auction", activity.findViewById<FragmentContainerView>(R.id.recommended_auction_lots_container)
            .findViewById<TextView>(R.id.title_text_view).text)

        // With the other forklift closed, the forklift's category strip has 0 lots and hides itself.
        Store.lot("A1-1002-6")!!.addProperty("endDate", Store.date(-5))
        val forklift = openLot("A1-1002-5", "Electric forklift")
        forklift.findViewById<NestedScrollView>(R.id.scrollViewLotDetail).run { scrollTo(0, getChildAt(0).height) }
        // The content view inside a strip's container. It is null until the strip has inflated it.
        fun strip(id: Int) = forklift.findViewById<FragmentContainerView>(id).findViewById<View>(R.id.content_view)
        waitUntil { strip(R.id.recommended_auction_lots_container)?.isShown == true }
        // isShown being false rather than null means the strip exists and has hidden itself.
        waitUntil { strip(R.id.recommended_lots_container)?.isShown == false }
    }

    /**
     * Anna's user record in Store, looked up on each call so it reflects the current state.
     */
    private fun anna() = Store.users.first { it["email"].asString == "anna@example.com" }

    @Test
    fun favouriteIsIgnoredWhileTheUserIsTheHighestBidder() {
        val lot = Store.lot("A1-1001-2")!!
        // Anna holds the highest bid on A1-1001-2 before she signs in.
        BidScreen.bid(lot, "anna@example.com", 5000)
        StartApp().signIn(BidScreen.ANNA)
        // Her lots, the bid-on one too, are her favourites once the sign-in's sync has answered.
        waitUntil { MyLotsManagerImpl.isLotFavorite("A1-1001-2") }
        val activity = openLot("A1-1001-2", "Estate car")
        // The header's won text marks her as the highest bidder.
        waitUntil { text(activity, R.id.bid_header).startsWith(activity.getString(R.string.lot_detail_current_bid_won)) }

        shadowOf(activity).clickMenuItem(R.id.menu_lot_detail_favourite)
        BidScreen.settle()
        // The tap adds no follow in Store, and the button still reads as saved.
        assertFalse(Store.followed(anna()).contains(lot["id"]))
        assertEquals(activity.getString(R.string.lot_detail_saved), text(activity, R.id.buttonSaveForLater))
    }

    @Test
    fun signedInFavouriteFollowsTheLotAndCountsTheFollower() {
        StartApp().signIn(BidScreen.ANNA)
        val lot = Store.lot("A1-1001-3")!!
        // The follower count before the tap, so the test can check it rises by one.
        val followers = lot["followersCount"].asInt
        val activity = openLot("A1-1001-3", "Electric city car")

        shadowOf(activity).clickMenuItem(R.id.menu_lot_detail_favourite)
        waitUntil { text(activity, R.id.followCountTextView) == "${followers + 1}" }
        assertTrue(Store.followed(anna()).contains(lot["id"]))
        assertEquals(activity.getString(R.string.lot_detail_saved), text(activity, R.id.buttonSaveForLater))
    }

    @Test
    fun signedInUnfavouriteOfAFollowedLotDropsTheFollowWithOneTap() {
        StartApp().signIn(BidScreen.ANNA)
        // The test starts with A1-1001-1 already among her favourites from the sign-in sync.
        waitUntil { MyLotsManagerImpl.isLotFavorite("A1-1001-1") }
        val lot = Store.lot("A1-1001-1")!!
        val activity = openLot("A1-1001-1", "Compact hatchback")
        // The same MenuItem is read before and after the tap, so its title shows the change.
        val heart = shadowOf(activity).optionsMenu.findItem(R.id.menu_lot_detail_favourite)
        assertEquals(activity.getString(R.string.lot_detail_menu_favourite_set), heart.title)

        shadowOf(activity).clickMenuItem(R.id.menu_lot_detail_favourite)
        waitUntil { text(activity, R.id.followCountTextView) == "0" }
        assertFalse(Store.followed(anna()).contains(lot["id"]))
        // Store's follower count drops to 0 as well.
        assertEquals(0, lot["followersCount"].asInt)
        assertEquals(activity.getString(R.string.lot_detail_menu_favourite_remove), heart.title)
    }

    @Test
    fun incompleteProfileLocksTheBidButton() {
        // A guest until the buyer profile is completed.
        anna().addProperty("guest", true)
        StartApp().signIn(BidScreen.ANNA)
        val activity = openLot("A1-1001-1", "Compact hatchback")

        val button = activity.findViewById<MaterialButton>(R.id.buttonBid)
        waitUntil { button.isShown }
        // The button is visible but disabled and carries an icon, while the banner asks for the
        // profile.
        assertFalse(button.isEnabled)
        assertNotNull(button.icon)
        assertTrue(activity.findViewById<View>(R.id.profile_verification_required_banner).isShown)
    }

    @Test
    fun screeningUnderReviewHidesTheBidButton() {
        anna().addProperty("screening", "UNDER_REVIEW")
        // Platform BVA is one where UNDER_REVIEW restricts bidding, as isBiddingRestricted shows.
        Store.lot("A1-1001-1")!!.addProperty("platform", "BVA")
        StartApp().signIn(BidScreen.ANNA)
        val activity = openLot("A1-1001-1", "Compact hatchback")

        waitUntil { activity.findViewById<View>(R.id.biddingRestrictedLayout).isShown }
        assertFalse(activity.findViewById<View>(R.id.buttonBid).isShown)
        // The restriction text is the pending-verification message.
        assertEquals(activity.getString(R.string.lot_detail_screening_verification_pending), text(activity, R.id.biddingRestrictedText))
    }

    @Test
    fun documentDownloadOpensTheFileAndIgnoresASecondTap() {
        Store.lot("A1-1001-1")!!.add("documents", JsonArray().apply {
            add(JsonObject().apply {
                addProperty("name", "Inspection report.pdf")
                // The document URL is on Store.base, so the download request shows up in
                // StandInServer.paths.
                addProperty("url", "${Store.base}/documents/lots/inspection-report.pdf")
            })
        })
        val activity = openLot("A1-1001-1", "Compact hatchback")
        val row = activity.findViewById<android.view.ViewGroup>(R.id.document_list).getChildAt(0)
        // Two taps in a row, where only one download is expected.
        row.performClick()
        row.performClick()

        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent wraps the viewer intent in EXTRA_INTENT, and that intent's type is
        // the PDF MIME type.
        val viewer = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", viewer.type)
        // Exactly one request for the file shows that the second tap was ignored.
        assertEquals(1, StandInServer.paths.count { it == "/documents/lots/inspection-report.pdf" })
    }

    @Test
    fun restLotHandlerReadsTheLotsBidData() {
        val lot = Store.lot("A1-1001-2")!!
        lot.addProperty("currentBidCents", 3500)
        lot.addProperty("bidsCount", 5)
        // Set on the callback's thread and polled by waitUntil.
        var read: UserLot? = null
        // The REST API numbers the lot by the digits of its display id.
        HandlerFactory.createLotDetailService().retrieveLotInfo(10012, object : UICallback<UserLot> {
            override fun onSuccess(result: UserLot) { read = result }
            override fun onFailure(error: APIError) = fail(error.toString())
        })
        waitUntil { read != null }
        // The name and the bid count come from the Store record edited above.
        assertEquals("Estate car" to 5, read!!.lot.name to read!!.lot.bidCount)
        // A current bid of 3500 cents, that is €35.00, gives a next bid amount of 36.00.
        assertEquals("36.00", read!!.nextBidAmount.toPlainString())
        assertEquals("Company vehicles", read!!.auctionName)
    }
}
