/*
 * Shows one auction lot and lets the user bid on it, save it, share it and sign in. The activity
 * is started with either a lot model or a display ID, and that choice configures a
 * LotDetailViewModel through a factory. onCreate observes the view model's LiveData streams
 * (detail, event, favorite, additional info, cost breakdown, documents), and each stream feeds a
 * setup method that writes into the view binding. User actions go back to the view model, which
 * answers through the event stream; handleEvent turns those events into navigation, messages or
 * scrolling. While the screen is resumed, a coroutine redraws the closing-time label every second,
 * and recommended-lot fragments are added only once their containers scroll into view.
 */
package com.brideto.lotdetail

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.events.LotDetailsTrackingSource
import com.brideto.app.BVADefines
import com.brideto.app.FileDownloaderImpl
import com.brideto.app.openUri
import com.brideto.auction.api.AuctionGraphImpl
import com.brideto.auction.helper.ShareIntentProviderImpl
import com.brideto.auction.repository.AuctionAdditionalInfoRepositoryImpl
import com.brideto.auction.view.LotCellTimeFormatter
import com.brideto.auction.view.LotCellTimeFormatterImpl
import com.brideto.auctions.model.Auction
import com.brideto.biddetail.BidDetailActivity
import com.brideto.biddetail.helper.BidStarterImpl
import com.brideto.buyerscreening.model.ScreeningResult
import com.brideto.categories.CategoriesActivity
import com.brideto.categories.CategoryType
import com.brideto.createaccount.CompleteProfileActivity
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.ActivityLotDetailBinding
import com.brideto.enums.LotStatus
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.LinkUtils
import com.brideto.helpers.LocaleProviderImpl
import com.brideto.helpers.PriceHelper
import com.brideto.home.manager.RecentLotsManagerImpl
import com.brideto.login.LoginActivity
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.lotdetail.LotDetailViewModel.CostBreakdownState
import com.brideto.lotdetail.LotDetailViewModel.DocumentState
import com.brideto.lotdetail.api.LotDetailGraphImpl
import com.brideto.lotdetail.model.BidStatus
import com.brideto.lotdetail.model.BiddingStatus
import com.brideto.lotdetail.model.Lot
import com.brideto.lotdetail.model.LotDeliveryType
import com.brideto.lotdetail.model.LotDetail
import com.brideto.lotdetail.recommended.RecommendedLotsFragment
import com.brideto.lotdetail.repository.LotDetailRepositoryImpl
import com.brideto.lotdetail.view.applyCheckingStatus
import com.brideto.lotdetail.view.applyClosedStatus
import com.brideto.lotdetail.view.applyOpenStatus
import com.brideto.lotdetail.view.applyToOpenStatus
import com.brideto.lotdetail.view.createDocumentRow
import com.brideto.lotdetail.view.setupBidButton
import com.brideto.lotdetail.view.setupCostBreakdown
import com.brideto.lotdetail.view.setupDeposit
import com.brideto.lotdetail.view.setupSaleTerm
import com.brideto.lotdetail.view.setupSignedInState
import com.brideto.lots.repository.LotsPubSubImpl
import com.brideto.managers.MessageManager
import com.brideto.multicurrency.repository.MultiCurrencyRepositoryImpl
import com.brideto.multicurrency.utils.setUpLocalCurrency
import com.brideto.mybva.util.SessionClearerImpl
import com.brideto.mydetails.repository.AccountsRepository
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import com.brideto.mylots.manager.MyLotsManagerImpl
import com.brideto.notifications.NotificationPermissionHelperImpl
import com.brideto.preferences.LoginPreferences
import com.brideto.ui.BVACustomLinkMovementMethod
import com.brideto.ui.Text
import com.brideto.ui.setTextWithReadMore
import java.math.BigDecimal
import java.text.NumberFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LotDetailActivity : BaseActivity() {

    companion object {
        /**
         * Builds an intent that identifies the lot by display ID only. The tracking source is
         * stored as its enum name so the view model factory can turn it back with valueOf; passing
         * null leaves the extra out, and the view model then gets no tracking source.
         */
        fun newInstance(
            context: Context,
            displayId: String,
            lotDetailsTrackingSource: LotDetailsTrackingSource?
        ): Intent {
            return Intent(context, LotDetailActivity::class.java).apply {
                putExtra("lotDisplayId", displayId)
                if (lotDetailsTrackingSource != null) {
                    putExtra(
                        "lotDetailsTrackingSource",
                        lotDetailsTrackingSource.name
                    )
                }
            }
        }

        /**
         * Builds an intent that carries the full lot model under "lot". The extra bundle is merged
         * last, so any key in it named "lot" or "lotDetailsTrackingSource" overwrites the values
         * set just above.
         */
        fun newInstance(
            context: Context,
            lot: Lot,
            extras: Bundle? = null,
            lotDetailsTrackingSource: LotDetailsTrackingSource?
        ): Intent {
            return Intent(context, LotDetailActivity::class.java).apply {
                putExtra("lot", lot)
                if (lotDetailsTrackingSource != null) {
                    putExtra(
                        "lotDetailsTrackingSource",
                        lotDetailsTrackingSource.name
                    )
                }
                if (extras != null) {
                    putExtras(extras)
                }
            }
        }
    }

    /**
     * The factory lambda runs on the first access to viewModel, which is addObserver in onCreate.
     * That is where getSource throws if the intent holds neither a lot nor a display ID, so the
     * activity cannot start without a source.
     */
    private val viewModel by viewModels<LotDetailViewModel> {
        val graph = LotDetailGraphImpl()
        val repository = LotDetailRepositoryImpl(graph, LoginPreferences)
        val source = getSource()
        val infoRepository = AuctionAdditionalInfoRepositoryImpl(AuctionGraphImpl())
        val lotsRepository = LotsPubSubImpl
        val loginPreferences = LoginPreferences
        val myLotsManager = MyLotsManagerImpl
        val recentLotsManager = RecentLotsManagerImpl
        val bidManager = AnalyticsManagerImpl
        // accountsRepository is declared further down, but property initializers run during
        // construction, before this lambda runs, so it is already set here.
        val bidStarter = BidStarterImpl(repository, accountsRepository)
        // application is available here because the lambda only runs after the activity is
        // attached, never during construction.
        val fileDownloader = FileDownloaderImpl(application)
        val loginRepository = LoginRepositoryImpl.sharedInstance
        val accountRepository = AccountsRepositoryImpl
        // valueOf needs this extra to hold a LotDetailsTrackingSource name as written by
        // newInstance. Starts without one (checkout, widget) have no tracking source.
        val trackingEventSource =
            intent.getStringExtra("lotDetailsTrackingSource")?.let(LotDetailsTrackingSource::valueOf)
        LotDetailViewModelFactory(
            application,
            source,
            repository,
            infoRepository,
            lotsRepository,
            loginPreferences,
            myLotsManager,
            recentLotsManager,
            bidManager,
            bidStarter,
            fileDownloader,
            loginRepository,
            accountRepository,
            trackingEventSource
        )
    }
    /**
     * Stays null until onCreateOptionsMenu runs. LiveData callbacks can reach setupFavorite before
     * the menu exists, which is why every use of this field is a safe call.
     */
    private var favoriteMenuItem: MenuItem? = null
    /**
     * Remembers whether the user expanded the price breakdown. setupCostBreakdown collapses the
     * section only while this is false, so an expanded breakdown stays open when new breakdown
     * data arrives.
     */
    private var isCostBreakdownVisible: Boolean = false
    private lateinit var binding: ActivityLotDetailBinding
    private val accountsRepository: AccountsRepository = AccountsRepositoryImpl
    /**
     * Limits the carbon-section view event to one per activity instance, even though the scroll
     * listener checks that section on every scroll.
     */
    private var hasSeenCarbonEmissions = false

    private val multiCurrencyRepository: MultiCurrencyRepositoryImpl by lazy {
        MultiCurrencyRepositoryImpl
    }

    /**
     * Reads the current intent's extras. When fromBundle finds no usable source, error throws an
     * IllegalStateException with the message below.
     */
    private fun getSource(): LotSource {
        return LotSource.fromBundle(intent.extras) ?: error(
            "Cannot create activity without either an Lot model or display ID"
        )
    }

    /**
     * Registered as a property initializer, during construction, because the Activity Result API
     * requires registration before the activity reaches STARTED. Results from the bid screen go to
     * handleBidResult.
     */
    private val bidDetailActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleBidResult(result)
        }

    /**
     * Lazy because resources cannot be read until the activity is attached to a context.
     */
    private val timeFormatter: LotCellTimeFormatter by lazy {
        LotCellTimeFormatterImpl(resources, DateTimeHelper, true)
    }

    // region LIFECYCLE
    override fun onCreate(savedInstanceState: Bundle?) {
        enableTransitionAnimations()
        super.onCreate(savedInstanceState)
        // The view model receives this activity's lifecycle callbacks. onDestroy removes it again,
        // so a view model kept across recreation does not stay attached to a destroyed lifecycle.
        lifecycle.addObserver(viewModel)
        binding = ActivityLotDetailBinding.inflate(layoutInflater)

        // Each stream updates its own part of the layout, so one stream can change without
        // redrawing the others.
        viewModel.detail.observe(this, ::setupDetail)
        viewModel.event.observe(this, ::handleEvent)
        viewModel.favorite.observe(this, ::setupFavorite)
        viewModel.additionalInfo.observe(this, ::setupAdditionalInfo)
        viewModel.costBreakdown.observe(this, this::setupCostBreakdown)
        viewModel.documents.observe(this, ::setupDocuments)

        // repeatOnLifecycle starts refreshLotTimer each time the activity reaches RESUMED and
        // cancels it when the activity pauses, so the countdown only ticks while the screen is in
        // front.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                refreshLotTimer()
            }
        }

        setContentView(binding.root)
        setSupportActionBar(binding.toolbarInclude.toolbar)
        showBackButton()
        setupUI()
    }

    /**
     * Removes the observer added in onCreate, after super has delivered the final lifecycle
     * callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
    }

    /**
     * Called when connectivity returns; reloading lets data that failed offline fill in.
     */
    override fun onNetworkConnected() {
        viewModel.refresh()
    }

    /**
     * Handles a new lot for an activity that already exists. setIntent makes later reads of intent
     * see the new extras. If the new extras hold no source, the current lot stays on screen and
     * the scroll position is kept. The view model already exists, so its factory and tracking
     * source are not rebuilt here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        LotSource.fromBundle(intent.extras)?.let {
            viewModel.setSource(it)
            scrollToTop()
        }
    }
    // endregion

    // region MENU
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_lot_detail, menu)
        // The favourite item stays disabled until setupFavorite has applied real state, which
        // stops a toggle before the favourite status is known.
        favoriteMenuItem = menu.findItem(R.id.menu_lot_detail_favourite).apply {
            isEnabled = false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Applies the favourite state again whenever the menu is prepared. An unset value counts
        // as not favourite.
        setupFavorite(viewModel.favorite.value ?: false)
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is consumed here and handed to the view model. Share and favourite fall through and
        // return the value from super.
        when (item.itemId) {
            android.R.id.home -> {
                viewModel.goBack()
                return true
            }

            R.id.menu_item_share -> shareLot()

            R.id.menu_lot_detail_favourite -> viewModel.toggleFavorite()
        }
        return super.onOptionsItemSelected(item)
    }
    // endregion

    // region LAYOUT
    private fun setupUI() {
        // Runs on every scroll change. getHitRect puts the scroll view's bounds into scrollBounds.
        // getLocalVisibleRect then overwrites that rect with the child's visible part and returns
        // true if any part of the child is on screen.
        binding.scrollViewLotDetail.setOnScrollChangeListener { _, _, _, _, _ ->
            val scrollBounds = Rect()
            binding.scrollViewLotDetail.getHitRect(scrollBounds)
            if (binding.recommendedLotsContainer.getLocalVisibleRect(scrollBounds)) {
                // Called on every scroll while the container is visible; the guard in
                // setupRecommendedLots makes sure each fragment is added only once.
                setupRecommendedLots(
                    RecommendedLotsFragment.Category.BY_CATEGORY,
                    binding.recommendedLotsContainer
                )
                // The same-auction list is added only when the lot belongs to an auction.
                if (!viewModel.isAuctionEmpty()) {
                    setupRecommendedLots(
                        RecommendedLotsFragment.Category.BY_AUCTION,
                        binding.recommendedAuctionLotsContainer
                    )
                }
                setupRecommendedLots(
                    RecommendedLotsFragment.Category.BY_COMPANY,
                    binding.recommendedSellerLotsContainer
                )
                setupRecommendedLots(
                    RecommendedLotsFragment.Category.BY_LOCATION,
                    binding.sameLocationLotsContainer
                )
            }

            // setUpCarbonEmissions logs the view event only the first time the section is seen.
            if (binding.carbonEmissionsWrapper.getLocalVisibleRect(scrollBounds)) {
                setUpCarbonEmissions()
            }
        }

        binding.swipeView.apply {
            setOnRefreshListener { viewModel.refresh() }
            setColorSchemeResources(R.color.color_background_brand_primary_obvious_default)
        }

        // The status row starts hidden and stays hidden until the status helpers decide to show
        // it.
        binding.layoutLotStatus.visibility = LinearLayout.GONE

        // The withdrawal notice contains HTML links, and this movement method is what makes them
        // clickable.
        binding.textViewWithdrawal.movementMethod = BVACustomLinkMovementMethod(this)
        LinkUtils.setHtml(binding.textViewWithdrawal, getString(R.string.lot_detail_withdrawal), false)

        binding.auctionInfoButton.apply {
            // Auction presence is checked once, when the screen is set up, not on each detail
            // update.
            visibility = if (!viewModel.isAuctionEmpty()) View.VISIBLE else View.GONE
            setOnClickListener {
                viewModel.openAuctionInfo()
                analyticsManager.logEvent(BasicEvent("lot_auctioninformation_open"))
            }
        }

        binding.auctionInfoSeparator.separator.apply {
            visibility = if (!viewModel.isAuctionEmpty()) View.VISIBLE else View.GONE
        }

        // Tapping the price starts a bid with true; the bid button below passes false.
        binding.textViewLotPriceToBidInteger.setOnClickListener {
            viewModel.makeBid(true)
        }

        binding.buttonBid.setOnClickListener {
            viewModel.makeBid(false)
            analyticsManager.logEvent(BasicEvent("lot_bid_check"))
        }

        binding.buttonSaveForLater.setOnClickListener {
            viewModel.toggleFavorite()
            analyticsManager.logEvent(BasicEvent("lot_button_save"))
        }

        // Ends the current user session before switching to a company account
        val endSession: suspend () -> Unit = {
            SessionClearerImpl.newInstance(this).endUserSession()
        }

        val loginAction: () -> Unit = {
            startActivity(LoginActivity.newInstance(this, autoStartSignIn = true))
            analyticsManager.logEvent(BasicEvent("lot_login"))
        }

        // The coroutine lets the suspending endSession finish before login opens, so the company
        // sign-in starts without the current session.
        binding.signInAsCompanyButton.setOnClickListener {
            lifecycleScope.launch {
                endSession()
                loginAction()
            }
        }

        binding.logInButton.setOnClickListener {
            loginAction()
        }

        // Opens the same login screen as loginAction, with true as the second argument.
        val registerAction: () -> Unit = {
            startActivity(LoginActivity.newInstance(this, true))
            analyticsManager.logEvent(BasicEvent("lot_register"))
        }

        // Same order as the company sign-in: end the session first, then open registration.
        binding.createCompanyAccountButton.setOnClickListener {
            lifecycleScope.launch {
                endSession()
                registerAction()
            }
        }

        binding.registerButton.setOnClickListener {
            registerAction()
        }

        binding.textViewShowBreakdown.setOnClickListener {
            toggleCostBreakdown()
        }

        // The breakdown starts collapsed, which matches isCostBreakdownVisible starting as false.
        binding.costBreakdown.layoutBidBreakdown.visibility = LinearLayout.GONE

        binding.profileVerificationRequiredBanner.setOnClickListener {
            startActivity(CompleteProfileActivity.newInstance(this))
        }

        // The highlight word is put into the hint template, and replace then wraps every
        // occurrence of it in bold tags. Any other place in the template where the same word
        // appears gets bolded too.
        val carbonHighlightText = getString(R.string.carbon_emissions_hint_highlight)
        LinkUtils.setHtml(
            binding.carbonEmissions.carbonEmissionsHint,
            getString(R.string.carbon_emissions_hint, carbonHighlightText)
                .replace(
                    carbonHighlightText,
                    "<b>$carbonHighlightText</b>"
                ),
            false
        )
        // The link callback logs an analytics event each time the user opens the carbon
        // calculation link.
        binding.carbonEmissions.carbonCalculationLink.movementMethod =
            BVACustomLinkMovementMethod(
                this,
                onLinkClicked = {
                    analyticsManager.logEvent(BasicEvent("LotDetailsPage_CO2_Section_Click"))
                })
        LinkUtils.setHtml(
            binding.carbonEmissions.carbonCalculationLink,
            getString(
                R.string.carbon_emissions_explanation
            ), true
        )

        // Does nothing when the lot is not loaded yet or has no second-level category.
        binding.viewSimilarLotsButton.setOnClickListener {
            viewModel.detail.value?.lot?.categoryLevel2?.let {
                val intent = CategoriesActivity.newIntent(
                    this,
                    it,
                    CategoryType.SubLevel,
                )
                startActivity(intent)
            }
        }

        binding.contactSupportButton.setOnClickListener {
            val customTabActivityHelper = CustomTabActivityHelperImpl()
            customTabActivityHelper.openCustomTab(
                this,
                BVADefines.screeningContactUrl(this)
            )
        }

        binding.inAppBlock.placeholderId = "lot_detail_banner"
    }

    /**
     * Stops the pull-to-refresh spinner on every detail update. A null detail makes the content
     * INVISIBLE, which keeps its layout space.
     */
    private fun setupDetail(detail: LotDetail?) {
        setupLot(detail?.screeningResult, detail?.lot, detail?.bidStatus)
        setupAuction(detail?.auction)
        setupDeliveryType(detail?.deliveryType)

        binding.swipeView.apply {
            isRefreshing = false
            visibility = if (detail == null) View.INVISIBLE else View.VISIBLE
        }
    }

    private fun setUpCarbonEmissions() {
        if (!hasSeenCarbonEmissions) {
            analyticsManager.logEvent(BasicEvent("LotDetailsPage_CO2_Section_View"))
        }
        hasSeenCarbonEmissions = true
    }

    /**
     * A null lot hides only the follower count and returns early; every other view keeps what it
     * showed before.
     */
    private fun setupLot(
        screeningResult: ScreeningResult?,
        lot: Lot?,
        bidStatus: BidStatus?
    ) {
        if (lot == null) {
            binding.followCountTextView.visibility = View.INVISIBLE
            return
        }

        setupLotTimer(lot)
        binding.textViewLotTitle.setText(lot.title)
        binding.textViewLotPriceToBidInteger.text =
            PriceHelper.getFormattedIntegerCurrency(lot.nextBidAmount, lot.currencyCode)

        // Without a follower count, the view is hidden but keeps its space (INVISIBLE).
        lot.followersCount?.let {
            with(binding.followCountTextView) {
                text = it.toString()
                visibility = View.VISIBLE
            }
        } ?: run {
            binding.followCountTextView.visibility = View.INVISIBLE
        }

        binding.textViewWithdrawal.visibility = if (lot.isNoRightsOfWithdrawal) {
            View.VISIBLE
        } else View.GONE

        binding.loadingAndErrorLayoutAtLotDetail.visibility = View.GONE

        binding.carbonEmissionsWrapper.visibility =
            if (lot.lcaValue != null) View.VISIBLE else View.GONE

        // Zero is only a fallback so formatting never sees null; the section is already hidden in
        // that case. With at most two fraction digits, 3.14159 is shown as "3.14" in an English
        // locale.
        val carbonEmissionsValue = lot.lcaValue ?: BigDecimal.valueOf(0L)
        val carbonEmissionsDecimalFormat = NumberFormat
            .getInstance(LocaleProviderImpl.getDeviceLocale())
            .apply {
                this.maximumFractionDigits = 2
            }

        binding.carbonEmissions.carbonEmissionsValue.text =
            getString(
                R.string.carbon_emissions_format,
                carbonEmissionsDecimalFormat.format(carbonEmissionsValue)
            )

        // A user counts as bidding only when outbid or highest bidder; any other status, or null,
        // counts as not bidding.
        val isUserBidding = bidStatus == BidStatus.OUTBID || bidStatus == BidStatus.HIGHEST
        val isUserHighestBidder = bidStatus == BidStatus.HIGHEST
        // Chooses which status layout to apply from the lot's timing. Only the OPEN branch also
        // sets up deposit info.
        val timeState = AuctionAndLotHelper.getTimeState(lot)
        when (timeState) {
            LotStatus.TO_OPEN -> binding.applyToOpenStatus()

            LotStatus.OPEN -> {
                binding.applyOpenStatus(
                    lot.platform,
                    screeningResult,
                    isUserBidding,
                    isUserHighestBidder,
                    lot.bidCount == 0
                )
                binding.setupDeposit(lot.depositInfo, lot.nextBidAmount, lot.currencyCode)
            }

            LotStatus.CHECKING -> {
                binding.applyCheckingStatus(isUserBidding)
            }

            LotStatus.CLOSED -> {
                binding.applyClosedStatus(
                    isUserBidding,
                    isUserHighestBidder,
                    lot.assignedExplicitly,
                    lot.reserve
                )
            }
        }

        // A non-null bidStatus is passed as the first flag, together with whether the user's
        // profile is complete.
        binding.setupBidButton(
            bidStatus != null,
            isUserBidding,
            isUserHighestBidder,
            accountsRepository.isUserProfileFilled()
        )
        binding.setupSaleTerm(
            timeState,
            bidStatus,
            lot,
            supportFragmentManager
        )

        // Shows the next bid converted to the user's local currency, using the lot's own currency
        // as the base.
        binding.nextBidLocalAmount.setUpLocalCurrency(
            multiCurrencyRepository,
            lot.currencyCode,
            lot.nextBidAmount,
            supportFragmentManager
        )

        binding.setupSignedInState(
            viewModel.signedIn,
            timeState,
            lot.b2bRestricted
        )
    }

    /**
     * Only ever hides the delivery label. setupDetail calls setupDeliveryType right after this,
     * and that method sets the same view's visibility again.
     */
    private fun setupAuction(auction: Auction?) {
        if (auction == null) {
            binding.textViewHomeDelivery.visibility = View.INVISIBLE
        }
    }

    /**
     * Each known delivery type sets a left-hand icon and its label text and shows the view. A null
     * or any other type hides the label completely (GONE).
     */
    private fun setupDeliveryType(deliveryType: LotDeliveryType?) {
        when (deliveryType) {
            LotDeliveryType.HOME_DELIVERY -> {
                with(binding.textViewHomeDelivery) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_home_delivery,
                        0,
                        0,
                        0
                    )
                    text = Text.Resource(R.string.delivery_type_home_delivery).getString(resources)
                    visibility = View.VISIBLE
                }
            }

            LotDeliveryType.PICKUP_ONLY -> {
                with(binding.textViewHomeDelivery) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_pickup_only,
                        0,
                        0,
                        0
                    )
                    text = Text.Resource(R.string.delivery_type_pickup).getString(resources)
                    visibility = View.VISIBLE
                }
            }

            LotDeliveryType.BY_APPOINTMENT -> {
                with(binding.textViewHomeDelivery) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_by_appointment,
                        0,
                        0,
                        0
                    )
                    text = Text.Resource(R.string.delivery_type_by_appointment)
                        .getString(resources)
                    visibility = View.VISIBLE
                }
            }

            LotDeliveryType.BY_SCHEDULE -> {
                with(binding.textViewHomeDelivery) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_by_schedule,
                        0,
                        0,
                        0
                    )
                    text = Text.Resource(R.string.delivery_type_by_schedule).getString(resources)
                    visibility = View.VISIBLE
                }
            }

            else -> binding.textViewHomeDelivery.visibility = View.GONE
        }
    }

    /**
     * Updates three places at once: the menu item, the tint of the follower count, and the save
     * button.
     */
    private fun setupFavorite(favorite: Boolean) {
        if (favorite) {
            with(favoriteMenuItem) {
                this?.setTitle(R.string.lot_detail_menu_favourite_set)
                this?.setIcon(R.drawable.ic_menu_heart_active)
            }

            binding.followCountTextView.apply {
                val color =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.color_icon_brand_secondary_default
                    )
                setTextColor(color)
                TextViewCompat.setCompoundDrawableTintList(this, color)
            }

            binding.buttonSaveForLater.apply {
                icon = AppCompatResources.getDrawable(this@LotDetailActivity, R.drawable.ic_heart_small)
                setText(R.string.lot_detail_saved)
            }
        } else {
            with(favoriteMenuItem) {
                this?.setTitle(R.string.lot_detail_menu_favourite_remove)
                this?.setIcon(R.drawable.ic_menu_heart_inactive)
            }

            binding.followCountTextView.apply {
                val color =
                    ContextCompat.getColorStateList(context, R.color.color_icon_neutral_default)
                setTextColor(color)
                TextViewCompat.setCompoundDrawableTintList(this, color)
            }

            binding.buttonSaveForLater.apply {
                icon = AppCompatResources.getDrawable(this@LotDetailActivity, R.drawable.ic_menu_heart_inactive)
                setText(R.string.lot_detail_save_for_later)
            }
        }

        // The first call here enables the item that onCreateOptionsMenu disabled. It stays visible
        // until detail data reports the lot as CLOSED, including while no detail has loaded yet.
        favoriteMenuItem?.isEnabled = true
        favoriteMenuItem?.isVisible = viewModel.detail.value?.lot?.status != BiddingStatus.CLOSED
    }

    private fun setupAdditionalInfo(info: String?) {
        if (info != null) {
            // Turns each "<br />" line break into a newline before the text goes to a plain text
            // view.
            val cleanInfo = info.replace("<br />", "\n").trim()
            // The text is cut after 8 lines. The read-more action opens a dialog with the full
            // text.
            binding.attentionPleaseText.setTextWithReadMore(
                Text.Raw(cleanInfo),
                maxLines = 8
            ) {
                SemiModalInfoDialogFragment.newInstance(
                    Text.Resource(R.string.attention_please),
                    Text.Raw(it)
                )
                    .show(supportFragmentManager, "additional_indo")
            }

            binding.attentionPleaseContainer.visibility = View.VISIBLE
        } else {
            binding.attentionPleaseContainer.visibility = View.GONE
        }
    }

    /**
     * A Downloading state only changes the icon on the row whose tag equals that document, then
     * returns. Any other state is handled as Loaded, and the list is rebuilt from scratch.
     */
    private fun setupDocuments(documentState: DocumentState) {
        if (documentState is DocumentState.Downloading) {
            val downloadingView =
                binding.documentList.findViewWithTag<TextView>(documentState.document)
            downloadingView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_downloading,
                0,
                0,
                0
            )
            return
        }

        val loadedDocumentState = documentState as DocumentState.Loaded
        if (loadedDocumentState.documents.isNullOrEmpty()) {
            binding.documentsSection.visibility = View.GONE
        } else {
            // Clears the old rows first so that repeated Loaded states do not add the same
            // documents twice.
            binding.documentList.removeAllViews()
            for (document in loadedDocumentState.documents) {
                binding.documentList.addView(
                    createDocumentRow(layoutInflater, document) {
                        viewModel.downloadDocument(it)
                    }
                )
            }

            binding.documentsSection.visibility = View.VISIBLE
        }
    }

    /**
     * A null state hides every cost view, including the expanded breakdown.
     */
    private fun setupCostBreakdown(breakdownState: CostBreakdownState?) {
        if (breakdownState == null) {
            binding.textViewShowBreakdown.visibility = View.GONE
            binding.textViewExtraCosts.visibility = View.GONE
            binding.totalCostLocalAmount.visibility = View.GONE
            binding.costBreakdown.layoutBidBreakdown.visibility = View.GONE
            return
        }

        binding.costBreakdown.setupCostBreakdown(
            breakdownState.bidAmount,
            breakdownState.costBreakdown,
            breakdownState.breakdownType,
            breakdownState.isBusinessAccount,
            breakdownState.isMarginLot
        )

        // Business accounts see the subtotal as the headline total, and everyone else sees the
        // full total. The local-currency line below always converts the full total.
        val lotPriceTotal = if (breakdownState.isBusinessAccount) {
            breakdownState.costBreakdown.subtotal
        } else {
            breakdownState.costBreakdown.total
        }
        val formattedPrice = PriceHelper.getFormattedCurrency(
            lotPriceTotal,
            breakdownState.costBreakdown.currency
        )
        binding.textViewExtraCosts.text = String.format(
            "%s %s",
            getString(R.string.lot_detail_price_total),
            formattedPrice
        )

        binding.totalCostLocalAmount.setUpLocalCurrency(
            multiCurrencyRepository,
            breakdownState.costBreakdown.currency,
            breakdownState.costBreakdown.total,
            supportFragmentManager
        )

        // Keeps the user's expanded view when new data arrives; only a collapsed section is reset
        // to its collapsed look.
        if (!isCostBreakdownVisible) {
            binding.textViewShowBreakdown.visibility = View.VISIBLE
            hideCostBreakdown()
        }
    }

    /**
     * The formatter returns both the text and the colour resource. The same colour tints the icon,
     * which shows a clock while the lot is open and the closed icon otherwise.
     */
    private fun setupLotTimer(lot: Lot?) {
        if (lot == null) return

        val timeLabel = timeFormatter.format(lot)
        with(binding.textViewClosingTime) {
            text = timeLabel.text
            setTextColor(ContextCompat.getColor(this@LotDetailActivity, timeLabel.colorResource))
            setCompoundDrawablesWithIntrinsicBounds(
                if (lot.isOpen) R.drawable.ic_clock_lot_cell else R.drawable.ic_lot_closed,
                0, 0, 0
            )
            TextViewCompat.setCompoundDrawableTintList(
                this, ContextCompat.getColorStateList(this@LotDetailActivity, timeLabel.colorResource)
            )
        }
    }

    private fun setupRecommendedLots(
        type: RecommendedLotsFragment.Category,
        container: FragmentContainerView
    ) {
        // Skips the work when the activity is finishing or the container already holds a fragment.
        // This is what makes repeated calls from the scroll listener harmless.
        if (isFinishing || container.getFragment<Fragment?>() != null) return

        val fragment = RecommendedLotsFragment.newInstance(type)
        // Each fragment gets a tag based on its category. The analytics event below is logged once
        // for each fragment actually added.
        supportFragmentManager.beginTransaction()
            .add(container.id, fragment, "recommended_lots_${type.name}")
            .commit()
        analyticsManager.logEvent(BasicEvent("lot_detail_scrolled_to_recommended"))
    }

    // endregion

    // region EVENTS
    private fun handleEvent(event: LotDetailViewModel.Event) {
        when (event) {
            is LotDetailViewModel.Event.StartActivity -> {
                startActivity(event.intent)
            }

            is LotDetailViewModel.Event.StartBidDetail -> {
                // These views become shared elements with the transition names "bidAmount",
                // "lotTitle" and "toolbar". The status bar and navigation bar backgrounds are
                // added under their own transition names when the window has them.
                val bidTitle = binding.textViewLotPriceToBidInteger
                val title = binding.textViewLotTitle
                val toolbar = binding.toolbarInclude.toolbar

                val pairs = mutableListOf<Pair<View, String>>(
                    Pair<View, String>(bidTitle, "bidAmount"),
                    Pair<View, String>(title, "lotTitle"),
                    Pair<View, String>(toolbar, "toolbar")
                )

                val statusBar = findViewById<View>(android.R.id.statusBarBackground)
                statusBar?.let {
                    pairs.add(Pair(it, it.transitionName))
                }

                val navBar = findViewById<View>(android.R.id.navigationBarBackground)
                navBar?.let {
                    pairs.add(Pair(it, it.transitionName))
                }

                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this, *pairs.toTypedArray()
                )
                // Launching through the registered launcher routes the bid screen's result to
                // handleBidResult.
                bidDetailActivity.launch(event.intent, options)
            }

            LotDetailViewModel.Event.Finish -> finish()

            is LotDetailViewModel.Event.Error -> showMessage(
                MessageManager.MessageType.ERROR,
                event.message.getString(resources)
            )

            // Smoothly scrolls the content back to the top.
            LotDetailViewModel.Event.ResetScroll -> scrollToTop()

            is LotDetailViewModel.Event.OpenUri -> openUri(event.uri)
        }
    }

    /**
     * After a successful bid, the lot is marked as a favourite and notification permission is
     * checked. On error, the screen shows the returned message, or a general message if none was
     * sent. Other result codes, such as a cancel, are ignored.
     */
    private fun handleBidResult(result: ActivityResult) {
        when (result.resultCode) {
            BidDetailActivity.RESULT_SUCCESS -> {
                viewModel.setFavorite(true)
                NotificationPermissionHelperImpl.checkNotificationPermissions()
            }

            BidDetailActivity.RESULT_ERROR -> showMessage(
                MessageManager.MessageType.ERROR,
                result.data?.getStringExtra("error_message")
                    ?: getString(R.string.notification_error_general_msg)
            )
        }
    }

    // endregion

    // region OTHER
    private suspend fun refreshLotTimer() {
        delay(1000)
        while (true) {
            val lot = viewModel.detail.value?.lot
            setupLotTimer(lot)
            delay(1000)
        }
    }

    /**
     * Does nothing until a lot has loaded.
     */
    private fun shareLot() {
        viewModel.detail.value?.lot?.let { lot ->
            val intent = ShareIntentProviderImpl(this).createShareIntent(lot)
            startActivity(intent)
            analyticsManager.logEvent(BasicEvent("lot_topbar_share"))
        }
    }

    private fun scrollToTop() {
        binding.scrollViewLotDetail.smoothScrollTo(0, 0)
    }

    /**
     * Flips the stored flag first, so that later setupCostBreakdown calls know whether to keep the
     * section expanded.
     */
    private fun toggleCostBreakdown() {
        isCostBreakdownVisible = !isCostBreakdownVisible

        if (isCostBreakdownVisible) {
            showCostBreakdown()
        } else {
            hideCostBreakdown()
        }
    }

    private fun showCostBreakdown() {
        // INVISIBLE rather than GONE keeps the total line's space, so the layout does not jump
        // when the breakdown opens.
        binding.textViewExtraCosts.visibility = View.INVISIBLE
        binding.costBreakdown.layoutBidBreakdown.visibility = View.VISIBLE

        binding.textViewShowBreakdown.setText(R.string.lot_detail_hide_price_breakdown)
        binding.textViewShowBreakdown.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_chevron_up,
            0
        )
    }

    private fun hideCostBreakdown() {
        binding.textViewExtraCosts.visibility = View.VISIBLE
        binding.costBreakdown.layoutBidBreakdown.visibility = View.GONE

        binding.textViewShowBreakdown.setText(R.string.lot_detail_show_price_breakdown)
        binding.textViewShowBreakdown.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_chevron_down,
            0
        )
    }
    // endregion
}
