package com.brideto.search

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.auction.AuctionActivity
import com.brideto.home.HomeActivity
import com.brideto.home.HomeScreen
import com.brideto.home.HomeScreen.texts
import com.brideto.home.HomeScreen.waitUntil
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.managers.RemoteConfigManager
import com.brideto.search.floatingsearchview.FloatingSearchView
import com.brideto.search.repository.SearchSubscriptionsLocalRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class SearchLotsActivityTest {

    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @After
    fun forgetSavedSearches() {
        preferences.edit().remove(SearchSubscriptionsLocalRepository.PREF_SAVED_SEARCHES).commit()
    }

    @After
    fun radiusFilterOff() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(RemoteConfigManager.FF_RADIUS_FILTERS_ENABLED to "false"))
    }

    /** Types the text into the screen's search bar and presses the keyboard's search key. */
    private fun FloatingSearchView.type(text: String, submit: Boolean = true) {
        setSearchFocused(true)
        val input = findViewById<EditText>(R.id.search_bar_text)!!
        input.setText(text)
        if (submit) input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
    }

    /** The results screen for the term as the link search?searchTerm= opens it from the launcher, once it shows the count. */
    private fun openResults(term: String, count: String = "2 lots"): SearchLotsActivity {
        val home = HomeScreen.launch("https://www.auctionhouse.example/search?searchTerm=$term")
        val application = RuntimeEnvironment.getApplication()
        val intent = shadowOf(home).nextStartedActivity ?: shadowOf(application).nextStartedActivity
        assertEquals(SearchLotsActivity::class.java.name, intent.component?.className)
        val search = Robolectric.buildActivity(SearchLotsActivity::class.java, intent).setup().visible().get()
        assertTrue(waitUntil { count in texts(search.window.decorView) })
        return search
    }

    @Test
    fun searchBarSuggestsLotsAndSubmitsTheTerm() {
        val home = HomeScreen.launch()
        val bar = home.findViewById<FloatingSearchView>(R.id.floating_search_view)!!
        bar.type("lamp", submit = false)
        // The suggestions come from the search service: the two lamps of the data file.
        assertTrue(waitUntil { texts(bar).containsAll(listOf("Brass floor lamp", "Desk lamp")) })

        bar.type("lamp")
        val search = shadowOf(home).nextStartedActivity
        assertEquals(SearchLotsActivity::class.java.name, search.component?.className)
        assertEquals("lamp", search.getStringExtra(SearchLotsActivity.EXTRA_QUERY))
    }

    @Test
    fun searchBarRefusesShortTermsAndOpensALotByItsDisplayId() {
        val home = HomeScreen.launch()
        val bar = home.findViewById<FloatingSearchView>(R.id.floating_search_view)!!
        bar.type("la")
        assertEquals(home.getString(R.string.search_min_characters), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(home).nextStartedActivity)

        bar.type("A1-12345-7")
        val lot = shadowOf(home).nextStartedActivity
        assertEquals(LotDetailActivity::class.java.name, lot.component?.className)

        bar.type("A1-12345")
        assertEquals(AuctionActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun searchLinkShowsTheLotsFoundForTheTerm() {
        val search = openResults("lamp")
        // The stand-in finds the two lamps of the data file (count in the bar), the first one shown first.
        val shown = texts(search.window.decorView)
        assertTrue("Brass floor lamp" in shown)
        assertFalse("Wardrobe" in shown)

        // A blank submit keeps the current term.
        val bar = search.findViewById<FloatingSearchView>(R.id.floating_search_view)!!
        bar.type("")
        bar.clearSearchFocus()
        assertEquals("lamp", bar.query)
    }

    /** Opens the filter sheet of the results list and waits for its facets. */
    private fun SearchLotsFragment.openFilters(): View {
        requireView().findViewById<View>(R.id.filter_button)!!.performClick()
        val sheet = { childFragmentManager.findFragmentByTag("FILTERS")?.view }
        assertTrue(waitUntil { sheet()?.findViewById<View>(R.id.loading_view)?.isShown == false })
        return sheet()!!
    }

    /** Taps the shown view with the text, as a finger reaches the row or box around it. */
    private fun View.tap(text: String) {
        val found = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var view = found.first { it.isShown && (it as TextView).text == text }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    /** The lot titles of the rows the list shows within its bounds, top row first. */
    private fun SearchLotsFragment.shownTitles(): List<String> {
        val rows = requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        return (0 until rows.childCount).map(rows::getChildAt).filter { it.bottom > 0 && it.top < rows.height }
            .sortedBy { it.top }.map { it.findViewById<TextView>(R.id.title_text_view).text.toString() }
    }

    /** Ticks the machines category on the sheet and waits for its facets to follow. */
    private fun View.pickMachines() {
        tap(context.getString(R.string.search_filters_header_categoryLevel1))
        assertTrue(waitUntil { "Machines" in texts(this) })
        tap("Machines")
        assertTrue(waitUntil { !findViewById<View>(R.id.loading_view).isShown })
    }

    @Test
    fun sortAndCategoryFromTheFilterSheetChangeTheShownResults() {
        // The three electric lots: a city car (55.00), the forklift (25.00), a city car (50.00).
        val search = openResults("electric", "3 lots")
        val list = search.supportFragmentManager.fragments.filterIsInstance<SearchLotsFragment>().single()
        // Back on the sheet cancels it, so the machines ticked there are dropped from the next apply.
        list.openFilters().pickMachines()
        (list.childFragmentManager.findFragmentByTag("FILTERS") as DialogFragment).dialog!!.cancel()
        var sheet = list.openFilters()
        sheet.tap(search.getString(R.string.sort_price_lowest))
        sheet.findViewById<View>(R.id.apply_button)!!.performClick()
        // The list starts again at its first row, the forklift.
        assertTrue(waitUntil { list.shownTitles().firstOrNull() == "Electric forklift" })
        assertFalse("categoryLevel1" in StandInServer.paths.last { it.startsWith("/storefront-search/v2/search") })

        // Only the forklift is a machine.
        sheet = list.openFilters()
        sheet.pickMachines()
        sheet.findViewById<View>(R.id.apply_button)!!.performClick()
        assertTrue(waitUntil { list.shownTitles() == listOf("Electric forklift") })
    }

    @Test
    fun radiusFilterLooksUpCitiesFromThreeLettersAndKeepsTheLotsNearThePickedOne() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(RemoteConfigManager.FF_RADIUS_FILTERS_ENABLED to "true"))
        val search = openResults("electric", "3 lots")
        val list = search.supportFragmentManager.fragments.filterIsInstance<SearchLotsFragment>().single()
        val sheet = list.openFilters()
        val city = sheet.findViewById<EditText>(R.id.input_edit_text)!!
        // A city query under 3 characters is not sent.
        city.setText("Ei")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(StandInServer.paths.any { it.startsWith("/storefront-search/coordinates") })

        // The auctions' cities that start with the query.
        city.setText("Eind")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(waitUntil { "Netherlands, Eindhoven" in texts(sheet) })
        val cities = sheet.findViewById<ListView>(R.id.search_result_list)!!
        cities.performItemClick(cities.getChildAt(0), 0, 0)
        // The sheet counts the facets again within the radius before apply.
        assertTrue(waitUntil { "Within 25 km of Eindhoven, Netherlands" in texts(sheet) && !sheet.findViewById<View>(R.id.loading_view).isShown })
        sheet.findViewById<View>(R.id.apply_button)!!.performClick()
        // Of the three electric lots (Utrecht, Eindhoven, Hamburg) only the forklift is within 25 km.
        assertTrue(waitUntil { list.shownTitles() == listOf("Electric forklift") })
    }

    @Test
    fun saveThisSearchStoresTheTerm() {
        val search = openResults("lamp")
        search.findViewById<android.view.View>(R.id.enable_switch)!!.performClick()
        assertTrue(waitUntil {
            search.findViewById<TextView>(R.id.saved_search_text)!!.text == search.getString(R.string.search_is_saved)
        })
        val saved = preferences.getString(SearchSubscriptionsLocalRepository.PREF_SAVED_SEARCHES, "")!!
        assertTrue(saved, "\"lamp\"" in saved)
    }
}
