/*
 * Hosts a multi-step profile-completion flow in a navigation host and only renders what
 * CompleteProfileViewModel emits. onCreate subscribes to three streams. The navigator stream
 * chooses which navigation action runs and how full the progress bar is. The state stream toggles
 * the loading overlay and ends the flow, either by finishing with a success result or by
 * restarting at HomeActivity. The status stream shows error toasts or opens a browser. An incoming
 * VIEW intent with a data URI reaches the activity through onNewIntent and is handed to the view
 * model, while destination arguments let each screen hide the progress bar or toolbar.
 */
package com.brideto.createaccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.createaccount.repository.CreateAccountRepositoryImpl
import com.brideto.databinding.ActivityCompleteProfileBinding
import com.brideto.fragments.safeNavigate
import com.brideto.home.HomeActivity
import com.brideto.home.api.NewsletterApi
import com.brideto.home.repository.NewsletterRepositoryImpl
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.microsoft.AccessTokenProvider
import com.brideto.mybva.communications.repository.BloomreachRepositoryImpl
import com.brideto.mydetails.api.BuyersApi
import com.brideto.mydetails.repository.AccountsRepositoryImpl

class CompleteProfileActivity : BaseActivity() {

    companion object {
        /**
         * The app bar gets this elevation only while the progress bar is shown; it drops to zero
         * when a destination hides the bar.
         */
        const val NAV_BAR_ELEVATION = 20F

        fun newInstance(context: Context): Intent {
            return Intent(context, CompleteProfileActivity::class.java)
        }

        /** Also used by the older account creation, whose personal, phone and address steps are this flow's screens. */
        fun viewModelFactory() = CompleteProfileViewModelFactory(
            BVAApplication.application,
            CreateAccountRepositoryImpl(BuyersApi.create()),
            AccountsRepositoryImpl,
            BloomreachRepositoryImpl(),
            AccessTokenProvider.defaultProvider,
            NewsletterRepositoryImpl(NewsletterApi.create()),
            AnalyticsManagerImpl,
            RemoteConfigManagerImpl
        )
    }

    private lateinit var binding: ActivityCompleteProfileBinding

    /**
     * The factory lambda runs only when the activity's ViewModelStore holds no instance yet, so a
     * configuration change keeps the existing view model and its repositories.
     */
    private val viewModel: CompleteProfileViewModel by viewModels { viewModelFactory() }

    /**
     * Looked up on every access rather than cached; the cast throws if the host fragment is
     * absent, so this must not be read before setContentView.
     */
    private val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are registered before the layout is inflated, which works because LiveData
        // dispatches only once the activity is started, after onCreate has set binding.
        viewModel.navigator.observe(this, ::handleNavigation)
        viewModel.state.observe(this, ::handleState)
        viewModel.status.observe(this, ::handleStatus)

        binding = ActivityCompleteProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarInclude.toolbar)
        setupNavigation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces the stored launch intent so later getIntent calls see this one.
        setIntent(intent)

        // Only VIEW intents that carry a URI are forwarded to handlePaymentResult; any other new
        // intent is stored but otherwise ignored.
        if (intent.action == Intent.ACTION_VIEW && intent.data != null) {
            intent.data?.let(viewModel::handlePaymentResult)
        }
    }

    private fun setupNavigation() {
        navController.addOnDestinationChangedListener { _, _, bundle ->
            val hideProgressBar = bundle?.getBoolean("hide_progress_bar") ?: false
            binding.appbar.elevation = if (hideProgressBar) 0F else NAV_BAR_ELEVATION
            binding.progressBar.isInvisible = hideProgressBar

            val hideNavBar = bundle?.getBoolean("hide_nav_bar") ?: false

            binding.toolbarInclude.toolbar.isGone = hideNavBar
        }


        val appBarConfiguration = AppBarConfiguration
            .Builder()
            .setFallbackOnNavigateUpListener {
                finish()
                true
            }
            .build()

        binding.toolbarInclude.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    private fun handleState(state: CompleteProfileViewModel.State) {
        when(state) {
            is CompleteProfileViewModel.State.Loaded -> {
                binding.loadingInclude.loadingView.isVisible = false
            }
            CompleteProfileViewModel.State.Loading -> {
                binding.loadingInclude.loadingView.isVisible = true
            }
            is CompleteProfileViewModel.State.Done -> {
                // The caller receives RESULT_OK together with a "success" extra of true.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("success", true)
                })
                finish()
            }
            is CompleteProfileViewModel.State.LogOut -> {
                // CLEAR_TASK with NEW_TASK empties the whole task, this activity included, and
                // makes HomeActivity the new root, so no finish call is needed.
                Intent(this, HomeActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)
                }
            }
        }
    }

    private fun handleStatus(status: CompleteProfileViewModel.Status) {
        when(status) {
            is CompleteProfileViewModel.Status.OtherError -> {
                Toast.makeText(this, status.message.getString(resources), Toast.LENGTH_LONG).show()
            }
            is CompleteProfileViewModel.Status.OpenBrowser -> {
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, status.uri), null))
            }
        }
    }

    private fun handleNavigation(navigator: CompleteProfileViewModel.Navigator) {
        when (navigator) {
            is CompleteProfileViewModel.Navigator.Initial -> {
                // Initial only sets the bar, because the start destination is already on screen.
                updateProgress(navigator.progress, navigator.total)
            }
            is CompleteProfileViewModel.Navigator.Navigate -> {
                navigate(navigator.destination)
                updateProgress(navigator.progress, navigator.total)
            }
        }
    }

    /**
     * Each action ID names a source fragment, so a destination works only when the current screen
     * is that action's source.
     */
    private fun navigate(destination: CompleteProfileViewModel.NavDestination) {
        when (destination) {
            CompleteProfileViewModel.NavDestination.VERIFICATION -> {
                navController.safeNavigate(R.id.action_completeProfileFragment_to_mobileVerificationFragment)
            }
            CompleteProfileViewModel.NavDestination.PERSONAL -> {
                navController.safeNavigate(R.id.action_mobileVerificationFragment_to_personalDetailsFragment)
            }
            CompleteProfileViewModel.NavDestination.ADDRESS -> {
                navController.safeNavigate(R.id.action_personalDetailsFragment_to_addressDetailsFragment)
            }
            CompleteProfileViewModel.NavDestination.ASSISTANCE -> {
                navController.safeNavigate(R.id.action_mobileVerificationFragment_to_mobileAssistanceFragment)
            }
        }
    }

    private fun updateProgress(progress: Int, total: Int) {
        // Converting to Double avoids integer division; progress 2 of total 3 gives 0.666…, which
        // becomes 66 percent.
        val fraction = progress / total.toDouble()
        binding.progressBar.setProgressCompat((fraction * 100).toInt(), true)
    }

}
