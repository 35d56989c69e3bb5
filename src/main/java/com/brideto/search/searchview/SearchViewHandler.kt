/*
 * Connects a FloatingSearchView to suggestion, saved-search and history repositories: it decides
 * which rows the dropdown shows and forwards submits and clicks to a Listener. Typed text goes
 * through onSearchTextChanged. An empty query shows history, a query of one or two characters
 * empties the list, and anything longer launches searchSuggestions, which fetches auctions and
 * lots and swaps them in. Gaining focus restores cached suggestions, history or saved searches.
 * Losing focus either clears the text after a delay or puts lastQuery back. The bind callback
 * turns each SearchSuggestionBase type into an inflated row. suggestionsJob and clearQueryJob are
 * cancelled whenever a newer action supersedes them.
 */
package com.brideto.search.searchview

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.TypefaceCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.brideto.R
import com.brideto.apollo.toCurrency
import com.brideto.app.toLocalDateTime
import com.brideto.databinding.FloatingSearchItemAuctionBinding
import com.brideto.databinding.FloatingSearchItemHeaderBinding
import com.brideto.databinding.FloatingSearchItemListBinding
import com.brideto.databinding.FloatingSearchItemLotBinding
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.loadImage
import com.brideto.helpers.PriceHelper
import com.brideto.lotdetail.model.BiddingStatus
import com.brideto.model.Currency
import com.brideto.search.floatingsearchview.FloatingSearchView
import com.brideto.search.floatingsearchview.suggestions.model.SearchSuggestion
import com.brideto.search.repository.SearchHistoryRepository
import com.brideto.search.repository.SearchSubscriptionsRepository
import com.brideto.search.repository.SearchSuggestionsRepository
import com.brideto.ui.Text
import com.brideto.ui.setStartDrawable
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Features are switched on by passing repositories. A null suggestionsRepository disables live
 * suggestions, and a null subscriptionsRepository disables saved searches. All view listeners are
 * installed from init, so the handler is live as soon as it is constructed.
 */
class SearchViewHandler(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val layoutInflater: LayoutInflater,
    internal val searchView: FloatingSearchView,
    internal val suggestionsRepository: SearchSuggestionsRepository? = null,
    private val subscriptionsRepository: SearchSubscriptionsRepository? = null,
    private val historyRepository: SearchHistoryRepository,
    private val clearQueryOnFocusCleared: Boolean = true,
    initialQuery: String? = null,
) {

    /**
     * Every callback reads this with a safe call, so events that happen before a listener is
     * assigned are silently dropped.
     */
    var listener: Listener? = null
    /**
     * Prebuilt Subscription rows, stored by refreshSubscriptions and read by showHistory; null
     * until the first fetch has finished.
     */
    private var subscriptions: List<SearchSuggestionBase>? = null
    /**
     * The in-flight suggestion fetch. Text changes, submits, suggestion clicks and the clear
     * action all cancel it, so an older query's result cannot overwrite a newer list.
     */
    private var suggestionsJob: Job? = null
    /**
     * Delayed clear scheduled by onFocusCleared. onFocus cancels it, so regaining focus within
     * TYPE_THROTTLE_DELAY keeps the typed text.
     */
    private var clearQueryJob: Job? = null
    private val subscriptionsEnabled get() = subscriptionsRepository != null
    private val suggestionsEnabled get() = suggestionsRepository != null
    /**
     * Written back into the field on focus loss when clearQueryOnFocusCleared is false. Keyboard
     * submits and Recent clicks update it.
     */
    private var lastQuery = initialQuery

    init {
        setup()
    }

    private fun setup() {
        if (suggestionsEnabled) {
            // The text listener is only attached when suggestions are enabled, so without a
            // suggestions repository typing never refreshes the dropdown.
            searchView.setOnQueryChangeListener { oldQuery, newQuery ->
                onSearchTextChanged(newQuery)
            }
        }
        // Cancelling here stops a fetch that is still running from repopulating the list after the
        // user clears the field.
        searchView.setOnClearSearchActionListener {
            suggestionsJob?.cancel()
        }
        searchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion?) {
                // Every suggestion click first hides the result count and stops any pending fetch.
                showResultCount(null)
                suggestionsJob?.cancel()
                (searchSuggestion as? SearchSuggestionBase)?.also {
                    when (val type = it.type) {
                        is SearchSuggestionBase.Type.ClearRecent -> {
                            clearHistory()
                        }
                        is SearchSuggestionBase.Type.Subscription,
                        is SearchSuggestionBase.Type.Suggestion -> {
                            // A saved search submits its stored query directly and leaves
                            // lastQuery unchanged.
                            if (type is SearchSuggestionBase.Type.Subscription) {
                                listener?.onQuerySubmit(type.query)
                                searchView.clearSearchFocus()
                                // Returns from onSuggestionClicked itself, because also is inline.
                                return
                            } else if (type is SearchSuggestionBase.Type.Suggestion) {
                                // Clearing the cache keeps onFocus from showing the old result
                                // list again after the user has chosen a result.
                                listener?.onResultClick(type.suggestion)
                                previousSuggestions.clear()
                                searchView.clearSearchFocus()
                            }
                        }
                        is SearchSuggestionBase.Type.Recent -> {
                            searchView.clearSearchFocus()
                            // The row's displayed text, resolved through resources, becomes both
                            // the submitted query and lastQuery.
                            val query = it.body.getString(resources)
                            lastQuery = query
                            listener?.onQuerySubmit(query)
                        }
                        // Submits whatever text is currently in the field and then empties the
                        // dropdown.
                        SearchSuggestionBase.Type.ViewAll -> {
                            searchView.clearSearchFocus()
                            listener?.onQuerySubmit(searchView.query)
                            clearSuggestions()
                        }
                        else -> {
                        }
                    }
                }
            }

            // Rejects queries under 3 characters with a toast and returns false; a null query
            // counts as empty. For example, "ab" is rejected and "abc" is submitted. Unlike
            // onSearchTextChanged, no trimming happens here, so three spaces pass the check.
            override fun onSearchAction(currentQuery: String?): Boolean {
                (currentQuery ?: "").let {
                    if (it.length < 3) {
                        Toast.makeText(
                            searchView.context,
                            R.string.search_min_characters,
                            Toast.LENGTH_SHORT
                        ).show()
                        return false
                    }
                }
                showResultCount(null)
                suggestionsJob?.cancel()
                listener?.onQuerySubmit(currentQuery ?: "")
                // Stores the raw currentQuery, which may be null.
                lastQuery = currentQuery
                return true
            }
        })
        searchView.setOnFocusChangeListener(object : FloatingSearchView.OnFocusChangeListener {
            override fun onFocus() {
                clearQueryJob?.cancel()
                // The !! makes this throw if the search view's layout lacks
                // selected_currency_parent or search_bar; the same holds in onFocusCleared.
                searchView.findViewById<View>(R.id.selected_currency_parent)!!.visibility = View.GONE
                hideResultCount()
                // While focused, tapping the bar clears focus. onFocusCleared removes this
                // listener again.
                searchView.findViewById<LinearLayout>(R.id.search_bar)!!.setOnClickListener {
                    searchView.clearSearchFocus()
                }
                // Non-empty text with suggestions enabled restores the cached list, if there is
                // one. Non-empty text without suggestions shows history. Empty text triggers
                // refreshSubscriptions, which shows history once the fetch ends, but only if the
                // view is still focused.
                if (!TextUtils.isEmpty(searchView.query)) {
                    if (suggestionsEnabled) {
                        if (previousSuggestions.isNotEmpty()) {
                            searchView.swapSuggestions(previousSuggestions)
                        }
                    } else {
                        showHistory()
                    }
                } else {
                    refreshSubscriptions()
                }
            }

            override fun onFocusCleared() {
                searchView.findViewById<View>(R.id.selected_currency_parent)!!.visibility = View.VISIBLE
                val searchClickable = searchView.findViewById<LinearLayout>(R.id.search_bar)!!
                searchClickable.setOnClickListener(null)
                // setOnClickListener marks a view clickable even when given null, so clickability
                // has to be turned off explicitly afterwards.
                searchClickable.isClickable = false
                if (clearQueryOnFocusCleared) {
                    // Runs in lifecycleScope, so the delayed clear (TYPE_THROTTLE_DELAY, 1000 ms)
                    // is cancelled along with the lifecycle or by a new onFocus.
                    clearQueryJob = lifecycleScope.launch {
                        delay(TYPE_THROTTLE_DELAY)
                        searchView.clearQuery()
                        hideResultCount()
                    }
                } else {
                    // Puts back the last submitted query and shows the result count again.
                    searchView.setSearchText(this@SearchViewHandler.lastQuery)
                    searchView.showResultsCount = true
                }
            }
        })
        // Returns the row view for each item, picked by its type. A fresh binding is inflated on
        // every call. Items that are not SearchSuggestionBase have a null type and land in the
        // throwing else branch.
        searchView.setOnBindSuggestionCallback { item, i ->
            when (val type = (item as? SearchSuggestionBase)?.type) {
                is SearchSuggestionBase.Type.ClearRecent -> {
                    val binding = FloatingSearchItemListBinding.inflate(layoutInflater)
                    binding.body.let { textValue ->
                        textValue.text = (item as SearchSuggestionBase).body.getString(textValue.resources)
                        // Uses the primary font at weight 500, non-italic, to set this row apart
                        // from plain history rows.
                        textValue.typeface = TypefaceCompat.create(
                            textValue.context,
                            ResourcesCompat.getFont(searchView.context, R.font.primary),
                            500,
                            false
                        )
                        textValue.setTextColor(
                            ContextCompat.getColor(
                                searchView.context,
                                R.color.color_text_danger_default
                            )
                        )
                        textValue.setStartDrawable(
                            R.drawable.ic_delete_outline,
                            R.color.color_icon_danger_default
                        )
                    }
                    binding.root
                }
                SearchSuggestionBase.Type.ViewAll -> {
                    val binding = FloatingSearchItemListBinding.inflate(layoutInflater)
                    binding.body.let { textValue ->
                        textValue.text = (item as SearchSuggestionBase).body.getString(textValue.resources)
                        textValue.typeface = TypefaceCompat.create(
                            textValue.context,
                            ResourcesCompat.getFont(searchView.context, R.font.primary),
                            500,
                            false
                        )
                        textValue.setTextColor(
                            ContextCompat.getColor(
                                searchView.context,
                                R.color.color_text_brand_primary_obvious_default
                            )
                        )
                        textValue.setStartDrawable(
                            R.drawable.fsv_magnify,
                            R.color.color_icon_brand_primary_obvious_default
                        )
                    }
                    binding.root
                }
                is SearchSuggestionBase.Type.Recent -> {
                    val binding = FloatingSearchItemListBinding.inflate(layoutInflater)
                    binding.body.let { textValue ->
                        textValue.text = (item as SearchSuggestionBase).body.getString(resources)
                    }
                    binding.root
                }
                is SearchSuggestionBase.Type.SectionHeader -> {
                    val binding = FloatingSearchItemHeaderBinding.inflate(layoutInflater)
                    binding.body.text = type.title.getString(resources)
                    // The header action gets text and a click handler only when an action is set.
                    // Otherwise it is made INVISIBLE rather than GONE, so it keeps its space in
                    // the layout.
                    type.action?.let {
                        binding.action.text = it.getString(resources)
                        binding.action.setOnClickListener {
                            type.onClick?.invoke()
                        }
                    } ?: run {
                        binding.action.visibility = View.INVISIBLE
                    }
                    binding.root
                }
                is SearchSuggestionBase.Type.Subscription -> {
                    val binding = FloatingSearchItemListBinding.inflate(layoutInflater)
                    binding.body.let { textValue ->
                        textValue.text = (item as SearchSuggestionBase).body.getString(resources)
                    }
                    binding.root
                }
                is SearchSuggestionBase.Type.Suggestion -> {
                    when (val suggestion = type.suggestion) {
                        is SearchSuggestionBase.SuggestionType.Lot -> {
                            val binding = FloatingSearchItemLotBinding.inflate(layoutInflater)
                            binding.let { view ->
                                val lot = suggestion.lot
                                view.title.text = lot.title
                                // Converts the bid in cents with toCurrency and maps the search
                                // currency code to Currency before formatting.
                                view.price.text = PriceHelper.getFormattedCurrency(lot.currentBidAmountInCents.toCurrency(), Currency.fromSearch(lot.currency))
                                // bidsCount serves both as the plural selector and as the format
                                // argument, so the text reads, for example, "1 bid" or "5 bids".
                                view.bids.text = resources.getQuantityString(
                                    R.plurals.bids,
                                    lot.bidsCount,
                                    lot.bidsCount
                                )
                                // Shows the lot's first image, or passes null when the lot has
                                // none.
                                view.thumbnail.loadImage(lot.images.firstOrNull()?.url, false)

                                // OPEN shows the end date and time, and CLOSED shows a fixed
                                // string. FUTURE puts the same endDate into the not-opened
                                // message.
                                when (BiddingStatus.fromSearch(lot.biddingStatus)) {
                                    BiddingStatus.OPEN -> {
                                        view.closing.text =
                                            DateTimeHelper.getDateAndTimeString(lot.endDate.toLocalDateTime())
                                    }
                                    BiddingStatus.CLOSED -> {
                                        view.closing.setText(R.string.lot_detail_closed)
                                    }
                                    BiddingStatus.FUTURE -> {
                                        view.closing.text = resources.getString(
                                            R.string.auction_cell_auction_not_opened,
                                            DateTimeHelper.getDateAndTimeString(lot.endDate.toLocalDateTime())
                                        )
                                    }
                                }
                            }
                            binding.root
                        }
                        is SearchSuggestionBase.SuggestionType.Auction -> {
                            val binding = FloatingSearchItemAuctionBinding.inflate(layoutInflater)
                            binding.let { view ->
                                val auction = suggestion.auction
                                view.title.text = auction.name
                                view.lots.text = resources.getQuantityString(
                                    R.plurals.lots,
                                    auction.lotCount,
                                    auction.lotCount
                                )
                                view.thumbnail.loadImage(auction.image.url, false)
                                // Location comes from the first collection day only, formatted as
                                // "city, CC" with the country code uppercased under Locale.ROOT;
                                // for example, "Paris" and "fr" become "Paris, FR".
                                auction.collectionDays.firstOrNull()?.let {
                                    view.location.text = String.format(
                                        "%s, %s",
                                        it.city,
                                        it.countryCode.toUpperCase(Locale.ROOT)
                                    )
                                } ?: run {
                                    // With no collection days the location line is removed from
                                    // the layout.
                                    view.location.visibility = View.GONE
                                }
                            }
                            binding.root
                        }
                    }
                }
                else -> {
                    // Reached for null types and any type not handled above, which crashes the
                    // bind.
                    throw IllegalStateException("Unknown SearchSuggestionBase type")
                }
            }
        }
    }

    private fun onSearchTextChanged(newQuery: String) {
        // The listener is told about every change before the text is trimmed or checked.
        this@SearchViewHandler.listener?.onQueryChange()
        newQuery.trim().let {
            when {
                // Whitespace-only text counts as empty: it shows history and returns early, so no
                // fetch is launched.
                it.isEmpty() -> {
                    previousSuggestions.clear()
                    showHistory()
                    suggestionsJob?.cancel()
                    return
                }
                // For one or two characters the list is emptied. Execution then falls through and
                // launches searchSuggestions, which returns at its own length check, so the list
                // stays empty.
                it.length < 3 -> {
                    previousSuggestions.clear()
                    suggestionsJob?.cancel()
                    searchView.swapSuggestions(emptyList())
                }
            }
            // Cancelling before relaunching means only the newest query's coroutine can swap in
            // results.
            suggestionsJob?.cancel()
            suggestionsJob =
                lifecycleScope.launch {
                    searchSuggestions(it)
                }
        }
    }

    /**
     * Fetches auction and lot suggestions for a query of at least 3 characters and shows them,
     * each group under its header, followed by ViewAll.
     */
    private suspend fun searchSuggestions(query: String) {
        // Returns without touching the view when suggestions are disabled or the query is too
        // short.
        val repository = suggestionsRepository ?: return
        if (query.length < 3) return
        // Lots are requested only after the auction call returns, so the list is built once both
        // answers exist.
        val auctions = repository.getAuctions(query)
        val lots = repository.getLots(query)
        val list = mutableListOf<SearchSuggestionBase>()
        if (auctions.isNotEmpty()) {
            list.add(SearchSuggestionBase(SearchSuggestionBase.Type.SectionHeader(Text.Resource(R.string.search_suggestions_auctions))))
            auctions.mapTo(list) {
                SearchSuggestionBase(SearchSuggestionBase.Type.Suggestion(SearchSuggestionBase.SuggestionType.Auction(it)))
            }
        }
        if (lots.isNotEmpty()) {
            list.add(SearchSuggestionBase(SearchSuggestionBase.Type.SectionHeader(Text.Resource(R.string.search_suggestions_lots))))
            lots.mapTo(list) {
                SearchSuggestionBase(SearchSuggestionBase.Type.Suggestion(SearchSuggestionBase.SuggestionType.Lot(it)))
            }
        }
        // ViewAll is always appended, so even with no auctions and no lots the list holds that
        // single row.
        list.add(SearchSuggestionBase(SearchSuggestionBase.Type.ViewAll))
        // Cached so that onFocus can restore the same list without fetching again.
        previousSuggestions = list
        searchView.swapSuggestions(list)
    }

    /**
     * A null count hides the badge. Any number, zero included, is stored and shown.
     */
    fun showResultCount(results: Int?) = results?.let {
        searchView.resultsCount = it
        searchView.showResultsCount = true
    } ?: hideResultCount()

    fun hideResultCount() {
        searchView.showResultsCount = false
    }

    private val resources
        get() = searchView.resources

    /**
     * Replaced wholesale by searchSuggestions, cleared on empty or short text and on result
     * clicks.
     */
    internal var previousSuggestions = mutableListOf<SearchSuggestionBase>()

    /**
     * Builds the idle dropdown: saved searches under a header whose action forwards to
     * onSubscriptionsClick, then a recent-searches header, each history query as a Recent row, and
     * a final ClearRecent row.
     */
    fun showHistory() {
        val list = mutableListOf<SearchSuggestionBase>()

        fun loadSearches() {
            // With non-null history, the recent section is appended after any saved-search rows
            // already in the list, and the whole list is shown.
            historyRepository.history?.let { history ->
                list.add(
                    SearchSuggestionBase(
                        SearchSuggestionBase.Type.SectionHeader(
                            Text.Resource(
                                R.string.searches_recent
                            )
                        )
                    )
                )
                list.addAll(
                    history.map {
                        SearchSuggestionBase(
                            SearchSuggestionBase.Type.Recent(it.query)
                        )
                    }
                )
                list.add(SearchSuggestionBase(SearchSuggestionBase.Type.ClearRecent))
                searchView.swapSuggestions(list)
            } ?: searchView.swapSuggestions(emptyList())
        }
        if (subscriptionsEnabled) {
            subscriptions?.let {
                // An empty saved-search list adds no header, so only the recent section appears.
                if (it.isNotEmpty()) {
                    list.add(
                        SearchSuggestionBase(
                            SearchSuggestionBase.Type.SectionHeader(
                                title = Text.Resource(R.string.searches_saved),
                                action = Text.Resource(R.string.see_all),
                                onClick = {
                                    listener?.onSubscriptionsClick()
                                }
                            )
                        )
                    )
                    list.addAll(it)
                }
                loadSearches()
            }
        } else {
            loadSearches()
        }
    }

    internal fun clearSuggestions() {
        searchView.swapSuggestions(emptyList())
    }


    /**
     * Clears stored history and re-renders the dropdown straight away from the repository's
     * updated state.
     */
    fun clearHistory() {
        historyRepository.clearHistory()
        showHistory()
    }

    fun refreshSubscriptions() {
        // Fetches saved searches in lifecycleScope and maps each searchTerm to a Subscription row.
        // Without a repository the stored value becomes null.
        lifecycleScope.launch {
            val subscriptions =
                subscriptionsRepository?.getSubscriptions()?.map {
                    SearchSuggestionBase(
                        SearchSuggestionBase.Type.Subscription(it.searchTerm)
                    )
                }
            this@SearchViewHandler.subscriptions = subscriptions
            // The dropdown is only redrawn if the search field still has focus when the fetch
            // returns.
            if (searchView.isSearchFocused) {
                showHistory()
            }
        }
    }

    /**
     * onResultClick receives a chosen auction or lot, and onQuerySubmit receives submitted text.
     * onQueryChange fires on every text change, and onSubscriptionsClick fires from the
     * saved-searches header action.
     */
    interface Listener {
        fun onResultClick(suggestion: SearchSuggestionBase.SuggestionType)
        fun onQuerySubmit(query: String)
        fun onQueryChange()
        fun onSubscriptionsClick()
    }

    companion object {
        /**
         * Milliseconds to wait after focus loss before clearing the query.
         */
        const val TYPE_THROTTLE_DELAY = 1000L
    }
}
