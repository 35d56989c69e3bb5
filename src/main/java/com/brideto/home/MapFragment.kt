/*
 * Draws a static map of clustered auction markers around the user, or around a fixed fallback
 * point. The chosen location is written into the repository's location LiveData, and the
 * repository's auctions LiveData feeds showAuctions. googleMap stays null until onMapReady, so
 * methods that run before then skip their drawing or camera work. The map is first centred from
 * onMapReady and centred again on each later resume.
 */
package com.brideto.home

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.auctions.model.AuctionSummary
import com.brideto.databinding.FragmentHomeMapBinding
import com.brideto.handlers.AuctionsHandler
import com.brideto.helpers.MapIconHelper
import com.brideto.home.analytics.Event
import com.brideto.home.repository.NearbyAuctionsRepository
import com.brideto.home.repository.NearbyAuctionsRepositoryImpl
import com.brideto.model.AuctionCluster
import com.brideto.network.Gateways
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.tasks.OnCompleteListener

class MapFragment : Fragment(), OnMapReadyCallback {

    private val homeViewModel by activityViewModels<HomeViewModel>()
    /**
     * The repository is created on first use with the fixed radius and result limit from the
     * companion object.
     */
    private val nearbyAuctions: NearbyAuctionsRepository by lazy {
        NearbyAuctionsRepositoryImpl(Gateways.BVA.create(AuctionsHandler.AuctionsApiService::class.java), NEARBY_RADIUS, NEARBY_MAX_RESULTS)
    }
    private lateinit var binding: FragmentHomeMapBinding
    private var googleMap: GoogleMap? = null

    /**
     * The zoom is read from the integer resource on every access and converted to the float that
     * the camera factory expects.
     */
    private val defaultMapZoom: Float
        get() = resources.getInteger(R.integer.default_map_zoom_level).toFloat()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeMapBinding.inflate(inflater).apply {
            clickView.setOnClickListener {
                logEvent(Event("homepage_map_open_annotation"))
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, and each emission redraws every marker.
        nearbyAuctions.auctions.observe(viewLifecycleOwner, ::showAuctions)
        val fragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?
        fragment ?: return
        fragment.getMapAsync(this)
        view.isClickable = false
    }

    override fun onResume() {
        super.onResume()
        // googleMap is still null before the first onMapReady, which does the first centring
        // itself.
        googleMap?.run { showInitialLocation() }
    }

    private fun showAuctions(auctions: List<AuctionSummary>) {
        // If the map is not ready yet, the list is dropped without drawing.
        val map = googleMap ?: return
        // Clearing the map first makes each emission replace the earlier markers instead of adding
        // to them.
        map.clear()
        AuctionCluster.createClusters(auctions).let {
            val factory = MapIconHelper.newIconGenerator(context, R.layout.annotation_unselected)
            it.forEach {
                map.addMarker(MarkerOptions().run {
                    icon(MapIconHelper.newAnnotationBitmap(factory, it))
                    // An anchor of (.5, .5) centres each icon on its cluster's centre.
                    anchor(.5f, .5f)
                    position(it.center)
                })
            }
        }
    }

    private fun showInitialLocation() {
        val activity = activity as? Activity ?: return
        // Only the coarse location permission is checked; without it the map uses the fallback
        // location.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationServices.getFusedLocationProviderClient(activity).let {
                // The listener is tied to the activity, so it is not delivered after that activity
                // stops.
                it.lastLocation.addOnCompleteListener(activity, OnCompleteListener { task ->
                    val location = if (task.isSuccessful) task.result else null
                    // map is non-null only when a location was found and googleMap exists; if
                    // googleMap is null, the fallback below runs anyway and overwrites the
                    // location just set.
                    val map = if (location == null) null else LatLng(location.latitude, location.longitude).let {
                        nearbyAuctions.location.value = it
                        googleMap?.apply {
                            moveCamera(CameraUpdateFactory.newLatLngZoom(it, defaultMapZoom))
                            isMyLocationEnabled = true
                        }
                    }
                    if (map == null) {
                        showDefaultLocation()
                        // This turns off the my-location layer so that no user dot is drawn over
                        // the fallback position.
                        googleMap?.isMyLocationEnabled = false
                    }
                })
            }
        } else {
            showDefaultLocation()
        }
    }

    private fun showDefaultLocation() {
        // These fixed coordinates are used whenever no device location is available.
        val defaultLocation = LatLng(52.3667, 4.9)
        // Writing this value is what makes the repository load auctions for the point.
        nearbyAuctions.location.value = defaultLocation
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultLocation, defaultMapZoom))
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap.apply {
            // With every gesture disabled and the location button hidden, the map cannot be moved
            // by the user.
            uiSettings.run {
                setAllGesturesEnabled(false)
                isMyLocationButtonEnabled = false
            }
        }
        showInitialLocation()
    }

    companion object {
        // The nearby map's smallest radius in km and AuctionsHandler's maximum result count
        private const val NEARBY_RADIUS = 8
        private const val NEARBY_MAX_RESULTS = 250
    }
}
