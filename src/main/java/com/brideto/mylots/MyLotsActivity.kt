/*
 * Hosts the user's lots as three swipeable tabs, plus an archive sheet opened from the menu.
 * onCreate wires a ViewPager2 adapter whose page indices come from InitialTab, a TabLayoutMediator
 * and a listener that logs tab analytics. The starting page is read from the launching intent,
 * both at creation and in onNewIntent. Badge data from handleBadgeStatus sets counts on the
 * current and won tabs and fills the payments notice. onResume sends signed-out users home;
 * otherwise it refreshes the notification banner and the screening view, while network and
 * reselect callbacks reach only the visible page.
 */
package com.brideto.mylots

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brideto.R
import com.brideto.activities.BottomNavigationActivity
import com.brideto.analytics.events.BasicEvent
import com.brideto.analytics.screens.BasicScreenView
import com.brideto.auctions.AuctionsActivity
import com.brideto.checkout.PurchasesActivity
import com.brideto.checkout.model.PurchasesStatus
import com.brideto.databinding.ActivityMyLotsBinding
import com.brideto.databinding.LayoutNotificationPermissionBinding
import com.brideto.fragments.FragmentRefresh
import com.brideto.home.HomeActivity
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.model.BadgeStatus
import com.brideto.mybva.util.setupWithScreeningResult
import com.brideto.mylots.model.DashboardStatus
import com.brideto.mylots.model.MyLotsCategory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.launch

class MyLotsActivity : BottomNavigationActivity() {

    companion object {

        const val EXTRA_INITIAL_TAB = "initial_tab"

        /**
         * The tab travels as a Serializable enum extra, so preselectIfNeeded must read it back
         * under EXTRA_INITIAL_TAB as InitialTab. Omitting initialTab opens CURRENT.
         */
        fun newInstance(
            context: Context,
            initialTab: InitialTab = InitialTab.CURRENT,
        ): Intent = Intent(context, MyLotsActivity::class.java).apply {
            putExtra(EXTRA_INITIAL_TAB, initialTab)
        }
    }

    private val binding: ActivityMyLotsBinding by lazy {
        ActivityMyLotsBinding.inflate(layoutInflater)
    }

    /**
     * Kept only so onPause can dismiss the sheet opened from the menu. It is null when no sheet
     * has been shown since the last pause.
     */
    private var archiveFragment: ArchiveFragment? = null

    /**
     * Logs one event per selected position and ignores any other position. It is added before
     * preselectIfNeeded runs in onCreate, so a page change made there can be logged too.
     */
    private val tabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    InitialTab.CURRENT.position -> analyticsManager.logEvent(
                        BasicEvent("mylots_tab_current")
                    )
                    InitialTab.ALLOCATION.position -> analyticsManager.logEvent(
                        BasicEvent("mylots_tab_allocation")
                    )
                    InitialTab.WON.position -> analyticsManager.logEvent(
                        BasicEvent("mylots_tab_won")
                    )
                    else -> Unit
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        }
    }

    /**
     * Each position is a ViewPager2 page index. The adapter, the tab listener and the badge lookup
     * all key on it, so the entries fix the page order and the page count of three.
     */
    enum class InitialTab(@StringRes val tabTitleRes: Int) {
        CURRENT(R.string.my_lots_current),
        ALLOCATION(R.string.my_lots_allocation),
        WON(R.string.my_lots_won),
        ;

        val position: Int
            get() = when (this) {
                CURRENT -> 0
                ALLOCATION -> 1
                WON -> 2
            }
    }

    /**
     * Holds the banner while it sits in the container. Because setup runs on every resume, a
     * non-null value stops a second copy from being added.
     */
    private var permissionsBanner: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.apply {
            viewPager.adapter = ContentTabsPagerAdapter(supportFragmentManager, lifecycle)
            TabLayoutMediator(
                tabLayout,
                viewPager,
                MyLotsTabConfigurationStrategy()
            ).attach()
            tabLayout.addOnTabSelectedListener(tabSelectedListener)
            paymentsNotification.setOnClickListener { openPayments() }
        }

        preselectIfNeeded()
    }

    /**
     * setIntent replaces the stored intent, so preselectIfNeeded reads the new extra rather than
     * the one the activity was first started with.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        preselectIfNeeded()
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, so the banner, screening view and screen-view event are refreshed
        // after returning from other screens.
        if (!loginPreferences.isUserSignedIn) {
            startActivity(HomeActivity.newInstance(this, true))
        } else {
            setupNotificationPermissionsBanner()
            setupBuyerScreening()
            analyticsManager.logScreenView(BasicScreenView("My Lots"))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_my_lots, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Each archive menu click creates and shows a new ArchiveFragment and overwrites the stored
     * reference. The call still falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_archive) {
            with(ArchiveFragment()) {
                archiveFragment = this
                show(supportFragmentManager, "ARCHIVE_FRAGMENT")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    @Suppress("unused")
    fun switchToAuctions() {
        switchTab(
            AuctionsActivity.newInstance(
                this,
                AuctionsActivity.InitialTab.CURRENT_AUCTIONS
            ),
            false
        )
    }

    /**
     * A null status leaves the existing badges and payments notice as they are once the base class
     * has handled it.
     */
    override fun handleBadgeStatus(badgeStatus: BadgeStatus?) {
        super.handleBadgeStatus(badgeStatus)

        if (badgeStatus == null) {
            return
        }

        setupWithDashboardStatus(badgeStatus.dashboard)
        setupWithPurchasesStatus(badgeStatus.purchases)
    }

    /**
     * Only the visible page is refreshed; if it is missing or not a FragmentRefresh, nothing
     * happens.
     */
    override fun onNetworkConnected() {
        getCurrentFragment(supportFragmentManager)?.apply { refreshData(true) }
    }

    /**
     * The typed getSerializable overload exists from API 33 (TIRAMISU), and older versions use the
     * deprecated call with a safe cast. A missing or wrongly typed extra yields null, which leaves
     * the current page unchanged.
     */
    private fun preselectIfNeeded() {
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getSerializable(
                EXTRA_INITIAL_TAB,
                InitialTab::class.java
            )
        } else {
            intent?.extras?.getSerializable(EXTRA_INITIAL_TAB) as? InitialTab
        }?.let { initialTab ->
            binding.viewPager.setCurrentItem(initialTab.position)
        }
    }

    /**
     * If either tab has not been created yet, the method returns without touching any badge.
     */
    private fun setupWithDashboardStatus(dashboardStatus: DashboardStatus) {
        val currentTab = binding.tabLayout.getTabAt(InitialTab.CURRENT.position)
        val wonTab = binding.tabLayout.getTabAt(InitialTab.WON.position)

        if (currentTab == null || wonTab == null) {
            return
        }

        val outbid = dashboardStatus.outbid
        val wonTotal = dashboardStatus.getTotalForWonTab()

        // A positive count shows a numeric badge, so outbid = 3 puts 3 on the current tab; zero or
        // less removes the badge.
        if (outbid > 0) {
            currentTab.orCreateBadge.number = outbid
        } else {
            currentTab.removeBadge()
        }

        if (wonTotal > 0) {
            wonTab.orCreateBadge.number = wonTotal
        } else {
            wonTab.removeBadge()
        }
    }

    /**
     * The total is both the plural selector and the number formatted into the text, so a total of
     * 1 picks the singular form. Visibility follows hasItems, not the total.
     */
    private fun setupWithPurchasesStatus(purchasesStatus: PurchasesStatus) = binding
        .paymentsNotification
        .apply {
            text = resources.getQuantityString(
                R.plurals.outstanding_actions,
                purchasesStatus.total,
                purchasesStatus.total
            )
            isVisible = purchasesStatus.hasItems
        }

    private fun openPayments() {
        startActivity(PurchasesActivity.newIntent(this))
    }

    /**
     * The button callbacks call this method again, so the banner follows the helper's state. Once
     * the choice is hidden, the banner is removed and not rebuilt.
     */
    private fun setupNotificationPermissionsBanner() {
        if (notificationPermissionHelper.isChoiceHiddenInMyLots) {
            removeNotificationPermissionsBanner()
            return
        }

        if (permissionsBanner != null) {
            return
        }

        val bannerBinding = LayoutNotificationPermissionBinding.inflate(layoutInflater)
        bannerBinding.actionButton.setOnClickListener {
            notificationPermissionHelper.requestNotificationPermissions {
                setupNotificationPermissionsBanner()
            }
        }
        bannerBinding.closeButton.setOnClickListener {
            notificationPermissionHelper.isChoiceHiddenInMyLots = true
            setupNotificationPermissionsBanner()
        }

        permissionsBanner = bannerBinding.root
        binding.notificationBannerContainer.addView(permissionsBanner)
    }

    private fun removeNotificationPermissionsBanner() {
        val view = permissionsBanner
        if (view != null) {
            binding.notificationBannerContainer.removeView(view)
        }
    }

    /**
     * lifecycleScope cancels the request if the activity is destroyed and runs the view update on
     * the main thread.
     */
    private fun setupBuyerScreening() {
        lifecycleScope.launch {
            val screeningResult = LoginRepositoryImpl.sharedInstance.getScreeningResult()
            binding.buyerScreening.setupWithScreeningResult(this@MyLotsActivity, screeningResult)
        }
    }

    /**
     * Returns null when the visible page has no fragment yet or its fragment is not a
     * FragmentRefresh.
     */
    private fun getCurrentFragment(fragmentManager: FragmentManager): FragmentRefresh? {
        // FragmentStateAdapter tags its fragments as "f" + item id, which is the position here
        val tag = "f${binding.viewPager.currentItem}"
        return fragmentManager.findFragmentByTag(tag) as? FragmentRefresh
    }

    private inner class ContentTabsPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        /**
         * The page count is the enum size, so a new InitialTab entry without a matching branch in
         * createFragment reaches the error case.
         */
        override fun getItemCount() = InitialTab.entries.size

        /**
         * Maps each page to a lot category; the CURRENT page lists the FAVORITES category.
         */
        override fun createFragment(position: Int): MyLotsFragment = when (position) {
            InitialTab.CURRENT.position -> MyLotsFragment.newInstance(MyLotsCategory.FAVORITES)
            InitialTab.ALLOCATION.position -> MyLotsFragment.newInstance(MyLotsCategory.ALLOCATION)
            InitialTab.WON.position -> MyLotsFragment.newInstance(MyLotsCategory.WON)
            else -> error("Cannot have more than $itemCount fragments!")
        }
    }

    override fun getContentView() = ContentView.Binding(binding.root)

    override fun getToolbar() = binding.toolbar.toolbar

    override fun getBottomBar() = binding.bottomLayout.bottomNavigation

    override fun getNavigationMenuItemId() = R.id.bottomBarItemMyLots

    /**
     * Scrolls the visible page to the top and refreshes it, passing false where onNetworkConnected
     * passes true.
     */
    override fun tabReselected() {
        getCurrentFragment(supportFragmentManager)?.apply {
            scrollToTop()
            refreshData(false)
        }
    }

    /**
     * Dismissing here keeps the archive sheet from outliving the screen, and clearing the
     * reference avoids dismissing a stale instance later.
     */
    override fun onPause() {
        super.onPause()
        archiveFragment?.dismiss()
        archiveFragment = null
    }
}
