/*
 * Base for the top-level screens that share a bottom navigation bar. Each tab is its own activity,
 * and tapping a tab starts that activity or reorders it to the front through switchTab. Subclasses
 * supply the layout, the bar, the toolbar and their own menu item id. onCreate wires the bar's
 * listeners, onStart checks the subclass's item, and onNewIntent reruns intent setup when an
 * existing tab activity comes back to the front. The My Lots and Dashboard tabs route a signed-out
 * user through login first and switch only after a successful result, while badge data from
 * BadgeManager is drawn by handleBadgeStatus.
 */
package com.brideto.activities

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import com.brideto.R
import com.brideto.analytics.events.BasicEvent
import com.brideto.auctions.AuctionsActivity
import com.brideto.categories.CategoriesActivity
import com.brideto.events.NotificationDismissedEvent
import com.brideto.helpers.AuctionAndLotHelper
import com.brideto.home.HomeActivity
import com.brideto.login.LoginActivity
import com.brideto.managers.BadgeManager
import com.brideto.model.BadgeStatus
import com.brideto.multicurrency.dialog.CurrencySelectListenerImpl
import com.brideto.multicurrency.dialog.CurrencySelectListenerWrapper
import com.brideto.mybva.MyBvaActivity
import com.brideto.mylots.MyLotsActivity
import com.brideto.preferences.LoginPreferences
import com.brideto.search.SearchLotsActivity
import com.brideto.search.repository.SearchHistoryRepositoryImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Currency selection callbacks are delegated to CurrencySelectListenerImpl, so subclasses get them
 * without implementing the interface themselves.
 */
abstract class BottomNavigationActivity : BaseActivity(), CurrencySelectListenerWrapper by CurrencySelectListenerImpl {

    protected val loginPreferences: LoginPreferences by lazy { LoginPreferences }

    private val badgeManager: BadgeManager by lazy { BadgeManager }

    // Result code 200 is returned by the login screen after a successful sign-in
    private val myBvaActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == LoginActivity.LOGIN_OK_RESULT_CODE) {
            switchTab(MyBvaActivity.newInstance(this), true)
        }
    }
    /**
     * The result API requires launchers to be registered before the activity is started, and a
     * property initializer does that. On login success this one opens My Lots with fromLogin set
     * to true; any other result code leaves the current tab shown.
     */
    private val myLotsActivity = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == LoginActivity.LOGIN_OK_RESULT_CODE) {
            switchTab(Intent(this, MyLotsActivity::class.java), true)
        }
    }
    /**
     * Each branch opens its tab's activity and logs an analytics event. For My Lots and Dashboard
     * this happens only when the user is already signed in; otherwise login is launched through
     * the matching launcher and no event is logged.
     */
    private val navigationItemSelectedHandler = NavigationBarView.OnItemSelectedListener {
        when (it.itemId) {
            R.id.bottomBarItemAuctions -> {
                switchTab(Intent(this, AuctionsActivity::class.java))
                analyticsManager.logEvent(BasicEvent("tabs_auctions_open"))
            }
            R.id.bottomBarItemHome -> {
                switchTab(Intent(this, HomeActivity::class.java))
                analyticsManager.logEvent(BasicEvent("tabs_homepage_open"))
            }
            R.id.bottomBarItemMyLots -> {
                if (loginPreferences.isUserSignedIn)
                {
                    switchTab(Intent(this, MyLotsActivity::class.java))
                    analyticsManager.logEvent(BasicEvent("tabs_mylots_open"))
                } else
                    myLotsActivity.launch(LoginActivity.newInstance(this))
            }
            R.id.bottomBarItemDashboard -> {
                if (loginPreferences.isUserSignedIn) {
                    switchTab(MyBvaActivity.newInstance(this))
                    analyticsManager.logEvent(BasicEvent("tabs_myprofile_open"))
                } else
                    myBvaActivity.launch(LoginActivity.newInstance(this))
            }
            R.id.bottomBarItemCategories -> {
                switchTab(CategoriesActivity.newIntent(this))
                analyticsManager.logEvent(BasicEvent("tabs_categories_open"))
            }
        }
        // Returning false stops the bar from marking the tapped item itself. The checked state
        // comes from updateNavigationBarState in whichever activity ends up shown, so a tab tapped
        // while login is pending is not highlighted.
        return@OnItemSelectedListener false
    }
    /**
     * Tapping the tab that is already selected starts no activity; the subclass decides what
     * tabReselected does.
     */
    private val navigationItemReselectedHandler = NavigationBarView.OnItemReselectedListener {
        tabReselected()
    }

    abstract fun getContentView(): ContentView

    abstract fun getBottomBar(): BottomNavigationView

    /**
     * Menu item id of this activity's own tab, which is checked in the bar on each onStart.
     */
    abstract fun getNavigationMenuItemId(): Int

    abstract fun getToolbar(): Toolbar

    abstract fun tabReselected()

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 34 and up, open and close animations are turned off here. Older versions rely on
        // the NO_ANIMATION flag set in switchTab and on overridePendingTransition in onNewIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0)
        }

        when (val value = getContentView()) {
            is ContentView.Binding -> setContentView(value.root)
            is ContentView.Resource -> setContentView(value.resourceId)
        }

        setSupportActionBar(getToolbar())

        getBottomBar().inflateMenu(R.menu.menu_main_bottom_bar)
        // Listeners are attached on every instance because each tab is a separate activity with
        // its own bar.
        getBottomBar().setOnItemSelectedListener(navigationItemSelectedHandler)
        getBottomBar().setOnItemReselectedListener(navigationItemReselectedHandler)

        setupWithIntent(intent)

        // Applies BadgeStatus.EMPTY before subscribing, so the bar starts from that state until
        // the manager emits a value.
        handleBadgeStatus(BadgeStatus.EMPTY)

        badgeManager.badgeStatus.observe(this) { handleBadgeStatus(it) }
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        // Runs on every start, including when a reordered tab activity returns to the front, so
        // the bar checks this activity's item.
        updateNavigationBarState()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        // Asks the manager to refresh badge data on each resume; new values reach
        // handleBadgeStatus through the observer set in onCreate.
        badgeManager.updateStatusesIfNeeded()
    }

    @CallSuper
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Reached when switchTab reorders an existing instance to the front. Clearing the
            // pending transition keeps the tab change unanimated before API 34.
            overridePendingTransition(0, 0)
        }

        setupWithIntent(intent)
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) true else super.onOptionsItemSelected(item)

    @VisibleForTesting
    open fun handleBadgeStatus(badgeStatus: BadgeStatus?) {
        // A dashboard total above zero shows that number on the My Lots item; for example, 3 shows
        // 3. Zero, a negative value or null removes the badge. The let block yields Unit, never
        // null, so removeBadge runs only when the chain itself is null.
        badgeStatus?.dashboard?.getTotal()?.takeIf { it > 0 }?.let { count ->
            val badge = getBottomBar().getOrCreateBadge(R.id.bottomBarItemMyLots)
            badge.number = count
            badge.verticalOffset = resources.getDimension(R.dimen.bottom_navigation_badge_offset).toInt()
        } ?: getBottomBar().removeBadge(R.id.bottomBarItemMyLots)

        // A positive purchases total shows a badge without a number on the Dashboard item;
        // otherwise the badge is removed.
        badgeStatus?.purchases?.total?.takeIf { it > 0 }?.let {
            val badge = getBottomBar().getOrCreateBadge(R.id.bottomBarItemDashboard)
            badge.isVisible = true
            badge.verticalOffset = resources.getDimension(R.dimen.bottom_navigation_badge_offset).toInt()
        } ?: getBottomBar().removeBadge(R.id.bottomBarItemDashboard)

        // A null status or a false showHomeAlert removes the Home badge.
        if (badgeStatus != null && badgeStatus.showHomeAlert) {
            val badge = getBottomBar().getOrCreateBadge(R.id.bottomBarItemHome)
            badge.isVisible = true
            badge.verticalOffset = resources.getDimension(R.dimen.bottom_navigation_badge_offset).toInt()
        } else {
            getBottomBar().removeBadge(R.id.bottomBarItemHome)
        }
    }

    /**
     * True when this activity was opened by switchTab, which always sets this extra.
     */
    protected fun isSwitchTabIntent(): Boolean = intent.getBooleanExtra(
        EXTRA_TAB_SWITCH, false
    )

    /**
     * REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
     * stacking a new one, so tab activities are reused. fromLogin is true only from the two login
     * result launchers.
     */
    protected fun switchTab(intent: Intent, fromLogin: Boolean = false) {
        intent.addFlags(
            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION
        )
        intent.putExtra("fromLogin", fromLogin)
        intent.putExtra(EXTRA_TAB_SWITCH, true)
        startActivity(intent)
    }

    protected fun startSearch(query: String, fromSubscriptions: Boolean) {
        val searchIntent =
            if (AuctionAndLotHelper.isAuctionOrLotSearch(query)) {
                SearchHistoryRepositoryImpl.addToHistory(query)
                AuctionAndLotHelper.getSearchIntent(this, query)
            } else {
                SearchLotsActivity.newIntent(this, query)
            }

        when (fromSubscriptions) {
            // From subscriptions the search opens without a shared-element transition.
            true -> startActivity(searchIntent)
            false -> {
                val bvaAppBarTransitionName = "searchBar"
                val toolbarTransitionName = "toolbar"
                // listOfNotNull drops the status and navigation bar backgrounds when they are
                // absent. The names searchBar and toolbar must match the destination views'
                // transition names for the shared transition to link them.
                val options = ActivityOptions.makeSceneTransitionAnimation(
                    this,
                    *listOfNotNull(
                        findViewById<View?>(android.R.id.statusBarBackground)
                            ?.let { Pair.create(it, it.transitionName) },
                        findViewById<View?>(android.R.id.navigationBarBackground)
                            ?.let { Pair.create(it, it.transitionName) },
                        Pair.create(findViewById<View>(R.id.floating_search_view), bvaAppBarTransitionName),
                        Pair.create(findViewById<View>(R.id.toolbar), toolbarTransitionName)
                    ).toTypedArray()
                )
                startActivity(searchIntent, options.toBundle())
            }
        }
    }

    private fun updateNavigationBarState() {
        // Checks the item whose id equals this activity's tab id; if no item matches, the bar is
        // left as it is.
        for (index in 0 until getBottomBar().menu.size()) {
            val item = getBottomBar().menu.getItem(index)
            if (item.itemId == getNavigationMenuItemId()) {
                item.isChecked = true
            }
        }
    }

    private fun setupWithIntent(intent: Intent?) {
        // retrieveNotifications runs whenever the intent has any extras, whatever fromLogin holds;
        // a null intent or an intent without extras skips it.
        intent?.extras?.apply {
            getBoolean("fromLogin").let {
                retrieveNotifications()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NotificationDismissedEvent?) {
        badgeManager.updateLotStatus()
    }

    /**
     * Lets each subclass give either a layout resource id or an already inflated binding root;
     * onCreate picks the matching setContentView overload.
     */
    sealed class ContentView {
        data class Resource(val resourceId: Int) : ContentView()
        data class Binding(val root: View) : ContentView()
    }

    companion object {
        /**
         * Extra key set by switchTab and read by isSwitchTabIntent.
         */
        const val EXTRA_TAB_SWITCH = "tab_switch"
    }
}
