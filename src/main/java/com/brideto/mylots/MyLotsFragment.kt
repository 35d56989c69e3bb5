/*
 * Shows one category of the user's lots as a paged grid with a header, swipe-to-refresh and an
 * empty state. The category comes from the fragment arguments and decides which repository the
 * view model gets and whether it also gets the real-time parts (pub-sub, bid starter, bid placer).
 * Pages flow from viewModel.lots into the adapter, and the adapter's load states then drive
 * setupUI, which hands the loaded snapshot back to viewModel.subscribe. View-model events and
 * notifications are observed for each view's lifetime. EventBus favorite and login events refresh
 * the adapter, but favorite refreshes are held back until the screen is resumed.
 */
package com.brideto.mylots

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.app.AuctionDaysUtils
import com.brideto.auction.view.LotCellTimeFormatterImpl
import com.brideto.auctions.model.Location
import com.brideto.auctions.model.LocationDay
import com.brideto.biddetail.api.BidGraphImpl
import com.brideto.biddetail.helper.BidPlacerImpl
import com.brideto.biddetail.helper.BidStarterImpl
import com.brideto.biddetail.repository.BidRepositoryImpl
import com.brideto.databinding.FragmentMyLotsBinding
import com.brideto.events.FavoriteEvent
import com.brideto.events.InstantBiddingEvent
import com.brideto.events.LoginEvent
import com.brideto.events.NotificationDismissedEvent
import com.brideto.fragments.FragmentRefresh
import com.brideto.fragments.logEvent
import com.brideto.fragments.showMessage
import com.brideto.helpers.DateTimeHelper
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.lotdetail.LotDetailActivity
import com.brideto.lotdetail.SemiModalInfoDialogFragment
import com.brideto.lotdetail.api.LotDetailGraphImpl
import com.brideto.lotdetail.repository.LotDetailRepositoryImpl
import com.brideto.lots.repository.LotsPubSubImpl
import com.brideto.lots.sort.LotSortOption
import com.brideto.managers.BadgeManager
import com.brideto.managers.MessageManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import com.brideto.mybva.calendar.repository.PickupLotsRepositoryImpl
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import com.brideto.mylots.api.MyLotsGraphImpl
import com.brideto.mylots.manager.MyLotsManagerImpl
import com.brideto.mylots.model.DashboardLot
import com.brideto.mylots.model.MyLotsCategory
import com.brideto.mylots.model.MyLotsNotification
import com.brideto.mylots.repository.MyLotsRepositoryImpl
import com.brideto.paging.ApolloApiConfig
import com.brideto.ui.NpaGridLayoutManager
import com.brideto.ui.SpacingGridDecoration
import com.brideto.ui.Text
import com.brideto.auction.api.AuctionGraphImpl
import com.brideto.preferences.LoginPreferences
import com.brideto.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyLotsFragment : Fragment(), FragmentRefresh {

    companion object {

        const val EXTRA_CATEGORY = "category"

        /**
         * Puts the category into the arguments under EXTRA_CATEGORY, the only place the category
         * getter reads it from; a fragment built without this throws on the first read of
         * category.
         */
        fun newInstance(category: MyLotsCategory): MyLotsFragment {
            return MyLotsFragment().apply {
                arguments = bundleOf(
                    EXTRA_CATEGORY to category
                )
            }
        }
    }

    /**
     * Read from the arguments on every access; requireNotNull throws if the arguments are missing
     * or the stored value is not a MyLotsCategory.
     */
    private val category: MyLotsCategory
        get() = requireNotNull(
            arguments?.let {
                // API 33 and newer use the typed getSerializable overload; older versions use the
                // untyped one with a safe cast, so a wrong type becomes null and then fails
                // requireNotNull.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(EXTRA_CATEGORY, MyLotsCategory::class.java)
                } else {
                    it.getSerializable(EXTRA_CATEGORY) as? MyLotsCategory
                }
            }
        )

    /**
     * The factory lambda runs only when the view model is first created for this fragment's store.
     * WON gets PickupLotsRepositoryImpl, and every other category gets MyLotsRepositoryImpl sorted
     * by closing time.
     */
    private val viewModel: MyLotsViewModel by viewModels {
        val category = category
        val myLotsRepository = if (category == MyLotsCategory.WON) {
            PickupLotsRepositoryImpl(
                MyLotsGraphImpl(),
                ApolloApiConfig
            )
        } else {
            MyLotsRepositoryImpl(
                category,
                LotSortOption.ClosingTime(category.isRealTime),
                MyLotsGraphImpl(),
                ApolloApiConfig
            )
        }

        // Pub-sub, bid starter and bid placer are supplied only for real-time categories and are
        // null otherwise, which matches the instant-bid switch being hidden for those categories
        // in onCreateView.
        MyLotsViewModelFactory(
            category,
            BadgeManager,
            myLotsRepository,
            myLotsManager = MyLotsManagerImpl,
            lotDetailRepository = LotDetailRepositoryImpl(),
            webPubSub = if (category.isRealTime) LotsPubSubImpl else null,
            credentials = LoginPreferences,
            bidStarter = if (category.isRealTime) BidStarterImpl(
                lotDetailRepository = LotDetailRepositoryImpl(
                    LotDetailGraphImpl(),
                    LoginPreferences
                ),
                accountRepository = AccountsRepositoryImpl
            ) else null,
            bidPlacer = if (category.isRealTime) BidPlacerImpl(
                BidRepositoryImpl(BidGraphImpl()),
                AnalyticsManagerImpl,
                MyLotsManagerImpl,
                AccountsRepositoryImpl,
                LoginRepositoryImpl.sharedInstance
            ) else null
        )
    }

    /**
     * Assigned at the end of onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMyLotsBinding

    /**
     * Built anew for each view in onCreateView, since it reads viewLifecycleOwner. The instant-bid
     * supplier reads binding each time it is called, not when the adapter is built.
     */
    private lateinit var adapter: MyLotsAdapter

    /**
     * The collection calendar is shown only for WON lots, and only when the remote flag is on;
     * viewLifecycleOwner is read here, so this must run from onCreateView or later.
     */
    private fun createAdapter(): MyLotsAdapter {
        return MyLotsAdapter(
            MyLotsManagerImpl,
            LotCellTimeFormatterImpl(resources, DateTimeHelper, false, true),
            instantBidding = { binding.header.isInstantBiddingEnabled },
            onLotClick = this::handleLot,
            onFavoriteClick = { logEvent(BasicEvent("mylots_lot_unfavorite")) },
            onPlaceBidClick = this::showBidDetail,
            onDateClick = this::addToPickupCalendar,
            onLocationClick = this::viewInMaps,
            lifecycleOwner = viewLifecycleOwner,
            showCollectionCalendar = category == MyLotsCategory.WON && RemoteConfigManagerImpl.getBoolean(
                "ff_pickup_calendar"
            ),
            multiCurrencyRepository = MultiCurrencyRepositoryImpl
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Touching viewModel here runs the factory, so the arguments must already be set; the view
        // model then follows the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)

        // Registration lasts from onCreate to onDestroy, so events keep arriving while the view is
        // torn down and rebuilt.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This local shadows the field until the assignment at the end, so the setup below works
        // on the fresh binding.
        val binding = FragmentMyLotsBinding.inflate(inflater, container, false)

        adapter = createAdapter()

        // The button does nothing unless the host is a MyLotsActivity, because the safe cast
        // yields null.
        binding.viewAuctionsButton.setOnClickListener {
            (activity as? MyLotsActivity)?.switchToAuctions()
        }

        binding.header.listener = (object : MyLotsHeaderView.Listener {
            override fun onInstantBidSwitchChanged(enabled: Boolean) {
                EventBus.getDefault().post(InstantBiddingEvent(enabled))
            }

            override fun onInstantBidInfoClicked() {
                openInstantBidInfo()
            }

            override fun onDismissNotification(notification: MyLotsHeaderView.Notification) {
                // The cast assumes the header only hands back notifications given to it through
                // handleNotifications; any other Notification type throws ClassCastException.
                viewModel.acknowledgeNotifications(notification as MyLotsNotification)
            }

        })

        binding.recyclerView.apply {
            adapter = this@MyLotsFragment.adapter
            // The column count comes from a resource integer, so it can differ by screen
            // configuration.
            layoutManager =
                NpaGridLayoutManager(context, resources.getInteger(R.integer.list_columns))
            val itemSpacing = resources.getDimension(R.dimen.recycler_view_item_spacing).toInt()
            addItemDecoration(SpacingGridDecoration(itemSpacing))
        }

        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(
                R.color.color_background_brand_primary_obvious_default
            )
            // The refresh restarts paging from the first page; the spinner is turned off again in
            // setupUI when the refresh state becomes NotLoading or Error.
            setOnRefreshListener { adapter.refresh() }
        }

        binding.emptyLayout.visibility = View.GONE

        // INVISIBLE keeps the header's space in the layout; setupUI reveals it after the first
        // successful load.
        binding.header.visibility = View.INVISIBLE

        binding.header.isInstantBidVisible = category.isRealTime

        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both collectors are cancelled when the view is destroyed, so they never touch a stale
        // binding.
        viewLifecycleOwner.lifecycleScope.apply {
            // this listens to our pagers data pipeline
            launch {
                // collectLatest drops an unfinished submitData when a newer PagingData arrives.
                viewModel.lots.collectLatest {
                    adapter.submitData(it)
                }
            }

            // this listens to the adapter's data layer, we're particularly interested in the Loading State
            launch {
                adapter.loadStateFlow.collectLatest {
                    setupUI(it)
                }
            }

            launch {
                // These observers are added on every resume and removed when the screen pauses.
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.category.observe(viewLifecycleOwner) {
                        binding.emptyTitleTextView.setText(it.emptyTitleRes)
                        binding.emptyTextTextView.setText(it.emptyTextRes)
                        binding.emptyImageView.setImageResource(it.emptyImageRes)
                    }
                    try {
                        // Keeps the block suspended while resumed; without it the block would
                        // finish at once and the finally would remove the observer right after
                        // adding it.
                        awaitCancellation()
                    } finally {
                        viewModel.category.removeObservers(viewLifecycleOwner)
                    }
                }
            }
        }

        // These LiveData observers are added once per view and are removed with the view's
        // lifecycle.
        viewModel.events.observe(viewLifecycleOwner) { handleEvent(it) }

        viewModel.notifications.observe(viewLifecycleOwner) { handleNotifications(it) }
    }

    /**
     * Set by a favorite event that arrives while the screen is not resumed, and cleared in
     * onResume.
     */
    private var favoritesChanged = false

    override fun onResume() {
        super.onResume()

        if (favoritesChanged) {
            // Cleared before refreshing, so several deferred favorite changes cause just one
            // reload.
            favoritesChanged = false
            adapter.refresh()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    internal fun addToPickupCalendar(lot: DashboardLot, day: LocationDay) {
        // Uses the fragment's scope, not the view's, so the calendar insert can finish even if the
        // view is recreated meanwhile.
        lifecycleScope.launch {
            val auction = try {
                AuctionGraphImpl().getAuction(lot.lot.auctionId, null)
            } catch (e: Exception) {
                return@launch
            }

            AuctionDaysUtils.addToPickupCalendar(
                context = requireContext(),
                lot = lot.lot,
                auctionName = auction.auctionFragment.name,
                description = lot.lotLocation.description,
                location = lot.lotLocation.location,
                day = day
            )
        }
    }

    internal fun viewInMaps(location: Location) {
        AuctionDaysUtils.viewInMaps(
            context = requireContext(),
            location = location
        )
    }

    /**
     * Only the refresh state is handled; append and prepend states never change the UI here.
     */
    private fun setupUI(loadStates: CombinedLoadStates) {
        when (loadStates.refresh) {
            is LoadState.Loading -> {
                binding.recyclerView.visibility = View.VISIBLE
                binding.swipeRefreshLayout.isRefreshing = true
                binding.emptyLayout.visibility = View.INVISIBLE
            }
            is LoadState.NotLoading -> {
                // Gives the view model the items loaded so far; this runs on every NotLoading
                // emission of the refresh state, which can occur more than once for a single load.
                viewModel.subscribe(adapter.snapshot())

                binding.swipeRefreshLayout.isRefreshing = false
                binding.header.lotCount = adapter.itemCount
                binding.header.visibility = View.VISIBLE

                // The empty layout appears only when there are zero items and the category value
                // says so; a null category value keeps it hidden.
                binding.emptyLayout.visibility =
                    if (adapter.itemCount == 0 && viewModel.category.value?.shouldShowEmptyState == true) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }
            is LoadState.Error -> {
                // The list and header are hidden on error, but no message is shown from here.
                binding.header.visibility = View.GONE
                binding.swipeRefreshLayout.isRefreshing = false
                binding.recyclerView.visibility = View.INVISIBLE
            }
        }
    }

    internal fun handleLot(dashboardLot: DashboardLot) {
        // The analytics event depends on the group: the four current categories share one event
        // name, while WON and ARCHIVED each have their own.
        when (category) {
            MyLotsCategory.FAVORITES,
            MyLotsCategory.OUTBID,
            MyLotsCategory.HIGHEST_BID,
            MyLotsCategory.ALLOCATION -> {
                logEvent(BasicEvent("mylots_openlot_current"))
            }
            MyLotsCategory.WON -> {
                logEvent(BasicEvent("mylots_openlot_won"))
            }
            MyLotsCategory.ARCHIVED -> {
                logEvent(BasicEvent("mylots_openlot_lost"))
            }
        }

        showLot(dashboardLot)
    }

    private fun showLot(dashboardLot: DashboardLot) {
        // Every category opens the detail screen with the FAVORITES tracking source, and the lot's
        // bid status goes along in the extras bundle.
        val intent = LotDetailActivity.newInstance(
            requireActivity(),
            dashboardLot.lot,
            bundleOf(
                "bidStatus" to dashboardLot.bidStatus
            ),
            LotDetailsTrackingSource.FAVORITES
        )

        startActivity(intent)
    }

    internal fun showBidDetail(dashboardLot: DashboardLot) {
        // The instant-bidding choice is read from the header switch at click time, not when the
        // row was bound.
        viewModel.makeBid(
            dashboardLot,
            binding.header.isInstantBiddingEnabled,
            requireActivity()
        )
    }

    internal fun handleEvent(event: MyLotsViewModel.Event) {
        when (event) {
            is MyLotsViewModel.Event.DismissBadges -> EventBus.getDefault()
                .post(NotificationDismissedEvent)
            is MyLotsViewModel.Event.InvalidateAdapter -> adapter.notifyDataSetChanged()
            is MyLotsViewModel.Event.StartActivity -> startActivity(event.intent)
            MyLotsViewModel.Event.BidSuccess -> showMessage(
                MessageManager.MessageType.SUCCESS,
                getString(R.string.bid_placed)
            )
            is MyLotsViewModel.Event.Error -> showMessage(
                MessageManager.MessageType.ERROR,
                event.message.getString(resources)
            )
        }
    }

    internal fun handleNotifications(notifications: MyLotsNotification?) {
        binding.header.showNotification(notifications)
    }

    private fun openInstantBidInfo() {
        val dialog = SemiModalInfoDialogFragment.newInstance(
            title = Text.Resource(R.string.instant_bid),
            body = Text.Resource(R.string.instant_bid_description)
        )

        dialog.show(childFragmentManager, "instant_bid")
    }

    /**
     * The allItems flag is ignored; every call reloads the whole paged list.
     */
    override fun refreshData(allItems: Boolean) {
        adapter.refresh()
    }

    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    /**
     * MAIN thread mode lets the handler touch the adapter and lifecycle directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FavoriteEvent) {
        // Favorite changes that arrive while this screen is not resumed are held until the next
        // resume, so no list reload happens in the background.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            favoritesChanged = true
            return
        }

        adapter.refresh()
    }

    /**
     * Unlike favorite changes, a login event refreshes right away whatever the lifecycle state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        adapter.refresh()
    }
}
