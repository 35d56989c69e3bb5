/*
 * Shows auctions near the map camera as clustered markers, and lists a tapped cluster's auctions
 * in a horizontal, snapping list inside a bottom sheet. Once the map is ready, its listeners drive
 * the flow. When the camera settles, an 800 ms countdown calls getNearbyAuctions, which asks
 * AuctionsService for auctions within a radius of the camera center, and the callback hands the
 * result to showMarkers. A marker tap selects that marker and opens the sheet, and it flags the
 * camera move that follows so that move starts no fetch. The user's location is shown once
 * permission is granted, and a broadcast receiver follows the system location switch.
 */
package com.brideto.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagingData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brideto.R;
import com.brideto.activities.BaseActivity;
import com.brideto.auction.AuctionActivity;
import com.brideto.auctions.daily.DailyAuctionsAdapter;
import com.brideto.auctions.model.AuctionSummary;
import com.brideto.factory.HandlerFactory;
import com.brideto.handlers.AuctionsService;
import com.brideto.helpers.FragmentRefresh;
import com.brideto.helpers.ImageServerHelperImpl;
import com.brideto.helpers.MapIconHelper;
import com.brideto.helpers.MapMarkerHelper;
import com.brideto.home.ExtensionsKt;
import com.brideto.model.AuctionCluster;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;
import com.brideto.snowplow.ScreenView;
import com.brideto.ui.SpacingHorizontalDecoration;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.ui.IconGenerator;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class NearbyAuctionsFragment extends BVABaseFragment implements FragmentRefresh, OnMapReadyCallback, ActivityCompat.OnRequestPermissionsResultCallback {

    // A delay to allow for simultaneous camera changes before fetching fresh data.
    static final int REGION_CHANGE_DELAY = 800;

    @BindView(R.id.mapLoadingProgressBar)
    protected ProgressBar progressBar;

    @BindView(R.id.layout_map_bottom_sheet)
    protected FrameLayout layoutBottomSheet;

    @BindView(R.id.recycler_view)
    protected RecyclerView recyclerView;

    protected AuctionsService auctionsService;

    private DailyAuctionsAdapter adapter;
    private FusedLocationProviderClient fusedLocationProviderClient;
    private GoogleMap googleMap;
    private SupportMapFragment mapFragment;
    private MapMarkerHelper mapMarkerHelper;

    // These variables store the current state of the map.
    private boolean mapReady = false;
    /**
     * Set true by both callback branches; showMarkers returns early until both this and mapReady
     * are true.
     */
    private boolean dataReady = false;
    /**
     * True while a nearby-auctions request is in flight; getNearbyAuctions skips new requests
     * until a callback clears it.
     */
    private boolean loading = false;
    /**
     * Set by a marker tap so the camera move that follows neither cancels nor restarts the fetch
     * countdown; the next camera idle clears it.
     */
    private boolean centeringMarker = false;
    private boolean hasInitiallyLocatedUser = false; // Whether the camera has been moved to the user's location once.
    private boolean hasEnabledUserLocation = false;
    /**
     * Set once the permission answer arrives; after that, showUserLocation no longer asks again
     * when permission is missing.
     */
    private boolean didRequestPermission = false;

    /**
     * Read from an integer resource in onCreate and used for the initial camera and for every move
     * to the user.
     */
    private float defaultZoom;
    /**
     * Maps each marker on the map to the cluster it shows. showMarkers creates it on first use,
     * and marker taps and setMarkerSelected read it to find a marker's cluster.
     */
    private HashMap<Marker, AuctionCluster> markers;
    /**
     * The tapped marker whose cluster fills the bottom sheet, or null when the sheet is hidden.
     */
    private Marker selectedMarker;

    private BottomSheetBehavior sheetBehavior;
    /**
     * Created once in setupMap. It is started on camera idle and cancelled when a camera move
     * starts, so a fetch happens only after the camera has stayed still for the full delay.
     */
    private CountDownTimer regionChangeTimer;

    /**
     * Matched in onRequestPermissionsResult to recognize the answer to this fragment's location
     * request.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    /**
     * Both branches clear loading and hide the spinner so the next camera change can fetch again;
     * only success draws markers.
     */
    private final UICallback<List<AuctionSummary>> nearbyAuctionsCallback = new UICallback<List<AuctionSummary>>() {
        @Override
        public void onSuccess(@NotNull List<AuctionSummary> auctions) {
            if (!isAlive()) return;
            loading = false;
            progressBar.setVisibility(View.INVISIBLE);
            // Must be set before showMarkers, which returns early while it is false.
            dataReady = true;
            showMarkers(auctions);
        }

        @Override
        public void onFailure(@NotNull APIError e) {
            if (!isAlive()) return;
            loading = false;
            progressBar.setVisibility(View.INVISIBLE);
            // The error is shown by the host BaseActivity; with no activity attached, nothing is
            // shown.
            BaseActivity act = (BaseActivity) getActivity();
            if (act != null) {
                act.showMessage(e);
            }
            dataReady = true;
        }
    };

    /**
     * Follows the system location switch: when it is turned off, the map's my-location layer is
     * disabled; any other mode goes through showUserLocation, which may move the camera or ask for
     * permission.
     */
    private final BroadcastReceiver locationServicesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Activity activity = getActivity();
            if (activity == null) return;
            String[] perm = {android.Manifest.permission.ACCESS_FINE_LOCATION};
            if (intent != null && intent.getAction() != null && intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
                // Reads the secure LOCATION_MODE setting, falling back to 0 when it is not found.
                int locationMode = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE, 0);
                if (locationMode == Settings.Secure.LOCATION_MODE_OFF) {
                    hasEnabledUserLocation = false;
                    // setMyLocationEnabled requires the location permission, so without it the
                    // layer is left as it is.
                    if (!EasyPermissions.hasPermissions(getActivity(), perm)){
                        return;
                    }
                    if (googleMap == null) {
                        return;
                    }
                    googleMap.setMyLocationEnabled(false);
                } else {
                    showUserLocation();
                }
            }
        }
    };

    /**
     * Reads the default zoom, creates the helpers and service, and registers the location-switch
     * receiver that onDestroy unregisters; with no activity attached, none of this happens.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity == null) return;
        defaultZoom = getResources().getInteger(R.integer.default_map_zoom_level);
        mapMarkerHelper = new MapMarkerHelper();
        auctionsService = HandlerFactory.createAuctionsService();
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity);
        activity.registerReceiver(locationServicesReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity activity = getActivity();
        if (activity == null) return;
        activity.unregisterReceiver(locationServicesReceiver);
    }

    /**
     * Runs after onCreateView, so the child map fragment from the inflated layout can be found;
     * setupMap in onResume relies on this field.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_auction_buurt, container, false);
        // Views must be bound before setupUI, which configures the bound list and bottom sheet.
        ButterKnife.bind(this, root);
        setupUI();
        if (savedInstanceState != null) {
            // Restores the flag written in onSaveInstanceState, defaulting to false.
            hasEnabledUserLocation = savedInstanceState.getBoolean("hasEnabledUserLocation", false);
        }
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("hasEnabledUserLocation", hasEnabledUserLocation);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; setupMap requests the map only while none is held and builds the
        // timer only once.
        setupMap();
        trackScreen(ScreenView.NEARBY_AUCTIONS);
    }

    /**
     * Sets up the horizontal auction list, sends card taps to onAuctionClick, and hides the bottom
     * sheet until a marker is tapped.
     */
    private void setupUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new SpacingHorizontalDecoration(getResources(), R.dimen.recycler_view_item_spacing));
        adapter = new DailyAuctionsAdapter(summary -> {
            onAuctionClick(summary);
            return null;
        }, ImageServerHelperImpl.Companion.newInstance(getResources()), getLifecycle(), ExtensionsKt.isTablet(this));
        recyclerView.setAdapter(adapter);
        // Snaps scrolling so one auction card settles at a time.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        sheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * getMapAsync answers through onMapReady, which stores googleMap, so later resumes skip the
     * request.
     */
    private void setupMap() {
        if (googleMap == null) {
            mapFragment.getMapAsync(this);
        }
        if (regionChangeTimer == null) {
            // The tick interval equals the duration, so onTick does nothing and onFinish fires
            // once per start, which triggers a fetch.
            regionChangeTimer = new CountDownTimer(REGION_CHANGE_DELAY, REGION_CHANGE_DELAY) {
                @Override
                public void onFinish() {
                    getNearbyAuctions();
                }

                @Override
                public void onTick(long l) {

                }
            };
        }
    }

    /**
     * Requests auctions around the camera center, with a radius taken from the visible region. It
     * does nothing while a request is running or before the map is stored. It is called by the
     * camera timer, by refreshData and by the permission result.
     */
    private void getNearbyAuctions() {
        if (loading || googleMap == null) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        LatLng center = googleMap.getCameraPosition().target;
        // The southwest and northeast corners of the visible region span the screen's diagonal.
        LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;

        Location southwest = new Location("span");
        southwest.setLatitude(bounds.southwest.latitude);
        southwest.setLongitude(bounds.southwest.longitude);

        Location northeast = new Location("span");
        northeast.setLatitude(bounds.northeast.latitude);
        northeast.setLongitude(bounds.northeast.longitude);

        // Use the distance between the two edges, in kilometers, to define our radius
        // unless it is less than 8 km, in which case we'll use 8 km.
        int dist = (int)(southwest.distanceTo(northeast) / 1000);
        // distanceTo gives meters, truncated to whole kilometers above. For example, a 30 km
        // diagonal gives max(8, 15) = 15 km, and a 10 km diagonal gives max(8, 5) = 8 km.
        int radius = Math.max(8, dist / 2);

        // Set just before the call, so triggers that arrive in the meantime are dropped until the
        // callback clears it.
        loading = true;
        auctionsService.retrieveNearbyAuctions(center.latitude, center.longitude, radius, nearbyAuctionsCallback);
    }

    /**
     * Updates markers step by step instead of clearing the map. It hides the sheet if the selected
     * marker has left the view, drops markers that are off screen, clusters the new auctions,
     * skips clusters that are already drawn, and adds one unselected marker for each remaining
     * cluster.
     */
    private void showMarkers(List<AuctionSummary> auctions) {
        if (!mapReady || !dataReady || googleMap == null) return;

        if (markers == null) {
            markers = new HashMap<>();
        }

        // Hide the currently selected auctions if the selected marker is no longer visible.
        if (selectedMarker != null && !mapMarkerHelper.isMarkerVisible(googleMap, selectedMarker)) {
            hideAuctions();
        }

        // Remove all markers that are no longer in view.
        mapMarkerHelper.removeNonVisibleMarkers(googleMap, markers.keySet().iterator());

        // Clusters are built from the full response; groups is then narrowed so that only clusters
        // without a marker get one in the loop below.
        List<AuctionCluster> groups = AuctionCluster.createClusters(auctions);

        // Filter out clustered markers that we already have in our existing annotations.
        mapMarkerHelper.filterExistingAnnotations(markers.values(), groups);

        // One icon generator with the unselected layout is reused for every new marker.
        IconGenerator generator = MapIconHelper.newIconGenerator(getContext(), R.layout.annotation_unselected);

        for (AuctionCluster group : groups) {
            // Anchor 0.5, 0.5 centers the icon on the cluster's position, and each marker is
            // recorded in markers so a tap can find its cluster.
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .icon(MapIconHelper.newAnnotationBitmap(generator, group))
                    .anchor(0.5f,0.5f)
                    .title(group.getTitle())
                    .position(group.getCenter()));
            markers.put(marker, group);
        }
    }

    /**
     * With permission, it centers the camera on the last known location and turns on the
     * my-location layer. Without permission, it asks only while no answer has arrived. It is
     * called when the map is ready, on a location-switch change, from scrollToTop and after a
     * grant.
     */
    private void showUserLocation() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String[] perm = {android.Manifest.permission.ACCESS_FINE_LOCATION};
        if (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // getLastLocation can give null, for example when no fix is known, and then the camera
            // stays put; the listener is bound to the activity's lifecycle.
            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(activity, location -> {
                if (location != null && googleMap != null) {
                    LatLng userCoord = new LatLng(location.getLatitude(), location.getLongitude());
                    // The first fix jumps the camera without animation; later calls, such as from
                    // scrollToTop, animate to the user.
                    if (hasInitiallyLocatedUser) {
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(userCoord, defaultZoom));
                    } else {
                        // We've not yet located the user.
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(userCoord, defaultZoom));
                        hasInitiallyLocatedUser = true;
                    }
                }
            });
            hasEnabledUserLocation = true;
            if (googleMap != null) {
                //noinspection MissingPermission -- permission is checked above.
                googleMap.setMyLocationEnabled(true);
            }
        } else {

            // Ask for the location permission only once.
            if (!didRequestPermission) {
                // The answer arrives in onRequestPermissionsResult; until then the my-location
                // layer is turned off.
                requestPermissions(perm, LOCATION_PERMISSION_REQUEST_CODE);
                hasEnabledUserLocation = false;
                if (googleMap != null) {
                    googleMap.setMyLocationEnabled(false);
                }
            }
        }
    }

    private LatLng getDefaultCoordinates() {
        // Fixed starting point that onMapReady uses before any user location is known.
        return new LatLng(52.3667, 4.9);
    }

    /**
     * Fills the list with the cluster's auctions as fixed PagingData, scrolls back to the first
     * card and raises the sheet to its collapsed state. Bottom map padding equal to the list
     * height keeps the map's controls and centering clear of the sheet.
     */
    private void showAuctions(AuctionCluster group) {
        googleMap.setPadding(0, 0, 0, (int)getResources().getDimension(R.dimen.map_recycler_view_height));
        PagingData<AuctionSummary> pagingData = PagingData.Companion.from(group.getAuctions());
        adapter.submitData(getLifecycle(), pagingData);
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lm == null) return;
        lm.scrollToPositionWithOffset(0, 0);
        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Undoes showAuctions and redraws the selected marker as unselected; with no selection, only
     * the padding and the sheet are reset, because setMarkerSelected ignores null.
     */
    private void hideAuctions() {
        googleMap.setPadding(0, 0, 0, 0);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        setMarkerSelected(selectedMarker, false);
        selectedMarker = null;
    }

    /**
     * Redraws a marker's icon with the selected or unselected layout; a marker with no cluster in
     * markers keeps its icon.
     */
    private void setMarkerSelected(Marker marker, boolean selected) {
        if (marker == null) return;
        AuctionCluster group = markers.get(marker);
        if (group == null) return;
        IconGenerator generator = MapIconHelper.newIconGenerator(getContext(),
                selected ? R.layout.annotation_selected : R.layout.annotation_unselected);
        marker.setIcon(MapIconHelper.newAnnotationBitmap(generator, group));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // User interaction ////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private void onAuctionClick(AuctionSummary summary) {
        FragmentActivity context = getActivity();
        if (context == null) {
            return;
        }
        // Opens the auction screen for the tapped card, passing its id as a string.
        startActivity(AuctionActivity.Companion.newIntent(context, String.valueOf(summary.getId()), null));
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // FragmentRefresh implementation //////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void refreshData(boolean clearData) {
        // clearData is not used; a refresh fetches again for the current camera unless a request
        // is already running.
        getNearbyAuctions();
    }

    @Override
    public void scrollToTop() {
        // Here, scrolling to the top means recentering on the user, or asking for permission if no
        // answer has arrived yet.
        showUserLocation();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // OnMapReadyCallback implementation ///////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Configures the map, registers the marker, camera and click listeners and
     * moves the camera to the default coordinates.
     *
     * @param googleMap GoogleMap
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        // Set first so that showMarkers can draw once data arrives; the map is stored in the field
        // only after all listeners are attached.
        mapReady = true;

        // Configure map settings
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getDefaultCoordinates(), defaultZoom));

        // A tap on a marker missing from markers returns true, which consumes it without the map's
        // default behavior. Otherwise the old selection is redrawn unselected and the new one
        // selected, and the sheet is filled. Returning false then lets the map center on the
        // marker, and centeringMarker keeps that move from triggering a fetch.
        googleMap.setOnMarkerClickListener(marker -> {

            AuctionCluster group = markers.get(marker);
            if (group == null) return true;
            setMarkerSelected(selectedMarker, false);
            selectedMarker = marker;
            setMarkerSelected(marker, true);
            showAuctions(group);

            centeringMarker = true;

            return false;
        });

        // Any camera move cancels a pending fetch, except a move that centers on a tapped marker.
        googleMap.setOnCameraMoveStartedListener(i -> {
            if (!centeringMarker) {
                regionChangeTimer.cancel();
            }
        });

        // When the camera stops, the countdown starts anew. After a marker-centering move it is
        // skipped once, and the flag is cleared either way.
        googleMap.setOnCameraIdleListener(() -> {
            if (!centeringMarker) {
                regionChangeTimer.start();
            }
            centeringMarker = false;
        });
        googleMap.setOnMapClickListener(latLng -> hideAuctions());

        // Stored before showUserLocation, which reads this field to enable the my-location layer
        // and to move the camera.
        this.googleMap = googleMap;

        // Show the user's location if permitted
        showUserLocation();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Permissions callback ////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE:
                // Only a grant shows the user's location; in either case the request counts as
                // answered and auctions are fetched for the current camera.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showUserLocation();
                }
                didRequestPermission = true;
                getNearbyAuctions();
                break;
        }
    }
}
