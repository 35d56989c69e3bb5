package com.brideto.categories

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.home.CategoryPickerActivity
import com.brideto.home.HomeScreen
import com.brideto.home.HomeScreen.texts
import com.brideto.home.HomeScreen.waitUntil
import com.brideto.home.model.InterestGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.Store

@RunWith(RobolectricTestRunner::class)
class CategoriesActivityTest {

    /**
     * Resets the shared Store so lot edits such as followersCount or currentBidCents don't leak
     * into the next test.
     */
    @After
    fun resetStore() = Store.reset()

    /**
     * Depth-first search in child order that returns the first match or null. A hidden group ends
     * the search of its whole subtree, so text in a collapsed or gone part of the screen is never
     * found.
     */
    private fun shown(view: View, text: String): TextView? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shown(view.getChildAt(it), text) }
        else -> null
    }

    /** Waits until the text shows, then taps the view around it that takes taps. */
    private fun tap(root: View, text: String) {
        // Up to 150 rounds of 100 ms, about 15 seconds, before the test fails.
        for (wait in 1..150) {
            shadowOf(Looper.getMainLooper()).idle()
            var view: View? = shown(root, text)
            // A row's click listener usually sits on a container, not on the text view itself.
            // Climbing stops with null above the decor view, whose parent is not a View.
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            if (view != null) {
                view.performClick()
                // Idling after the click lets the navigation or loading it starts run before the
                // next lookup.
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
            Thread.sleep(100)
        }
        error("$text not shown")
    }

    /** The categories tab as the bottom bar opens it. */
    private fun openTab() = Robolectric.buildActivity(
        CategoriesActivity::class.java,
        CategoriesActivity.newIntent(RuntimeEnvironment.getApplication())
    ).setup().visible().get()

    @Test
    fun categoriesTabLeadsFromMainToSubCategoryToItsLots() {
        val activity = openTab()
        val root = activity.window.decorView

        tap(root, "Vehicles")
        tap(root, "Vans")
        // This loop ends quietly on timeout, so the assertion below reports the failure.
        for (wait in 1..150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shown(root, "Delivery van") != null) break
            Thread.sleep(100)
        }
        // Vans lists its first lot of the data file, and no lot of the other sub-categories.
        assertTrue(shown(root, "Delivery van") != null && shown(root, "Compact hatchback") == null)
    }

    @Test
    fun categoryScreensThatNothingStartsOpenWhenStarted() {
        val application = RuntimeEnvironment.getApplication()
        // Main categories are those whose parentId is JSON null.
        val groups = Store.categories.filter { it["parentId"].isJsonNull }
            .map { InterestGroup(it["id"].asString, true, it["name"].asString, "", 0) }
        val lots = Robolectric.buildActivity(
            CategoryLotsActivity::class.java,
            CategoryLotsActivity.newIntent(application, groups.first())
        ).setup().visible().get()
        // The message is the list of shown texts, so a failure prints what the screen showed.
        assertTrue(texts(lots.window.decorView).toString(), groups.first().name in texts(lots.window.decorView))

        val popular = Robolectric.buildActivity(
            TargetedLotsActivity::class.java,
            TargetedLotsActivity.newIntent(application, TargetedLotsFragment.Type.POPULAR)
        ).setup().visible().get()
        assertTrue(application.getString(com.brideto.R.string.auction_tab_popular) in texts(popular.window.decorView))

        val picker = Robolectric.buildActivity(
            CategoryPickerActivity::class.java,
            CategoryPickerActivity.newIntent(application, groups.toTypedArray())
        ).setup().visible().get()
        assertTrue(waitUntil { texts(picker.window.decorView).containsAll(groups.take(2).map { it.name }) })
    }

    @Test
    fun targetedLotsListThePopularAndTheRecommendedOpenLots() {
        val application = RuntimeEnvironment.getApplication()
        // Raising the followers of one lot and the bids of another makes each rank first in its
        // own list.
        Store.lot("A1-2001-7")!!.addProperty("followersCount", 5)
        Store.lot("A1-1002-6")!!.addProperty("bidsCount", 9)
        val titles = Store.lots.map { it["title"].asString }.toSet()
        // Opens a fresh activity for each type and waits for any known lot title. It returns the
        // first one in view-tree order, which is the first row laid out.
        fun firstLot(type: TargetedLotsFragment.Type): String? {
            val root = Robolectric.buildActivity(TargetedLotsActivity::class.java, TargetedLotsActivity.newIntent(application, type))
                .setup().visible().get().window.decorView
            waitUntil { texts(root).any { it in titles } }
            return texts(root).firstOrNull { it in titles }
        }
        // Popular: the most followed first; recommended: the best scored by followers and bids.
        assertEquals("Desk lamp", firstLot(TargetedLotsFragment.Type.POPULAR))
        assertEquals("Pallet truck", firstLot(TargetedLotsFragment.Type.RECOMMENDED))
    }

    @Test
    fun tapsWhileTheListLoadsAreIgnored() {
        val activity = openTab()
        val root = activity.window.decorView
        assertTrue(waitUntil { shown(root, "Vehicles") != null })
        // A pull to refresh reloads the list; a tap before it has loaded again does nothing.
        val list = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
        val model = ViewModelProvider(list)[CategoryListViewModel::class.java]
        model.refresh()
        var row: View? = shown(root, "Vehicles")
        while (row != null && !row.hasOnClickListeners()) row = row.parent as? View
        // No looper idle runs between refresh and the click, so the tap lands while the reload is
        // still pending.
        row!!.performClick()
        assertTrue(waitUntil { model.state.value is CategoryListViewModel.State.Loaded })
        // Vans missing shows that the ignored tap did not navigate into Vehicles.
        assertTrue(shown(root, "Vehicles") != null && shown(root, "Vans") == null)
    }

    @Test
    fun categoryLinkOpensTheCategorysLots() {
        val vehicles = Store.categories.first { it["name"].asString == "Vehicles" }["id"].asString
        val home = HomeScreen.launch("https://www.auctionhouse.example/c/vehicles/$vehicles")
        // The start can be recorded on the activity or on the application, depending on which
        // context started it, so both are checked.
        val intent = shadowOf(home).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CategoriesActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CategoriesActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        // The lots of the main category: its cars and vans, no lot of another category.
        assertTrue(waitUntil { shown(root, "Compact hatchback") != null || shown(root, "Delivery van") != null })
        assertEquals("Vehicles", activity.title.toString())
        assertTrue(shown(root, "Drill press") == null && shown(root, "Wardrobe") == null)
    }

    @Test
    fun sortFromTheFilterSheetReordersASubCategorysLots() {
        // With a bid below those of the other tools, the welding set comes first by price.
        Store.lot("A1-1002-2")!!.addProperty("currentBidCents", 100)
        val activity = openTab()
        val root = activity.window.decorView
        tap(root, "Machines")
        tap(root, "Tools")
        val lots = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
        val rows = lots.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Reads the title of the first laid-out row, or null while the list is empty.
        val first = { rows.getChildAt(0)?.findViewById<TextView>(R.id.title_text_view)?.text?.toString() }
        // By closing time the drill press comes first.
        assertTrue(waitUntil { first() == "Drill press" })

        lots.requireView().findViewById<View>(R.id.filter_button).performClick()
        // The sheet is looked up by its tag on each call rather than held once.
        val sheet = { (lots.childFragmentManager.findFragmentByTag("FILTERS") as DialogFragment).requireView() }
        // Sort options are tapped only after the sheet has finished loading.
        assertTrue(waitUntil { !sheet().findViewById<View>(R.id.loading_view).isShown })
        tap(sheet(), activity.getString(R.string.sort_price_lowest))
        sheet().findViewById<View>(R.id.apply_button).performClick()
        assertTrue(waitUntil { first() == "Welding set" })
    }
}
