/*
 * Shows lot search results behind a floating search view, driven by a query string that the launch
 * intent must carry. The view model is built from that query, and its query, event and lot-count
 * streams are observed and applied to the search view. A submitted query takes one of three paths:
 * a blank one restores the current term, an auction or lot search opens another screen, and
 * anything else becomes the new search. Subscriptions use two activity-result launchers: a login
 * result can lead to showing subscriptions, and the subscriptions screen may return a query to
 * search. The preferred currency is pushed into the search view on resume and whenever a
 * PreferredCurrencyUpdated event arrives.
 */
package com.brideto.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.brideto.activities.BaseActivity
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.databinding.ActivitySearchLotsBinding
import com.brideto.events.PreferredCurrencyUpdated
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.login.LoginActivity
import com.brideto.multicurrency.dialog.CurrencySelectListenerImpl
import com.brideto.multicurrency.dialog.CurrencySelectListenerWrapper
import com.brideto.preferences.LoginPreferences
import com.brideto.search.api.SearchApi
import com.brideto.search.floatingsearchview.FloatingSearchView
import com.brideto.search.repository.SearchHistoryRepositoryImpl
import com.brideto.search.repository.SearchSubscriptionsLocalRepository
import com.brideto.search.repository.SearchSuggestionsRepositoryImpl
import com.brideto.search.searchview.SearchSuggestionBase
import com.brideto.search.searchview.SearchViewHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Members of CurrencySelectListenerWrapper are forwarded to the single CurrencySelectListenerImpl
 * object, so every instance of this screen shares that object.
 */
class SearchLotsActivity :
    BaseActivity(),
    CurrencySelectListenerWrapper by CurrencySelectListenerImpl {

    private lateinit var binding: ActivitySearchLotsBinding

    /**
     * The factory lambda runs when viewModel is first read, which is in onCreate; if EXTRA_QUERY
     * is missing it throws, so callers should build the intent with newIntent.
     */
    val viewModel: SearchLotsViewModel by viewModels {
        val query = intent.extras?.getString(EXTRA_QUERY)
            ?.let(::SearchQuery)
            ?: throw IllegalArgumentException("Required value was null.")

        SearchLotsViewModelFactory(
            SearchHistoryRepositoryImpl,
            LoginPreferences,
            query
        )
    }

    /**
     * Lazy because it reads binding, which is only assigned in onCreate; touching it earlier would
     * fail on the uninitialized lateinit.
     */
    private val searchViewHandler by lazy {
        SearchViewHandler(
            lifecycleScope,
            layoutInflater,
            binding.floatingSearchView,
            SearchSuggestionsRepositoryImpl(SearchApi.create()),
            SearchSubscriptionsLocalRepository(PreferenceManager.getDefaultSharedPreferences(this)),
            SearchHistoryRepositoryImpl,
            clearQueryOnFocusCleared = false,
            initialQuery = intent.extras?.getString(EXTRA_QUERY)
        )
    }

    /**
     * Launchers are created as field initializers because registration has to happen before the
     * activity reaches the started state.
     */
    private val showSubscriptionsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Subscriptions are reloaded whatever the result code; only RESULT_OK with a "query" extra
        // replaces the current search.
        searchViewHandler.refreshSubscriptions()
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.getStringExtra("query")
                ?.let { query -> viewModel.setSearch(query) }
        }
    }

    private val loginForSubscriptionsResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Any other result, such as the user backing out of login, leaves the screen unchanged.
        if (it.resultCode == LoginActivity.LOGIN_OK_RESULT_CODE) {
            viewModel.showSubscriptions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchLotsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.searchQuery.observe(this, ::handleSearchQuery)
        viewModel.events.observe(this, ::handleEvent)
        viewModel.lotCount.observe(this, ::handleLotCount)

        setSupportActionBar(binding.toolbar)

        setupSearchView()
        setTitle(null)
    }

    override fun onPause() {
        super.onPause()
        // Drops search focus when the screen is left, so the search view is not still focused on
        // return.
        binding.floatingSearchView.clearSearchFocus()
    }

    override fun onResume() {
        super.onResume()
        // Read again on every resume so a currency changed while this screen was hidden is shown
        // on return.
        binding.floatingSearchView.setPreferredCurrency(
            multiCurrencyRepository.preferredCurrency
        )
    }

    /**
     * The text is applied on the view's next layout pass rather than at once; the listener removes
     * itself first, so each emitted query sets the text exactly once.
     */
    private fun handleSearchQuery(searchQuery: SearchQuery) {
        binding.floatingSearchView.apply {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    setSearchText(searchQuery.term)
                    clearFocus()
                }
            })
        }
    }

    private fun handleSubscribed(subscribed: Boolean) {
        binding.floatingSearchView.inflateOverflowMenu(
            SearchMenuItemHelper.menuId(viewModel.searchQuery.value?.term, subscribed)
        )
    }

    private fun handleEvent(event: SearchLotsViewModel.Event) {
        when (event) {
            SearchLotsViewModel.Event.ShowSubscriptions -> {
                showSubscriptionsResult.launch(
                    Intent(this, SearchSubscriptionsActivity::class.java)
                )
                // Focus is cleared after the launch so the search view is not still active when
                // the user comes back.
                binding.floatingSearchView.clearSearchFocus()
            }
            SearchLotsViewModel.Event.LoginForSubscriptions -> {
                loginForSubscriptionsResult.launch(LoginActivity.newInstance(this))
            }
            is SearchLotsViewModel.Event.ShowMessage -> {
                showMessage(event.type, event.text.getString(resources))
            }
        }
    }

    private fun handleLotCount(count: Int) {
        searchViewHandler.showResultCount(count)
    }

    private fun setupSearchView() {
        searchViewHandler.listener = (object : SearchViewHandler.Listener {
            override fun onResultClick(suggestion: SearchSuggestionBase.SuggestionType) {
                suggestion.open(this@SearchLotsActivity)
            }

            override fun onQuerySubmit(query: String) {
                // A blank submission does not search; it re-applies the current query so the field
                // shows its term again.
                if (query.isBlank()) {
                    viewModel.searchQuery.value?.let(::handleSearchQuery)
                } else if (
                    AuctionAndLotHelper.isAuctionOrLotSearch(query)
                ) {
                    // Auction and lot searches bypass the view model, so they are added to search
                    // history here.
                    startActivity(
                        AuctionAndLotHelper.getSearchIntent(this@SearchLotsActivity, query)
                    )
                    SearchHistoryRepositoryImpl.addToHistory(query)
                } else {
                    // Only this path logs the search analytics event, with the raw query as the
                    // search string.
                    viewModel.setSearch(query)
                    AnalyticsManagerImpl.logEvent(
                        BasicEvent(
                            "searchresults_search",
                            mapOf("search_string" to query)
                        )
                    )
                }
            }

            override fun onSubscriptionsClick() {
                binding.floatingSearchView.clearSearchFocus()
                viewModel.showSubscriptions()
            }

            override fun onQueryChange() {
                // unused
            }
        })

        binding.floatingSearchView.apply {
            // Home clears the query, resets the left action to search mode, and closes the screen.
            setOnHomeActionClickListener {
                clearQuery()
                setLeftActionMode(FloatingSearchView.LeftActionMode.SEARCH)
                finishWithAnimation()
            }
            // Shows the current term straight away if the view model already has one; otherwise
            // the text waits for handleSearchQuery.
            viewModel.searchQuery.value?.term?.let { setSearchText(it) }
            setOnSelectedCurrencyClickListener {
                showAllAvailableCurrencies(this@SearchLotsActivity,
                    supportFragmentManager, lifecycleScope)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("unused")
    fun onEvent(event: PreferredCurrencyUpdated?) {
        // A null event or a null selected currency is ignored.
        event?.selectedCurrency?.let { binding.floatingSearchView.setPreferredCurrency(it) }
    }

    companion object {
        // Required. String.
        const val EXTRA_QUERY = "search"

        /**
         * Puts the query under EXTRA_QUERY, which the view model factory requires.
         */
        fun newIntent(context: Context, query: String): Intent =
            Intent(context, SearchLotsActivity::class.java)
                .putExtra(EXTRA_QUERY, query)
    }
}
