/*
 * Hosts the home tab of the bottom navigation: it builds a HomeViewModel from concrete
 * repositories, attaches a SearchViewHandler to the floating search view, and forwards the view
 * model's events to navigation or search. The splash screen stays up while isStartingUp or the
 * application's own startup flag is true. Once the application has started, either at once in
 * onCreate or later on AppStartupCompleteEvent, the activity builds the home blocks and syncs
 * remote config. Only after a non-blocked sync does it finish startup and process the launch
 * intent as a deep link.
 */
package com.brideto.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.brideto.BVAApplication
import com.brideto.BuildConfig
import com.brideto.R
import com.brideto.activities.BottomNavigationActivity
import com.brideto.analytics.PushManager
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.screens.BasicScreenView
import com.brideto.auctions.api.AuctionsGraphImpl
import com.brideto.auctions.pagingsource.FutureAuctionsPagingSourceConfig
import com.brideto.auctions.repository.AuctionsRepositoryImpl
import com.brideto.biddetail.helper.BidStarterImpl
import com.brideto.databinding.ActivityHomeBinding
import com.brideto.events.AppStartupCompleteEvent
import com.brideto.events.PreferredCurrencyUpdated
import com.brideto.fcm.FCMHelper
import com.brideto.fragments.AppUpdateDialogFragment
import com.brideto.home.HomeViewModel.Event
import com.brideto.home.api.DatoApi
import com.brideto.home.api.StaticBvaApiConfig
import com.brideto.home.api.StatisticsApi
import com.brideto.home.builder.HomeScreenBuilder
import com.brideto.home.pagingsource.ClosingSoonAuctionsPagingSourceConfig
import com.brideto.home.repository.HomeDatoRepositoryImpl
import com.brideto.home.repository.HomeRepositoryImpl
import com.brideto.home.repository.StatisticsRepositoryImpl
import com.brideto.login.LoginActivity
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.lotdetail.api.LotDetailGraphImpl
import com.brideto.lotdetail.repository.LotDetailRepositoryImpl
import com.brideto.lots.sort.LotSortOption
import com.brideto.managers.DeepLinkManager
import com.brideto.managers.DeepLinkManagerImpl
import com.brideto.managers.RemoteConfigManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import com.brideto.mylots.api.MyLotsGraphImpl
import com.brideto.mylots.model.MyLotsCategory
import com.brideto.mylots.repository.MyLotsRepositoryImpl
import com.brideto.paging.ApolloApiConfigLite
import com.brideto.preferences.LoginPreferences
import com.brideto.search.SearchSubscriptionsActivity
import com.brideto.search.api.SearchApi
import com.brideto.search.repository.SearchHistoryRepositoryImpl
import com.brideto.search.repository.SearchSubscriptionsLocalRepository
import com.brideto.search.repository.SearchSuggestionsRepositoryImpl
import com.brideto.search.searchview.SearchSuggestionBase
import com.brideto.search.searchview.SearchViewHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BottomNavigationActivity() {

    /**
     * Created on first use; getContentView hands its root to the base activity, and onCreate reads
     * it for the search view.
     */
    private val binding by lazy { ActivityHomeBinding.inflate(layoutInflater) }

    private val viewModel: HomeViewModel by viewModels {
        // One config instance is shared by both auction repositories below, which differ only in
        // their paging source config.
        val apiConfig = ApolloApiConfigLite(24, 4)

        // The factory lambda runs on the first viewModel access, which is in onCreate after
        // super.onCreate, so reading resources for the my-lots config works there.
        HomeViewModelFactory(
            BVAApplication.application,
            HomeRepositoryImpl(RemoteConfigManagerImpl),
            LoginRepositoryImpl.sharedInstance,
            AuctionsRepositoryImpl(
                apiConfig = apiConfig,
                auctionsGraph = AuctionsGraphImpl(),
                pagingConfigFactory = { ClosingSoonAuctionsPagingSourceConfig },
            ),
            AuctionsRepositoryImpl(
                apiConfig = apiConfig,
                auctionsGraph = AuctionsGraphImpl(),
                pagingConfigFactory = { FutureAuctionsPagingSourceConfig },
            ),
            MyLotsRepositoryImpl(
                category = MyLotsCategory.FAVORITES,
                sortOption = LotSortOption.ClosingTime(true),
                graph = MyLotsGraphImpl(),
                apiConfig = StaticBvaApiConfig(resources.getInteger(R.integer.home_my_lots)),
            ),
            StatisticsRepositoryImpl(StatisticsApi.create()),
            HomeDatoRepositoryImpl(DatoApi.create()),
            loginPreferences,
            BidStarterImpl(
                lotDetailRepository = LotDetailRepositoryImpl(LotDetailGraphImpl(), LoginPreferences),
                accountRepository = AccountsRepositoryImpl,
            ),
        )
    }

    private val searchViewHandler by lazy {
        // Lazy so that construction waits until onCreate; searchViewListener is declared further
        // down and is only assigned once this block actually runs.
        SearchViewHandler(
            lifecycleScope = lifecycleScope,
            layoutInflater = layoutInflater,
            searchView = binding.floatingSearchView,
            suggestionsRepository = SearchSuggestionsRepositoryImpl(SearchApi.create()),
            subscriptionsRepository = SearchSubscriptionsLocalRepository(
                PreferenceManager.getDefaultSharedPreferences(this),
            ),
            historyRepository = SearchHistoryRepositoryImpl,
        ).apply {
            // Search callbacks go through this one listener object, which routes them to
            // analytics, startSearch and viewSearchSubscriptions.
            listener = searchViewListener
        }
    }

    private val deepLinkManager: DeepLinkManager by lazy {
        // Lazy so that the activity, analyticsManager and startActivity are usable when the
        // manager is built. Deep links are launched through the supplied lambda.
        DeepLinkManagerImpl(
            { startActivity(it) },
            this,
            PushManager,
            analyticsManager,
        )
    }

    /**
     * Read by the splash keep-on-screen condition; set to false either in completeStartup or when
     * the config sync is blocked, so the splash never outlives the sync result.
     */
    private var isStartingUp = true

    private val subscriptionsActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Subscriptions are refreshed whatever the result, since they may have been edited
            // before the user backed out.
            searchViewHandler.refreshSubscriptions()
            if (it.resultCode == Activity.RESULT_OK) {
                // A returned "query" extra starts a search with true as the second argument,
                // unlike typed or event-driven searches, which pass false.
                it.data?.getStringExtra("query")?.let { query ->
                    startSearch(query, true)
                }
            }
        }

    private val loginActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // After a successful login this calls viewSearchSubscriptions again, which now sees a
            // signed-in user and opens the subscriptions screen.
            if (it.resultCode == LoginActivity.LOGIN_OK_RESULT_CODE) {
                viewSearchSubscriptions()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Handle the splash screen transition.
        installSplashScreen().setKeepOnScreenCondition {
            // Polled by the splash screen; it stays up until both this activity and the
            // application report that startup is over.
            return@setKeepOnScreenCondition isStartingUp || BVAApplication.application.isAppStartingUp()
        }

        super.onCreate(savedInstanceState)

        // View model events are delivered only while this activity is at least started, and each
        // one is dispatched through handleEvent.
        viewModel.events.observe(this, this::handleEvent)

        binding.floatingSearchView.apply {
            // Force the lazy handler to be created so it attaches to the search view
            searchViewHandler.hashCode()
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    analyticsManager.logEvent(BasicEvent("homepage_topbar_search_input"))
                }
            }
            setOnHomeActionClickListener {
                clearQuery()
            }
            setOnSelectedCurrencyClickListener {
                this@HomeActivity.showAllAvailableCurrencies(
                    this@HomeActivity,
                    supportFragmentManager,
                    lifecycleScope,
                )
            }
        }

        // While the application is still starting up, this work waits for AppStartupCompleteEvent,
        // which runs the same two calls.
        if (!BVAApplication.application.isAppStartingUp()) {
            buildHomeScreen()
            syncRemoteConfig()
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing focus on pause keeps the search panel from still being open when the user
        // returns.
        binding.floatingSearchView.clearSearchFocus()
    }

    override fun onResume() {
        super.onResume()

        analyticsManager.logScreenView(BasicScreenView("Home Page"))
        // The preferred currency may have changed on another screen, so it is reapplied each time
        // the activity resumes.
        binding.floatingSearchView.setPreferredCurrency(multiCurrencyRepository.preferredCurrency)

        viewModel.refreshVerificationStatus()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent means isSelfIntent and a later syncRemoteConfig read this
        // intent, not the launch one.
        this.intent = intent
        // Tab switches and intents from newInstance are plain navigation, so only other intents go
        // to the deep link manager.
        if (!isSwitchTabIntent() && !isSelfIntent()) {
            deepLinkManager.process(intent)
        }
    }

    override fun getContentView(): ContentView = ContentView.Binding(binding.root)

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun getBottomBar(): BottomNavigationView = binding.bottomLayout.bottomNavigation

    override fun getNavigationMenuItemId(): Int = R.id.bottomBarItemHome

    override fun tabReselected() {
        // Reselecting the home tab scrolls the content back to the top.
        binding.scrollView.smoothScrollTo(0, 0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AppStartupCompleteEvent) {
        buildHomeScreen()
        syncRemoteConfig()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: PreferredCurrencyUpdated?) {
        // A null event or a null currency leaves the search view unchanged.
        event?.selectedCurrency?.let {
            binding.floatingSearchView.setPreferredCurrency(it)
        }
    }

    private val searchViewListener = object : SearchViewHandler.Listener {
        override fun onResultClick(suggestion: SearchSuggestionBase.SuggestionType) {
            suggestion.open(this@HomeActivity)
        }

        override fun onQuerySubmit(query: String) {
            // Blank or whitespace-only queries are dropped without logging or searching.
            if (query.isNotBlank()) {
                analyticsManager.logEvent(
                    BasicEvent("homepage_topbar_search", mapOf("search_string" to query)),
                )
                startSearch(query, false)
            }
        }

        override fun onQueryChange() {
        }

        override fun onSubscriptionsClick() {
            viewSearchSubscriptions()
        }
    }

    private fun buildHomeScreen() {
        val builder = HomeScreenBuilder(supportFragmentManager, R.id.fragment_container)
        // Blocks are added in the order of the build-time homepage config before build is called.
        BuildConfig.HOMEPAGE_CONFIG.forEach { block ->
            builder.addBlock(block)
        }
        builder.build()
    }

    private fun isSelfIntent(): Boolean {
        val className = intent.component?.className
        // True only when the intent targets this activity's class and carries selfIntent=true. For
        // example, newInstance(this) gives true, while an external link to HomeActivity without
        // the extra gives false.
        return if (className == newInstance(this).component?.className) {
            intent.extras?.getBoolean("selfIntent", false) ?: false
        } else {
            false
        }
    }

    private fun syncRemoteConfig() {
        RemoteConfigManagerImpl.syncConfig { result ->
            if (result is RemoteConfigManager.SyncResult.Blocked) {
                showForceUpdateMessage()
                isStartingUp = false
            } else {
                // Startup is completed before the deep link is processed, so notification setup
                // runs even when the intent carries no link.
                completeStartup()
                deepLinkManager.process(intent)
            }
        }
    }

    /**
     * Called once we know we're in a good state to continue & that the remote configs have been
     * updated.
     */
    private fun completeStartup() {
        isStartingUp = false
        retrieveNotifications()
        checkNotificationPermissions()
        FCMHelper.createNotificationChannels(this)
    }

    private fun checkNotificationPermissions() {
        notificationPermissionHelper.checkNotificationPermissionsIfNotDelayed()
    }

    private fun showForceUpdateMessage() {
        // The dialog is not shown while the activity is finishing. If show throws
        // IllegalStateException, the dialog is not shown and the error is discarded.
        if (!isFinishing) {
            val fragment = AppUpdateDialogFragment()
            try {
                fragment.show(supportFragmentManager, "updateAppDialog")
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    /**
     * Search focus is cleared first so the suggestion panel does not stay open behind the next
     * screen.
     */
    fun viewSearchSubscriptions() {
        binding.floatingSearchView.clearSearchFocus()
        if (viewModel.isSignedIn) {
            subscriptionsActivity.launch(
                Intent(this, SearchSubscriptionsActivity::class.java),
            )
        } else {
            // Signed-out users go to login first, and loginActivity's callback resumes this flow.
            loginActivity.launch(LoginActivity.newInstance(this))
        }
    }

    private fun handleEvent(event: Event) {
        // Each case maps one view model event to a single UI action. Searches started here pass
        // false, like typed queries.
        when (event) {
            is Event.StartActivity -> startActivity(event.intent)
            is Event.SwitchTab -> switchTab(event.intent)
            is Event.StartSearch -> startSearch(event.term, false)
            Event.FocusSearch -> binding.floatingSearchView.setSearchFocused(true)
        }
    }

    companion object {
        /**
         * The selfIntent extra lets isSelfIntent recognise these intents. When clearStack is true,
         * the activity starts in a new task that replaces the existing back stack.
         */
        fun newInstance(context: Context, clearStack: Boolean = false): Intent {
            return Intent(context, HomeActivity::class.java).apply {
                putExtra("selfIntent", true)
                if (clearStack) {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
        }
    }
}
