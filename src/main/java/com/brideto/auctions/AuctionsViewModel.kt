/*
 * Serves a paged auction list, with separator items between neighbouring auctions, cached in
 * viewModelScope, and holds the screen's filter facets as a Loading or Loaded state. copyFilters
 * deep-copies the repository facets into that state. apply and the date-range methods push the
 * edited copies back to the repository and invalidate the auctions source so paging reloads. A
 * sticky country event from EventBus checks the matching country option and applies the filters
 * after a delay.
 */
package com.brideto.auctions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import com.brideto.auctions.model.Auction
import com.brideto.auctions.repository.AuctionsRepository
import com.brideto.home.popular.CountryFilterEvent
import com.brideto.lots.LotsViewModel
import com.brideto.lots.LotsViewModel.FacetState.Loaded
import com.brideto.lots.filter.FilterConfig
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.filter.FilterOptions.RangeFacet
import com.brideto.lots.filter.FilterOptions.ValueFacet
import com.hadilq.liveevent.LiveEvent
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AuctionsViewModel(private val repository: AuctionsRepository) : ViewModel() {
    /**
     * Counts separators inserted into the latest PagingData; it is reset on each emission and
     * grows as further pages are loaded.
     */
    var separators = 0
    private var countryFilterEvent : CountryFilterEvent? = null

    val auctions: Flow<PagingData<AuctionAdapterItem>> = repository
        .getAuctions()
        .map {
            separators = 0
            it.map { item -> AuctionAdapterItem.AuctionItem(item) }.insertSeparators { item1, item2 ->
                AuctionAdapterItem.separate(item1, item2)?.also { separators++ }
            }
        }
        .cachedIn(viewModelScope)

    val status = LiveEvent<Status>()

    override fun onCleared() {
        super.onCleared()

        EventBus.getDefault().unregister(this)
    }

    /**
     * Countries facets mods
     */
    fun copyFilters() {
        // Nothing happens while the repository has no facets or no value yet.
        repository.facets?.value?.let { facets ->
            if (getFacets().value is Loaded && countryFilterEvent != null) {
                (facets.firstOrNull() as? ValueFacet)?.let { countryFacet ->
                    countryFacet.filters?.forEach { filter -> filter.isChecked = false }
                    // Only the option whose value equals the lowercased country is checked, so
                    // "FR" selects "fr"; if none match, every option stays unchecked.
                    countryFacet.filters?.firstOrNull {
                        it.value == countryFilterEvent!!.country.lowercase(Locale.ROOT)
                    }?.isChecked = true
                }

                // Clear the pending event, then apply the updated filters after a short delay
                viewModelScope.launch {
                    // The event is cleared before waiting, so another copyFilters call during the
                    // delay does not check the country again.
                    countryFilterEvent = null
                    delay(500)
                    apply()
                }
            }
            // The check above is made on the repository's objects, so the copies carry it into the
            // state.
            getFacets().value = Loaded(facets.map { facet -> facet.deepCopy() })
        }
    }

    fun apply() {
        (getFacets().value as? Loaded)?.facets?.let {
            repository.applyFilters(it)
            invalidateDataSource()
        }
    }

    fun applyDateRange(start: Long?, end: Long?) {
        (getFacets().value as? Loaded)?.facets
            ?.firstOrNull { it.id == "endDates" }
            ?.let { it as? RangeFacet }
            ?.let { dateRangeFacet ->
                dateRangeFacet.currentMinimum = start ?: dateRangeFacet.minimum
                // The end is widened to the last second of its UTC day: 0 becomes 86399.
                dateRangeFacet.currentMaximum = end?.let {
                    ZonedDateTime.ofInstant(Instant.ofEpochSecond(end), ZoneOffset.UTC)
                        .with(LocalTime.MAX).toEpochSecond()
                } ?: dateRangeFacet.maximum

                apply()
            }
    }

    fun clearDateRange() {
        // Clearing resets both bounds to the facet's full minimum and maximum and reapplies,
        // rather than removing the facet.
        applyDateRange(null, null)
    }

    fun resetFilters() {
        repository.applyFilters(emptyList())

        resetRepository()
    }

    /**
     * Repository management
     */
    private fun resetRepository() {
        repository.reset()
    }

    private fun invalidateDataSource() {
        repository.invalidateAuctions()
    }

    /**
     * Helper functions
     */
    private fun compileFilterConfig(facets: List<FilterOptions>): FilterConfig {
        // Sums active options over all facets, so 2, 0 and 1 give 3; an empty list gives 0.
        return FilterConfig(facets, facets.fold(0) { acc, filterOptions ->
            acc + filterOptions.activeOptions
        })
    }

    /**
     * EventBus handlers
     */

    @Subscribe(sticky = true)
    fun handleCountryFilterEvent(event: CountryFilterEvent) {
        countryFilterEvent = event
        copyFilters()
    }

    /**
     * Copies the repository facets and compiles the filter config whenever they change
     */
    val filter: LiveData<FilterConfig>? = repository.facets?.map {
        // The transform runs only while filter is observed, refreshing the copied state on each
        // repository change.
        copyFilters()

        compileFilterConfig(it)
    }

    private val facets: MutableLiveData<LotsViewModel.FacetState> = MutableLiveData(LotsViewModel.FacetState.Loading)

    fun getFacets() = facets

    init {
        // Registration comes after facets is initialised, because a sticky event can be delivered
        // during register and reads it.
        EventBus.getDefault().register(this)
    }

    sealed class Status {
        data class OpenAuction(val auction: Auction) : Status()
    }
}
