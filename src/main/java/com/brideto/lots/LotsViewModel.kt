/*
 * Holds the state behind a paged, filterable list of lots. The paged lots come from the
 * repository, and live per-lot updates from the pub-sub source are folded into every page
 * emission. Filter facets move through Init, Loading and Loaded via invalidateFilters. apply
 * pushes the loaded facets, the radius and the sort into the repository, reloads the lots and
 * snapshots the facets into baseFacets, so restoreFilters can roll back edits that were never
 * applied. The radius filter's UI state is a small state machine driven by
 * handleRadiusFilterIntent, fed by debounced city lookups from the search API.
 */
package com.brideto.lots

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ItemSnapshotList
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.model.LotDetailUpdate
import com.brideto.lots.filter.FilterConfig
import com.brideto.lots.filter.FilterOptions
import com.brideto.lots.filter.RadiusFilterIntent
import com.brideto.lots.filter.RadiusRangeFilterConfig
import com.brideto.lots.filter.RadiusRangeFilterState
import com.brideto.lots.filter.RadiusRangeLookupItem
import com.brideto.lots.repository.LotsPubSub
import com.brideto.lots.sort.LotSortOption
import com.brideto.lots.sort.SortConfig
import com.brideto.lots.sort.SortSettings
import com.brideto.search.api.SearchApi
import com.brideto.search.model.AreaCoordinatesResponse
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LotsViewModel(
    val repository: LotsRepository,
    private val sortSettings: SortSettings?,
    private val webPubSub: LotsPubSub?,
    private val searchApi: SearchApi = SearchApi.create(),
) : ViewModel(), DefaultLifecycleObserver {

    companion object {
        /**
         * Queries shorter than this many characters produce an empty lookup list without calling
         * the search API.
         */
        private const val MIN_LENGTH_LOCATION_QUERY = 3
        /**
         * Debounce window in milliseconds for the city query, so quickly typing "Ber" then "Berl"
         * sends one request.
         */
        private const val TIME_OUT_DEBOUNCE = 300L
    }

    /**
     * Keeps one update per lot id; handleUpdate drops any earlier entry for the same id and
     * appends the newest at the end.
     */
    private val updates = MutableStateFlow<List<LotDetailUpdate>>(emptyList())

    /**
     * Created once per view model, so every subscribe call registers under the same owner id.
     */
    private val pubSubOwnerId by lazy { UUID.randomUUID().toString() }

    /**
     * cachedIn comes before combine, so the repository's pages are cached in viewModelScope and
     * each change to updates re-maps those cached pages instead of reloading them. Updates are
     * folded in list order, each one mapping the whole page data once.
     */
    val lots: Flow<PagingData<Lot>> =
        repository.getLots()
            .cachedIn(viewModelScope)
            .combine(updates) { lots, updates ->
                updates.fold(lots) { acc, detail -> applyUpdate(acc, detail) }
            }

    /**
     * Deep copy of the last applied or first loaded facets; null until then, and set back to null
     * by resetRepository.
     */
    private var baseFacets: List<FilterOptions>? = null

    /**
     * Null when the repository does not support filtering; every write to it uses a safe call.
     */
    val filter: MutableLiveData<FilterConfig>? =
        if (repository.supportsFiltering) MutableLiveData(FilterConfig.EMPTY) else null
    val facets = MutableLiveData<FacetState>(FacetState.Init)

    /**
     * Rebuilt on every read; the repository's current sort wins over the settings default.
     */
    val sort: SortConfig?
        get() = compileSortConfig()

    /**
     * Raw city query text; writing it drives the debounced lookup started in init.
     */
    private val _queryRadiusSearchCities = MutableStateFlow<String>("")

    private val _radiusFilterUIState =
        MutableStateFlow<RadiusRangeFilterState>(RadiusRangeFilterState.None)
    val radiusFilterUIState = _radiusFilterUIState.asStateFlow()

    /**
     * Radius config last applied through apply; only a Clear intent with reset set clears it.
     */
    private val _radius = MutableStateFlow<RadiusRangeFilterConfig?>(null)
    val radius = _radius.asStateFlow()

    init {
        viewModelScope.launch {
            // Runs only when webPubSub is present; every payload, null included, goes through
            // handleUpdate.
            webPubSub?.updates?.collect { payload ->
                handleUpdate(payload)
            }
        }

        viewModelScope.launch {
            // flatMapLatest drops a pending search when a newer query passes the debounce, and
            // catch turns any search failure into an empty list, so the collector keeps running.
            _queryRadiusSearchCities.debounce(TIME_OUT_DEBOUNCE).flatMapLatest { query ->
                if (query.length >= MIN_LENGTH_LOCATION_QUERY)
                    // Each result is destructured in component order as city, latitude, longitude
                    // and countryCode. The country name comes from a Locale with an empty language
                    // and that code, shown in the default locale's language.
                    flow {
                        emit(
                            searchApi.getCitiesAndCoordinates(
                                query,
                                locale = LocaleProviderImpl.getResourcesLanguage()
                            ).results
                        )
                    }.catch { emit(emptyList()) }
                else
                    flowOf(emptyList<AreaCoordinatesResponse>())
            }.collectLatest { lookupItems ->
                updateRadiusFilterState(
                    lookupItems.map { (city, latitude, longitude, countryCode) ->
                        RadiusRangeLookupItem(
                            countryCode = countryCode,
                            countryName = Locale("", countryCode).displayCountry,
                            latitude = latitude,
                            longitude = longitude,
                            city = city,
                        )
                    })
            }
        }
    }

    /**
     * Returns to the initial filter state: facets go back to Init and filter to EMPTY only if it
     * exists. baseFacets is cleared, so the next successful load becomes the new baseline.
     */
    fun resetRepository() {
        repository.reset()
        facets.value = FacetState.Init
        filter?.value = filter?.let { FilterConfig.EMPTY }
        baseFacets = null
    }

    fun refreshRepository() {
        invalidateDataSource()
    }

    /**
     * Does nothing unless facets are Loaded. Filters, radius and sort all reach the repository
     * before the lot source is invalidated, so the reload sees all three.
     */
    fun apply(sortOption: LotSortOption?, radiusConfig: RadiusRangeFilterConfig?) {
        (facets.value as? FacetState.Loaded)?.facets.also { facets ->
            if (facets == null) return@also

            repository.applyFilters(facets)

            _radius.update { radiusConfig }
            repository.applyRadiusFilter(radiusConfig)

            repository.applySort(sortOption)

            invalidateDataSource()
            filter?.value = compileFilterConfig(facets)

            // Deep copies, so later edits to the loaded facets don't change the applied baseline.
            baseFacets = ArrayList<FilterOptions>(facets.size).apply {
                facets.forEach { add(it.deepCopy()) }
            }
        }
    }

    fun restoreFilters() {
        // Copies again, so the restored facets can be edited without touching the baseline;
        // nothing happens while baseFacets is null.
        baseFacets?.also { facets.value = FacetState.Loaded(it.map { option -> option.deepCopy() }) }
    }

    fun invalidateFilters(
        modified: FilterOptions? = null,
        overrideFilters: List<FilterOptions> = emptyList(),
        radiusFilter: RadiusRangeFilterConfig? = null,
    ) {
        // A call made while a request is in flight is dropped, not queued.
        if (facets.value is FacetState.Loading) return

        val current = (facets.value as? FacetState.Loaded)

        // Non-empty overrideFilters take priority over the loaded facets; with neither, an empty
        // list is sent.
        val filters = overrideFilters.ifEmpty { current?.facets ?: listOf() }

        facets.value = FacetState.Loading

        viewModelScope.launch {
            try {
                val updated = repository.getFilters(filters, modified, radiusFilter).toMutableList()
                // Only override calls republish the filter config, since they replace the current
                // selection.
                if (overrideFilters.isNotEmpty()) {
                    filter?.value = compileFilterConfig(updated)
                }
                // The first successful load sets the baseline used by restoreFilters.
                if (baseFacets == null) baseFacets = updated.map { it.deepCopy() }
                facets.value = FacetState.Loaded(updated)
            } catch (_: LotsRepository.AlreadyUpToDateException) {
                // Puts back the state captured before Loading, so the facets shown stay unchanged.
                facets.value = current!!
            } catch (t: Throwable) {
                // Any other failure ends in Loaded with no facets, which also lifts the Loading
                // guard.
                facets.value = FacetState.Loaded(emptyList())
                print(t.localizedMessage)
            }
        }
    }

    fun selectFilter(filterOptions: FilterOptions) {
        // Only options flagged needsUpdate trigger a refetch, passed as the modified option.
        if (filterOptions.needsUpdate) invalidateFilters(modified = filterOptions)
    }

    fun subscribe(lots: ItemSnapshotList<Lot>) {
        // Placeholder (null) entries are skipped, and the set collapses duplicate ids.
        webPubSub?.subscribeToUpdates(pubSubOwnerId, lots.mapNotNull { it?.id }.toSet())
    }

    private fun invalidateDataSource() = repository.invalidateLots()

    /**
     * active is the sum of activeOptions; for example, facets with 2 and 1 active options give 3.
     */
    private fun compileFilterConfig(facets: List<FilterOptions>): FilterConfig =
        FilterConfig(
            options = facets,
            active = facets.sumOf { it.activeOptions },
        )

    private fun compileSortConfig(): SortConfig? = sortSettings?.let {
        SortConfig(it.all, repository.sort ?: it.default) {}
    }

    private fun applyUpdate(
        lots: PagingData<Lot>,
        detailUpdate: LotDetailUpdate,
    ): PagingData<Lot> {
        // Only the lot whose id matches the update is replaced; every other lot passes through as
        // is.
        return lots.map {
            if (detailUpdate.id == it.id) it.copyWithUpdate(detailUpdate)
            else it
        }
    }

    private fun handleUpdate(detailUpdate: LotDetailUpdate?) {
        detailUpdate ?: return
        // For example, updates [A1, B1] plus a new A2 become [B1, A2].
        updates.value = updates.value.filter { it.id != detailUpdate.id } + detailUpdate
    }

    sealed interface FacetState {
        data object Init : FacetState
        data object Loading : FacetState

        /**
         * l2Facets defaults to null, and nothing in this class sets it.
         */
        data class Loaded(
            val facets: List<FilterOptions>,
            val l2Facets: FilterOptions? = null,
        ) : FacetState
    }

    private fun updateRadiusFilterState(lookupItems: List<RadiusRangeLookupItem>) {
        // Lookup results are shown only while no city or my-location choice is active, so a late
        // search can't replace a selection.
        if (_radiusFilterUIState.value is RadiusRangeFilterState.None || _radiusFilterUIState.value is RadiusRangeFilterState.LookUp) {
            _radiusFilterUIState.update { RadiusRangeFilterState.LookUp(lookupItems) }
        }
    }

    /**
     * Rebuilds the UI state from the applied radius, choosing MyLocation or ConfigSelected by its
     * myLocation flag; nothing happens when no radius has been applied.
     */
    fun restoreRadiusFilter() {
        val radius = _radius.value
        radius?.also {
            _radiusFilterUIState.update {
                if (radius.myLocation) RadiusRangeFilterState.MyLocation(radius)
                else RadiusRangeFilterState.ConfigSelected(radius)
            }
        }
    }

    fun handleRadiusFilterIntent(intent: RadiusFilterIntent) {
        when (intent) {
            is RadiusFilterIntent.LookUp -> {
                // Queries are ignored while MyLocation is active. With a city selected, a search
                // starts only if the query differs from that city's name, so echoing the selected
                // name back does not search again.
                when (val cachedState = _radiusFilterUIState.value) {
                    is RadiusRangeFilterState.MyLocation -> {}
                    is RadiusRangeFilterState.ConfigSelected ->
                        if (cachedState.config.lookupItem.city != intent.query) {
                            _queryRadiusSearchCities.value = intent.query
                        }

                    else -> _queryRadiusSearchCities.value = intent.query
                }
            }

            is RadiusFilterIntent.SelectCity -> {
                _radiusFilterUIState.update {
                    // Picking from lookup results starts a new config with myLocation false. In
                    // ConfigSelected only the city changes and the distance is kept; other states
                    // ignore the intent.
                    when (val cachedState = _radiusFilterUIState.value) {
                        is RadiusRangeFilterState.LookUp -> RadiusRangeFilterState.ConfigSelected(
                            RadiusRangeFilterConfig(intent.lookUpItem, intent.distance, false)
                        )

                        is RadiusRangeFilterState.ConfigSelected -> cachedState.copy(
                            config = cachedState.config.copy(
                                lookupItem = intent.lookUpItem
                            )
                        )

                        else -> cachedState
                    }
                }
            }

            is RadiusFilterIntent.SetDistance -> {
                _radiusFilterUIState.update {
                    // Distance changes apply only while a config exists; in the None and LookUp
                    // states they are ignored.
                    when (val cachedState = _radiusFilterUIState.value) {
                        is RadiusRangeFilterState.ConfigSelected -> cachedState.copy(
                            config = cachedState.config.copy(distance = intent.distance)
                        )

                        is RadiusRangeFilterState.MyLocation -> cachedState.copy(
                            config = cachedState.config.copy(distance = intent.distance)
                        )

                        else -> cachedState
                    }
                }
            }

            is RadiusFilterIntent.SetMyLocation -> {
                _radiusFilterUIState.update {
                    RadiusRangeFilterState.MyLocation(
                        RadiusRangeFilterConfig(
                            intent.lookUpItem,
                            intent.distance,
                            true
                        )
                    )
                }
            }

            // Clears only the UI state; the applied radius in _radius stays.
            RadiusFilterIntent.UnSetMyLocation -> {
                _radiusFilterUIState.update { RadiusRangeFilterState.None }
            }

            is RadiusFilterIntent.Clear -> {
                // invalidateFilters is called with no radius here, so the refetch runs without a
                // radius filter; the applied radius itself is dropped only when reset is true.
                _radiusFilterUIState.update { RadiusRangeFilterState.None }
                invalidateFilters()
                if (intent.reset) {
                    _radius.update { null }
                }
            }
        }
    }
}
