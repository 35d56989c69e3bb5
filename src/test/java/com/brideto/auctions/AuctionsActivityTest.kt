package com.brideto.auctions

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brideto.R
import com.brideto.auction.AuctionActivity
import com.brideto.auction.AuctionSource
import com.brideto.search.SearchLotsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuctionsActivityTest {

    private fun openTab(): AuctionsActivity {
        val activity = Robolectric.buildActivity(AuctionsActivity::class.java).setup().get()
        waitUntil({ shownTexts(activity.window.decorView) }) { "Company vehicles" in shownTexts(activity.window.decorView) }
        return activity
    }

    @Test
    fun currentTabListsOpenAuctionsAndTapOpensTheAuction() {
        val activity = openTab()
        val texts = shownTexts(activity.window.decorView)
        assertTrue(texts.toString(), "3 auctions" in texts)

        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Only laid-out rows are children of the RecyclerView, so this search covers only rows on
        // screen; first throws if none shows the title.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { "Company vehicles" in shownTexts(it) }
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AuctionActivity::class.java.name, started.component?.className)
        // The auction travels as an AuctionSource in the extras, read back here to check its
        // displayId.
        assertEquals("A1-1001", AuctionSource.fromBundle(started.extras)?.displayId)
    }

    @Test
    fun blankQueryIsIgnoredAndAQuerySearchesLots() {
        val activity = openTab()
        // The EditText sits somewhere inside floating_search_view, so firstEditText searches that
        // view's subtree.
        val input = activity.findViewById<android.view.ViewGroup>(R.id.floating_search_view).let { firstEditText(it)!! }
        // Three spaces count as blank: IME_ACTION_SEARCH then starts nothing.
        input.setText("   ")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertNull(shadowOf(activity).nextStartedActivity)

        input.setText("table")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals(SearchLotsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun countryFilterShowsOnlyThatCountrysAuctions() {
        val activity = openTab()
        val tab = activity.supportFragmentManager.findFragmentByTag("f0") as AuctionsFragment
        // The filter button is clicked only after the view model holds filter options, so the
        // sheet has countries to list.
        waitUntil({ shownTexts(activity.window.decorView) }) { tab.viewModel.filter?.value?.options?.isNotEmpty() == true }
        tab.requireView().findViewById<View>(R.id.filter_button).performClick()
        // FILTERS is the child fragment the filter button shows; the wait lasts until its rows
        // include Germany.
        waitUntil({ shownTexts(activity.window.decorView) }) { tab.childFragmentManager.findFragmentByTag("FILTERS")?.view?.let { "Germany" in shownTexts(it).joinToString() } == true }
        val sheet = tab.childFragmentManager.findFragmentByTag("FILTERS")!!.requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.recycler_view)
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Germany" in shownTexts(it).joinToString() }.performClick()
        sheet.findViewById<View>(R.id.apply_button).performClick()

        // Applying the filter reloads the list; Company vehicles disappearing while Hotel
        // inventory stays shows that only the chosen country's auctions are kept.
        waitUntil({ shownTexts(activity.window.decorView) }) { "Company vehicles" !in shownTexts(activity.window.decorView) }
        assertTrue(shownTexts(activity.window.decorView).contains("Hotel inventory"))
    }

    @Test
    fun datesDoNothingBeforeTheFacetsLoadThenOpenThePicker() {
        val activity = Robolectric.buildActivity(AuctionsActivity::class.java).setup().get()
        val tab = activity.supportFragmentManager.findFragmentByTag("f0") as AuctionsFragment
        val dates = tab.requireView().findViewById<View>(R.id.date_button)
        dates.performClick()
        assertNull(tab.childFragmentManager.findFragmentByTag("DATES"))

        waitUntil({ shownTexts(activity.window.decorView) }) { tab.viewModel.filter?.value?.options?.isNotEmpty() == true }
        dates.performClick()
        // Idling the main looper lets any pending fragment transaction run before DATES is looked
        // up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(tab.childFragmentManager.findFragmentByTag("DATES") != null)
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null when the
     * subtree has none.
     */
    private fun firstEditText(view: android.view.View): EditText? = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstEditText(view.getChildAt(it)) }
        else -> null
    }
}
