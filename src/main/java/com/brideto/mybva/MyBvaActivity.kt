/*
 * Hosts the MyBva area as a bottom-navigation tab. It contains a NavHostFragment in the bound
 * layout, a toolbar wired to its nav controller, and a view model built from shared managers and
 * repositories. Callers build the intent with newInstance, which can carry a MyBvaScreen ordinal.
 * onCreate turns that ordinal into one extra navigation step. A link ending in "complete" that
 * reaches the running activity pops back to the start screen and signs out through the view model.
 */
package com.brideto.mybva

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.brideto.R
import com.brideto.activities.BottomNavigationActivity
import com.brideto.databinding.ActivityMyBvaBinding
import com.brideto.fragments.safeNavigate
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.managers.BadgeManager
import com.brideto.managers.RemoteConfigManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.mybva.util.SessionClearerImpl
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import com.brideto.mylots.MyLotsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView

class MyBvaActivity : BottomNavigationActivity() {

    companion object {
        /**
         * No screen extra is put, so the activity stays on the graph's start destination.
         */
        fun newInstance(context: Context): Intent = Intent(context, MyBvaActivity::class.java)

        fun newInstance(context: Context, screen: MyBvaScreen): Intent =
            Intent(context, MyBvaActivity::class.java).apply {
                // The ordinal is stored under the enum's class name as the key. openScreenIfNeeded
                // reads the same key and maps the index back through enumConstants, so reordering
                // MyBvaScreen changes what a stored ordinal opens.
                putExtra(MyBvaScreen::class.java.name, screen.ordinal)
            }
    }

    private val binding: ActivityMyBvaBinding by lazy { ActivityMyBvaBinding.inflate(layoutInflater) }
    /**
     * This is looked up on every access, not cached. It must not be read before setContentView has
     * attached the NavHostFragment, because the non-null cast of a missing fragment throws.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The factory runs only on the first access to viewModel, and SessionClearerImpl receives this
     * activity as its context.
     */
    private val viewModel: MyBvaViewModel by viewModels {
        MyBvaViewModelFactory(
            BadgeManager, LoginRepositoryImpl.sharedInstance,
            accountsRepository = AccountsRepositoryImpl,
            sessionClearer = SessionClearerImpl.newInstance(this)
        )
    }

    private val remoteConfigManager: RemoteConfigManager by lazy { RemoteConfigManagerImpl }

    //region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupNavigation and openScreenIfNeeded, because both reach
        // the nav host through navController.
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarInclude.toolbar)
        // Touch the view model so it is created together with the activity
        viewModel

        setupNavigation()
        openScreenIfNeeded()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only the last path segment of the data URI is checked, so a null URI or any other
        // segment does nothing.
        when (intent.data?.lastPathSegment) {
            // The link comes back while My details shows; the start screen, which takes the sign-out's
            // Reset (and starts again from home), is shown again first.
            "complete" -> {
                // Passing false as inclusive keeps myBvaFragment on the stack and removes
                // everything above it.
                navController.popBackStack(R.id.myBvaFragment, false)
                viewModel.logOut()
            }
        }
    }
    //endregion

    //region nav
    override fun tabReselected() {
        // DO NOT REMOVE - required by abstract BottomNavigationActivity
    }
    fun switchToMyLots() {
        switchTab(Intent(this, MyLotsActivity::class.java), fromLogin = false)
    }

    private fun setupNavigation() {
        // Because myBvaFragment is the only top-level destination, the toolbar shows no up arrow
        // there. Other destinations get one.
        val configuration = AppBarConfiguration
                .Builder(
                        //top level destinations
                        setOf(R.id.myBvaFragment)
                )
                .setFallbackOnNavigateUpListener {
                    // When the nav controller has nothing to go up to, finishing returns to
                    // whatever started this activity. Returning true marks the up event as
                    // handled.
                    finish()
                    true
                }
                .build()
        binding.toolbarInclude.toolbar.apply {
            setupWithNavController(navController, configuration)
        }
    }

    private fun openScreenIfNeeded() {
        // The default of -1 means no screen extra was given, as with the one-argument newInstance,
        // and it maps to null. An ordinal of 0, for example, gives NotificationSettings.
        intent.getIntExtra(MyBvaScreen::class.java.name, -1)
            .let {
                when (it) {
                    -1 -> null
                    else -> MyBvaScreen::class.java.enumConstants?.get(it)
                }
            }
            ?.also { nav ->
                when (nav) {
                    MyBvaScreen.NotificationSettings -> {
                        // A remote config flag can switch the notifications screen off. When it is
                        // true, the activity stays on its start screen.
                        val notificationsDisabled = remoteConfigManager
                            .getBoolean("notification_center_disabled")
                        if (!notificationsDisabled) {
                            navController.safeNavigate(R.id.action_myBvaFragment_to_notificationsFragment)
                        }
                    }
                }
            }
    }
    //endregion

    //region BottomNavigationActivity
    override fun getContentView(): ContentView =
        ContentView.Binding(binding.root)
    override fun getToolbar(): Toolbar =
        binding.toolbarInclude.toolbar
    override fun getBottomBar(): BottomNavigationView =
        binding.bottomLayout.bottomNavigation
    /**
     * Ties this activity to the bottomBarItemDashboard item of the bottom bar.
     */
    override fun getNavigationMenuItemId(): Int =
        R.id.bottomBarItemDashboard
    //endregion
}
