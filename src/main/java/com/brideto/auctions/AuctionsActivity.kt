/*
 * Hosts three auction lists (current, future, closed) in a swipe-disabled ViewPager2 with linked
 * tabs, plus a floating search view whose handler, binding and listeners are built lazily from
 * fields. onCreate forces the search handler into existence, wires the pager, tabs and search-bar
 * clicks, then moves the pager to any tab named in the launching intent; onNewIntent repeats that
 * preselection. Search submissions and subscription results both end in startSearch. Opening saved
 * searches first requires sign-in, chaining the login result back into the same path.
 */
package com.brideto.auctions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.brideto.R
import com.brideto.activities.BottomNavigationActivity
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.screens.BasicScreenView
import com.brideto.databinding.ActivityAuctionsBinding
import com.brideto.events.PreferredCurrencyUpdated
import com.brideto.fragments.FragmentRefresh
import com.brideto.login.LoginActivity
import com.brideto.search.SearchSubscriptionsActivity
import com.brideto.search.api.SearchApi
import com.brideto.search.repository.SearchHistoryRepositoryImpl
import com.brideto.search.repository.SearchSubscriptionsLocalRepository
import com.brideto.search.repository.SearchSuggestionsRepositoryImpl
import com.brideto.search.searchview.SearchSuggestionBase
import com.brideto.search.searchview.SearchViewHandler
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.io.Serializable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuctionsActivity : BottomNavigationActivity() {

    /**
     * Serializable so a value can travel as an Intent extra through putExtra and be read back in
     * preselectIfNeeded.
     */
    enum class InitialTab : Serializable {
        CURRENT_AUCTIONS,
        FUTURE_AUCTIONS,
        CLOSED_AUCTIONS;

        /**
         * Pager index for each tab; it must match the order of the fragments list in
         * ContentTabsPagerAdapter, e.g. FUTURE_AUCTIONS gives 1, the second lazy entry.
         */
        val position: Int
            get() = when (this) {
                CURRENT_AUCTIONS -> 0
                FUTURE_AUCTIONS -> 1
                CLOSED_AUCTIONS -> 2
            }
    }

    /**
     * Touching this also inflates binding, since it reads binding.floatingSearchView; the listener
     * is attached before the handler is returned, so callbacks never run without it.
     */
    private val searchViewHandler: SearchViewHandler by lazy {
        val api = SearchApi.create()
        SearchViewHandler(
            lifecycleScope = lifecycleScope,
            layoutInflater = layoutInflater,
            searchView = binding.floatingSearchView,
            suggestionsRepository = SearchSuggestionsRepositoryImpl(api = api),
            subscriptionsRepository = SearchSubscriptionsLocalRepository(
                preferences = PreferenceManager.getDefaultSharedPreferences(this)
            ),
            historyRepository = SearchHistoryRepositoryImpl
        ).also { it.listener = searchViewListener }
    }

    /**
     * Inflated on first access, which can come from the search handler, onCreate or
     * getContentView, whichever runs first.
     */
    private val binding: ActivityAuctionsBinding by lazy {
        ActivityAuctionsBinding.inflate(layoutInflater)
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val subscriptionsActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        searchViewHandler.refreshSubscriptions()
        // Subscriptions are refreshed for any result code; only an OK result carrying a "query"
        // string starts a search, with true as the second argument. A missing extra does nothing.
        if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null) {
            val query = activityResult.data?.getStringExtra("query")
            query?.let { startSearch(it, true) }
        }
    }

    private val loginActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == LoginActivity.LOGIN_OK_RESULT_CODE) {
            // Re-enters the sign-in check, which now passes for a signed-in user and opens the
            // subscriptions screen.
            showSearchSubscriptions()
        }
    }

    private val searchViewListener = object : SearchViewHandler.Listener {
        override fun onResultClick(suggestion: SearchSuggestionBase.SuggestionType) {
            suggestion.open(this@AuctionsActivity)
        }

        override fun onQuerySubmit(query: String) {
            // Empty or whitespace-only queries are dropped before any analytics event is logged.
            if (query.isBlank()) return

            analyticsManager.logEvent(
                BasicEvent(
                    name = "auctionlist_search",
                    properties = mapOf("search_string" to query)
                )
            )

            startSearch(query, false)
        }

        override fun onQueryChange() {}

        override fun onSubscriptionsClick() {
            showSearchSubscriptions()
        }
    }

    private val tabSelectedListener: TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab) {

                // Matches against InitialTab positions so event names follow the same index
                // mapping as the pager; reselection and unselection log nothing.
                when (tab.position) {
                    InitialTab.CURRENT_AUCTIONS.position -> {
                        analyticsManager.logEvent(BasicEvent(name = "auctionlist_current_filter"))
                    }
                    InitialTab.FUTURE_AUCTIONS.position -> {
                        analyticsManager.logEvent(BasicEvent(name = "auctionlist_future_filter"))
                    }
                    InitialTab.CLOSED_AUCTIONS.position -> {
                        analyticsManager.logEvent(BasicEvent(name = "auctionlist_closed_filter"))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces the lazy search handler to be created now
        searchViewHandler.hashCode()

        with(binding.viewPager) {
            // Swiping is off, so pages change only through the tabs or by setting currentItem, as
            // preselectIfNeeded does.
            isUserInputEnabled = false
            adapter = ContentTabsPagerAdapter(supportFragmentManager, lifecycle)
        }

        // Attached after the adapter is set, since TabLayoutMediator needs an adapter on the pager
        // when attach is called.
        TabLayoutMediator(
            binding.tabs,
            binding.viewPager,
            AuctionsTabConfigurationStrategy()
        ).attach()

        binding.tabs.addOnTabSelectedListener(tabSelectedListener)

        with(binding.floatingSearchView) {
            setOnHomeActionClickListener {
                clearQuery()
            }
            setOnSelectedCurrencyClickListener {
                showAllAvailableCurrencies(
                    context = this@AuctionsActivity,
                    fragmentManager = supportFragmentManager,
                    scope = lifecycleScope
                )
            }
        }

        // Runs last so the adapter already exists when currentItem is set.
        preselectIfNeeded()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Without replacing the stored intent, preselectIfNeeded would keep reading the extras of
        // the first launch.
        setIntent(intent)
        preselectIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.logScreenView(BasicScreenView(name = "Auctions"))
        // Reapplied on each resume so a currency chosen on another screen shows up here; the event
        // handler below covers changes while visible.
        binding.floatingSearchView.setPreferredCurrency(multiCurrencyRepository.preferredCurrency)
    }

    override fun onPause() {
        super.onPause()
        binding.floatingSearchView.clearSearchFocus()
    }

    override fun onStop() {
        super.onStop()
        binding.floatingSearchView.setSearchText(null)
    }

    override fun onNetworkConnected() {
        // Passes allItems = true, unlike tabReselected, which refreshes with false.
        getCurrentFragment(supportFragmentManager)?.refreshData(allItems = true)
    }

    /**
     * API 33 and above use the typed getSerializable; older versions cast the result. A missing
     * extra or one of another type gives null and leaves the page unchanged.
     */
    private fun preselectIfNeeded() {
        with(intent.extras) {
            val initialTab =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this?.getSerializable(EXTRA_INITIAL_TAB, InitialTab::class.java)
                } else {
                    this?.getSerializable(EXTRA_INITIAL_TAB) as? InitialTab
                }

            if (initialTab != null) {
                val tabPosition = when (initialTab) {
                    InitialTab.CURRENT_AUCTIONS -> 0
                    InitialTab.FUTURE_AUCTIONS -> 1
                    InitialTab.CLOSED_AUCTIONS -> 2
                }
                binding.viewPager.currentItem = tabPosition
            }
        }
    }

    private fun showSearchSubscriptions() {
        if (!loginPreferences.isUserSignedIn) {
            // The outcome arrives in the loginActivity callback, not here.
            loginActivity.launch(LoginActivity.newInstance(this))
            return
        }

        // Search focus is cleared before leaving so the search view does not keep focus behind the
        // next screen.
        binding.floatingSearchView.clearSearchFocus()
        val intent = Intent(this, SearchSubscriptionsActivity::class.java)
        subscriptionsActivity.launch(intent)
    }

    private fun getCurrentFragment(fragmentManager: FragmentManager): FragmentRefresh? {
        // FragmentStateAdapter tags each fragment "f" plus its item id, which by default is the
        // position, so the closed tab is "f2". The result is null if that page is not added yet or
        // the fragment is not a FragmentRefresh.
        return fragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}") as? FragmentRefresh
    }

    override fun getContentView() = ContentView.Binding(binding.root)

    override fun getToolbar() = binding.toolbar

    override fun getBottomBar() = binding.bottomLayout.bottomNavigation

    override fun getNavigationMenuItemId() = R.id.bottomBarItemAuctions

    override fun tabReselected() {
        // Called when the bottom-bar item for this screen is tapped again: the visible list
        // scrolls to the top, then reloads with false.
        getCurrentFragment(supportFragmentManager)?.apply {
            scrollToTop()
            refreshData(false)
        }
    }

    override fun registerPush(intent: Intent) {
        // no-op
    }

    /**
     * Delivered on the main thread because it updates a view; a null event or null currency is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PreferredCurrencyUpdated?) {
        event?.selectedCurrency?.let { binding.floatingSearchView.setPreferredCurrency(it) }
    }

    private inner class ContentTabsPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fm, lifecycle) {

        /**
         * Each page fragment is built only on first request and then reused by this adapter
         * instance; the three entries give an item count of 3.
         */
        private val fragments = listOf(
            lazy { CurrentAuctionsFragment() },
            lazy { FutureAuctionsFragment() },
            lazy { ClosedAuctionsFragment() }
        )

        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position].value
        }
    }

    companion object {
        const val EXTRA_INITIAL_TAB = "initial_tab"

        /**
         * Builds an intent whose tab extra preselectIfNeeded reads back to pick the starting page.
         */
        fun newInstance(context: Context, initialTab: InitialTab): Intent {
            return Intent(context, AuctionsActivity::class.java).apply {
                putExtra(EXTRA_INITIAL_TAB, initialTab)
            }
        }
    }
}
