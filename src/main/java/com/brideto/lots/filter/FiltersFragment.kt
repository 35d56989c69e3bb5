/*
 * A bottom sheet for editing lot filters, the sort option and a radius filter, all of which live
 * in a LotsViewModel shared with the parent fragment. Three lists sit side by side and slide
 * horizontally: the top-level filters, the values of one chosen filter (level 2), and the child
 * values of one level-2 entry (level 3). Each edit goes to invalidateFilters, and the resulting
 * facet updates flow back through handleFacetState. Apply passes the sort and radius settings on,
 * while cancel restores the previous filters. The "use my location" path checks or requests
 * permission, reads the last known location, reverse-geocodes it, and sends the result as a
 * SetMyLocation intent.
 */
package com.brideto.lots.filter

import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.R
import com.brideto.databinding.FragmentLotFiltersBinding
import com.brideto.lots.LotsViewModel
import com.brideto.lots.sort.LotSortOption
import com.brideto.managers.RemoteConfigManagerImpl
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * getUserLocation is reached only after checkSelfPermission passes for fine or coarse location, or from the
 * permission callback after a location grant.
 */
@SuppressLint("MissingPermission")
class FiltersFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to the parent fragment, so the filter state outlives this sheet and is shared with
     * whoever opened it. requireParentFragment throws if the sheet is not shown as a child
     * fragment.
     */
    private val viewModel by viewModels<LotsViewModel>({ requireParentFragment() })

    /**
     * Holds the filter whose values fill the level-2 list, and is null while the top-level list is
     * showing. handleFacetState reads it to refresh the open list, and showLevel3ValueFilters
     * reads it to find its title.
     */
    private var activeLevel2ChildOptions: FilterOptions? = null
    private var activeLevel3ChildOptions: FilterOptions? = null

    private lateinit var binding: FragmentLotFiltersBinding
    private lateinit var geocoder: Geocoder
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * Built lazily because it needs viewLifecycleOwner and the view model. It is first evaluated
     * when onCreateView assigns it to the recycler view. The radius flag is read from remote
     * config only once, at that point.
     */
    private val adapter by lazy {
        FiltersAdapter(
            fragmentManager = childFragmentManager,
            radiusFilterEnabled = RemoteConfigManagerImpl.getBoolean("ff_radius_filter"),
            onValueFilterClick = ::showLevel2ValueFilters,
            onRangeChanged = ::invalidate,
            sortConfig = viewModel.sort,
            radiusStateFlow = viewModel.radiusFilterUIState,
            lifecycleOwner = viewLifecycleOwner,
            onRadiusCitiesDropDownTextChange = ::onRadiusCitySearchTextChange,
            onRadiusCitiesDropDownItemSelect = ::onRadiusCitySelected,
            onRadiusRangeDistanceChange = ::onRadiusRangeDistanceChange,
            onClearRadiusFilter = ::onRadiusRangeClear,
            onUseMyLocation = ::onUseMyLocation,
            )
    }

    /**
     * Value changes are applied right away through invalidate. "See more" slides in level 3, and
     * an error slides level 2 back out.
     */
    private val level2ValueListAdapter by lazy {
        ValueFilterListAdapter(
            onValueFilterChanged = ::invalidate,
            onError = ::hideLevel2ValueFilters,
            onSeeMore = ::showLevel3ValueFilters
        )
    }

    /**
     * This adapter has no see-more callback, and its errors also go to hideLevel2ValueFilters.
     */
    private val level3ValueListAdapter by lazy {
        ValueFilterListAdapter(onValueFilterChanged = ::invalidate, onError = ::hideLevel2ValueFilters)
    }

    /**
     * This runs when the sheet is dismissed by the back key or an outside tap. The toolbar close
     * button does the same through cancel(). Apply and reset close the sheet with dismiss(), which
     * does not trigger onCancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.restoreFilters()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLotFiltersBinding.inflate(inflater, container, false)
            .apply {

                recyclerView.adapter = adapter
                recyclerView.addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

                level2RecyclerView.adapter = level2ValueListAdapter
                level2RecyclerView.addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                // Both value lists stay INVISIBLE until their show method first slides them in.
                level2RecyclerView.visibility = View.INVISIBLE

                level3RecyclerView.adapter = level3ValueListAdapter
                level3RecyclerView.addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                level3RecyclerView.visibility = View.INVISIBLE

                resetButton.setOnClickListener { reset() }
                applyButton.setOnClickListener { apply() }
            }

        geocoder = Geocoder(requireContext(), Locale.getDefault())

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())

        // This is called on every view creation, including recreation.
        viewModel.restoreRadiusFilter()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This puts the toolbar into its top-level state (title, close icon, cancel listener)
        // before any navigation happens. Without it, the close button would have no listener.
        hideLevel2ValueFilters()

        viewModel.facets.observe(viewLifecycleOwner) {
            handleFacetState(it)
        }

        // The collector is cancelled with the view lifecycle. Each ConfigSelected or MyLocation
        // emission re-invalidates the filters with that config, so the facets reflect the radius
        // before Apply is pressed. Every other state is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.radiusFilterUIState.collect { state ->
                when(state){
                    is RadiusRangeFilterState.ConfigSelected -> {
                        viewModel.invalidateFilters(
                            radiusFilter = state.config
                        )
                    }
                    is RadiusRangeFilterState.MyLocation -> {
                        viewModel.invalidateFilters(
                            radiusFilter = state.config
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * This is the shared callback for range changes in the main list and for value toggles in both
     * value lists.
     */
    private fun invalidate(clicked: FilterOptions) {
        viewModel.invalidateFilters(modified = clicked)
    }

    private fun apply() {
        val sort: LotSortOption? = adapter.getSelectedSortOption()

        // Only the ConfigSelected and MyLocation states carry a config. Any other state applies no
        // radius filter (null).
        val radiusConfig = when(val radiusUIState  = viewModel.radiusFilterUIState.value){
            is RadiusRangeFilterState.ConfigSelected -> {
                radiusUIState.config
            }
            is RadiusRangeFilterState.MyLocation -> {
                radiusUIState.config
            }
            else -> {
                null
            }
        }

        viewModel.apply(sort, radiusConfig)
        dismiss()
    }

    private fun reset() {
        // The facets observer is removed first, so facet emissions caused by the reset calls below
        // no longer reach handleFacetState while the sheet closes.
        viewModel.facets.removeObservers(viewLifecycleOwner)
        viewModel.handleRadiusFilterIntent(RadiusFilterIntent.Clear(true))
        viewModel.resetRepository()
        dismiss()
    }

    private fun cancel() {
        viewModel.restoreFilters()
        dismiss()
    }

    private fun handleFacetState(state: LotsViewModel.FacetState) {
        when (state) {
            // Init triggers the first invalidateFilters, which is what starts the facet load.
            LotsViewModel.FacetState.Init -> {
                viewModel.invalidateFilters()
            }
            LotsViewModel.FacetState.Loading -> {
                binding.loadingView.visibility = View.VISIBLE
            }
            is LotsViewModel.FacetState.Loaded -> {
                binding.loadingView.visibility = View.GONE
                // The top list gets the new facets. If a level-2 list is open, it is swapped for
                // the refreshed filter with the same id, so its values show the new state. If that
                // id is no longer present, the level-2 list keeps its old data.
                adapter.filters = state.facets
                activeLevel2ChildOptions?.also { currentLevel2FilterOption ->
                    state.facets
                        .firstOrNull { it.id == currentLevel2FilterOption.id }
                        ?.also { updatedLevel2FilterOption ->
                            level2ValueListAdapter.filters = updatedLevel2FilterOption
                        }
                }
            }
        }
    }


    //region Sliding Views

    private fun showLevel2ValueFilters(filterOptions: FilterOptions) {
        viewModel.selectFilter(filterOptions)
        activeLevel2ChildOptions = filterOptions

        binding.level2RecyclerView.apply {
            visibility = View.VISIBLE
            // The list starts one width to the right and slides to 0 while the main list slides
            // one width left. For example, with a width of 1080 the level-2 list moves from 1080
            // to 0 and the main list moves from 0 to -1080.
            translationX = width.toFloat()
            animate().translationX(0F)
        }

        binding.recyclerView.animate().translationX(-binding.recyclerView.width.toFloat())

        level2ValueListAdapter.filters = filterOptions

        binding.toolbarInclude.toolbar.apply {
            title = filterOptions.title.getString(resources)
            setNavigationIcon(R.drawable.ic_back_white)
            // The back arrow replaces the close icon, so leaving level 2 returns to the top list
            // instead of cancelling.
            setNavigationOnClickListener { hideLevel2ValueFilters() }
        }
    }

    private fun hideLevel2ValueFilters() {
        activeLevel2ChildOptions = null

        // This reverses the slide. The list stays VISIBLE but is moved offscreen by its
        // translation.
        binding.level2RecyclerView.animate().translationX(binding.level2RecyclerView.width.toFloat())

        binding.recyclerView.animate().translationX(0F)

        level2ValueListAdapter.filters = null

        binding.toolbarInclude.toolbar.apply {
            setTitle(R.string.filter)
            // This restores the close icon. From the top level, the toolbar cancels the sheet.
            setNavigationIcon(R.drawable.ic_clear_white)
            setNavigationOnClickListener { cancel() }
        }
    }

    private fun showLevel3ValueFilters(filterOptions: FilterOptions) {
        activeLevel3ChildOptions = filterOptions

        binding.level3RecyclerView.apply {
            visibility = View.VISIBLE
            translationX = width.toFloat()
            animate().translationX(0F)
        }

        // The same slide as level 2, one step deeper: level 2 moves left by its width while level
        // 3 enters from the right.
        binding.level2RecyclerView.animate().translationX(-binding.level2RecyclerView.width.toFloat())

        level3ValueListAdapter.filters = filterOptions

        binding.toolbarInclude.toolbar.apply {

            // The title is the name of the level-2 value whose value equals the parentId of the
            // first level-3 option. The navigation icon is left as the back arrow that level 2
            // already set.
            val level2Item = activeLevel2ChildOptions!!.valueOptions
                .firstOrNull { it.value == filterOptions.valueOptions.first().parentId }!!

            title = level2Item.name
            setNavigationOnClickListener { hideLevel3ValueFilters() }
        }
    }

    private fun hideLevel3ValueFilters() {
        activeLevel3ChildOptions = null

        binding.level3RecyclerView.animate().translationX(binding.level3RecyclerView.width.toFloat())

        binding.level2RecyclerView.animate().translationX(0F)

        level3ValueListAdapter.filters = null

        binding.toolbarInclude.toolbar.apply {
            // Going back to level 2 restores that filter's title and routes the back arrow to
            // leave level 2.
            title = activeLevel2ChildOptions!!.title.getString(resources)
            setNavigationOnClickListener { hideLevel2ValueFilters() }
        }
    }

    //endregion

    /**
     * Region Radius Filter
     */

    private val locationPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val fineGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
            val coarseGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false

            // A key missing from the result counts as not granted. Either grant re-enters
            // onUseMyLocation(true), which now passes the permission check and calls
            // getUserLocation.
            if (fineGranted || coarseGranted) {
                onUseMyLocation(true)
            } else {
                // On denial, only a toast is shown and the radius state is left unchanged.
                Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * These radius callbacks only turn adapter events into view-model intents. The resulting state
     * comes back through the radiusFilterUIState collector in onViewCreated.
     */
    private fun onRadiusCitySelected(city: RadiusRangeLookupItem, distance: Int){
        viewModel.handleRadiusFilterIntent(RadiusFilterIntent.SelectCity(city, distance))
    }

    private fun onRadiusCitySearchTextChange(area: String){
        viewModel.handleRadiusFilterIntent(RadiusFilterIntent.LookUp(area))
    }

    private fun onRadiusRangeDistanceChange(distance: Int){
        viewModel.handleRadiusFilterIntent(RadiusFilterIntent.SetDistance(distance))
    }

    private fun onRadiusRangeClear(){
        // Uses reset = false, unlike reset(), which sends Clear(true).
        viewModel.handleRadiusFilterIntent(RadiusFilterIntent.Clear(reset = false))
    }

    private fun onUseMyLocation(enabled: Boolean){
        if (enabled) {
            // Fine or coarse permission is enough. The request asks for both, so the user can choose
            // approximate location.
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                getUserLocation()
            } else {
                locationPermissionLauncher.launch(arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
        }else{
            // Turning "use my location" off clears the radius filter the same way the clear button
            // does.
            viewModel.handleRadiusFilterIntent(RadiusFilterIntent.Clear(reset = false))
        }
    }

    private fun getUserLocation() {
        // The last known location can be null when there is no recent fix. In that case nothing
        // happens and no message is shown. Task failures have no listener.
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    val lat = location.latitude
                    val lon = location.longitude
                    try {
                        // From API 33 the geocoder uses the asynchronous listener overload. Older
                        // versions use the blocking overload on the thread of the success
                        // listener. Geocoder errors are caught and printed, and the radius state
                        // is left unchanged.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            geocoder.getFromLocation(lat, lon, GEO_CODER_MAX_RESULT) {
                                parseAddresses(it, lat, lon)
                            }
                        }else {
                            val addresses = geocoder.getFromLocation(lat, lon, GEO_CODER_MAX_RESULT)
                            // The older overload can return null. That case is skipped just like
                            // an empty list.
                            if(addresses != null)
                            parseAddresses(addresses, lat, lon)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
    }

    private fun parseAddresses(addresses: List<Address>, lat: Double, lng: Double){
        // Only the first address is used. An empty list sends no intent.
        addresses.firstOrNull()?.apply {
            val city = this.locality
            val country = this.countryCode
            val countryName = this.countryName
            val item = RadiusRangeLookupItem(country, countryName, lng, lat, city)
            // If MyLocation is already active, its chosen distance is kept, so re-locating does
            // not reset the radius. Otherwise the first entry of rangeItems is used, converted to
            // Int.
            val distance = when(val radiusState = viewModel.radiusFilterUIState.value){
                is RadiusRangeFilterState.MyLocation -> radiusState.config.distance
                else -> rangeItems.first().toInt()
            }
            viewModel.handleRadiusFilterIntent(
                RadiusFilterIntent.SetMyLocation(item, distance))
        }
    }

    override fun getTheme(): Int = R.style.LargeBottomSheetDialogTheme

    companion object{
        /**
         * The geocoder is asked for at most one address, because parseAddresses reads only the
         * first.
         */
        private const val GEO_CODER_MAX_RESULT = 1
    }
}
