/*
 * Tests the home screen's category and country blocks against the Store's data. The category row,
 * the category sections and the popular categories must show the expected names and lots and open
 * CategoriesActivity. A popular country must open AuctionsActivity with a sticky
 * CountryFilterEvent. Two tests edit a lot or an auction before launch and then follow the tap
 * into the started screen to check what it lists. The Store is reset after each test so that these
 * edits do not carry over.
 */
package com.brideto.home

import android.os.Looper
import android.view.View
import com.brideto.R
import com.brideto.auctions.AuctionsActivity
import com.brideto.categories.CategoriesActivity
import com.brideto.home.HomeScreen.block
import com.brideto.home.HomeScreen.launch
import com.brideto.home.HomeScreen.tapFirstItem
import com.brideto.home.HomeScreen.texts
import com.brideto.home.HomeScreen.waitUntil
import com.brideto.home.builder.HomeScreenBuilder.Block
import com.brideto.home.popular.CountryFilterEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.Store
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeCategoryBlocksTest {

    @After
    fun resetStore() = Store.reset()

    @Test
    fun categoryBlocksShowTheConfiguredCategoriesAndOpenThem() {
        val activity = launch()
        val row = activity.block(Block.CATEGORIES)
        val sections = activity.block(Block.CATEGORY_SECTION)
        val popular = activity.block(Block.POPULAR_CATEGORIES)
        // The Cars id as a JsonElement, compared below with each lot's categoryId element.
        val cars = Store.categories.first { it["name"].asString == "Cars" }["id"]
        // The titles of the Cars lots still open; the sections must show at least one of them.
        val carTitles = Store.lots.filter { it["categoryId"] == cars && Store.status(it) != "BIDDING_CLOSED" }.map { it["title"].asString }
        // The blocks load their data after launch, so all five texts are polled for together.
        assertTrue(waitUntil {
            "Vehicles" in row.texts() && "Cars" in sections.texts() && "Tools" in sections.texts() &&
                sections.texts().any { it in carTitles } && "Machines" in popular.texts()
        })

        row.tapFirstItem(R.id.recyclerView)
        assertEquals(CategoriesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        popular.tapFirstItem(R.id.recyclerView)
        assertEquals(CategoriesActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aPopularCountryFiltersTheCurrentAuctions() {
        val activity = launch()
        val countries = activity.block(Block.POPULAR_COUNTRIES)
        assertTrue(waitUntil { countries.texts().any { it.endsWith("Netherlands") } })

        countries.tapFirstItem(R.id.recyclerView)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(AuctionsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // removeStickyEvent returns the event it removes, so this both checks the event and clears
        // it for the next test.
        assertEquals(CountryFilterEvent("NL"), EventBus.getDefault().removeStickyEvent(CountryFilterEvent::class.java))
    }

    @Test
    fun aPopularCategoryListsTheLotsOfThatCategory() {
        // A van moved to Forklifts is then one of the machines' lots.
        val forklifts = Store.categories.first { it["name"].asString == "Forklifts" }["id"]
        // add replaces the lot's existing categoryId.
        Store.lots.first { it["title"].asString == "Delivery van" }.add("categoryId", forklifts)
        // Launched after the change, so the blocks read the moved lot.
        val activity = launch()
        val popular = activity.block(Block.POPULAR_CATEGORIES)
        assertTrue(waitUntil { "Machines" in popular.texts() })

        popular.tapFirstItem(R.id.recyclerView)
        // The started intent is run as a real activity and made visible so that its views are laid
        // out.
        val lots = Robolectric.buildActivity(CategoriesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().visible().get()
        val root = lots.window.decorView
        // The message lists every text shown, to help when the wait fails.
        assertTrue(HomeScreen.texts(root).toString(), waitUntil { "Delivery van" in HomeScreen.texts(root) })
        // The Compact hatchback, which was not moved, must not be listed.
        assertFalse("Compact hatchback" in HomeScreen.texts(root))
    }

    @Test
    fun aPopularCountryListsOnlyThatCountrysAuctions() {
        // Company vehicles moves to Germany, so one current auction is Dutch.
        Store.auctions.first { it["displayId"].asString == "A1-1001" }.addProperty("countryCode", "DE")
        val activity = launch()
        val countries = activity.block(Block.POPULAR_COUNTRIES)
        assertTrue(waitUntil { countries.texts().any { it.endsWith("Netherlands") } })
        countries.tapFirstItem(R.id.recyclerView)
        assertTrue(waitUntil { shadowOf(activity).peekNextStartedActivity() != null })

        // Only the Dutch one (unfiltered, 3 auctions with Company vehicles first).
        val auctions = Robolectric.buildActivity(AuctionsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().visible().get()
        val root = auctions.window.decorView
        // The list applies the country half a second after the facets load, so the clock moves on as it waits.
        assertTrue(HomeScreen.texts(root).toString(), waitUntil {
            // Each poll moves the clock on by 100 ms, so the half-second delay is crossed after
            // five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Both the count label and the remaining Dutch auction must be shown.
            HomeScreen.texts(root).containsAll(listOf("1 auction", "Workshop clearance"))
        })
        // Clears the filter so that it does not reach later tests.
        EventBus.getDefault().removeStickyEvent(CountryFilterEvent::class.java)
    }
}
