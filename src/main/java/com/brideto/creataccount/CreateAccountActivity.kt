/*
 * Runs account registration as a chain of navigation-graph screens hosted in one activity. The
 * registration view model drives screen changes, the progress bar and the loading overlay through
 * LiveData. The complete-profile view model, shared by the personal, phone and address screens,
 * pushes the flow forward and hands its submitted details to the registration view model. When the
 * view model reports Done, the activity finishes, returning the username to its caller if there is
 * one.
 */
package com.brideto.creataccount

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.createaccount.CompleteProfileActivity
import com.brideto.createaccount.CompleteProfileViewModel
import com.brideto.createaccount.repository.CreateAccountRepositoryImpl
import com.brideto.databinding.ActivityCreateAccountBinding
import com.brideto.login.LoginActivity
import com.brideto.mydetails.api.BuyersApi
import com.brideto.snowplow.ScreenView
import com.brideto.snowplow.SnowplowTrackerImpl
import com.facebook.appevents.AppEventsLogger

class CreateAccountActivity : BaseActivity() {

    companion object {

        fun newInstance(context: Context): Intent = Intent(context, CreateAccountActivity::class.java)
    }

    /**
     * Looked up again on every access, so it only works after setContentView has added the nav
     * host fragment.
     */
    private val navController
        get() =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private lateinit var binding: ActivityCreateAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering before the binding exists is fine: LiveData only delivers to an observer
        // once the activity is started, which is after onCreate has set the binding.
        viewModel.navigator.observe(this, { handleNavigation(it) })

        viewModel.state.observe(this, { handleState(it) })
        // The personal, phone and address steps report to the complete-profile view model; its
        // steps move this flow on.
        profileViewModel.navigator.observe(this) { handleProfileNavigation(it) }
        // The address step ends them: this flow's registration takes the details they gave.
        profileViewModel.onAddressSubmitted = viewModel::submitProfile

        binding = ActivityCreateAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarInclude.toolbar)
        setupNavigation()

        // onResume also records the same screen through trackScreen, so each creation reports it
        // from both calls.
        SnowplowTrackerImpl.getInstance().trackScreenView(ScreenView.REGISTRATION)
    }

    override fun onResume() {
        super.onResume()

        trackScreen(ScreenView.REGISTRATION)
    }

    private fun setupNavigation() {
        // With no top-level destinations, every screen shows an up arrow; pressing up on the start
        // screen has nowhere to go, so the listener closes the activity.
        val appBarConfiguration = AppBarConfiguration.Builder(setOf())
            .setFallbackOnNavigateUpListener({ finish(); true })
            .build()

        binding.toolbarInclude.toolbar.setupWithNavController(navController, appBarConfiguration)
    }

    /**
     * The factory only runs when the ViewModelStore has no instance yet, so the repository and
     * trackers are built once and the model survives rotation.
     */
    private val viewModel: CreateAccountViewModel by viewModels {
        CreateAccountViewModelFactory(CreateAccountRepositoryImpl(BuyersApi.create()), SnowplowTrackerImpl.getInstance(), BVAApplication.getApplication().firebaseAnalyticsInstance, AppEventsLogger.newLogger(this))
    }

    /**
     * The personal, phone and address steps are the complete-profile screens (createaccount/), which
     * share this view model with the activity that hosts them.
     */
    private val profileViewModel: CompleteProfileViewModel by viewModels { CompleteProfileActivity.viewModelFactory() }

    private fun handleProfileNavigation(navigator: CompleteProfileViewModel.Navigator) {
        // Other navigator kinds from the shared profile model are ignored here.
        if (navigator !is CompleteProfileViewModel.Navigator.Navigate) return
        when (navigator.destination) {
            // Personal details given: on to the phone.
            CompleteProfileViewModel.NavDestination.ADDRESS -> navigate(CreateAccountViewModel.NavDestination.VERIFY)
            // Phone verified: on to the address.
            CompleteProfileViewModel.NavDestination.PERSONAL -> navigate(CreateAccountViewModel.NavDestination.ADDRESS)
            else -> {}
        }
    }

    private fun handleState(state: CreateAccountViewModel.State) {
        when (state) {
            is CreateAccountViewModel.State.Loading -> binding.loadingInclude.loadingView.visibility = View.VISIBLE
            is CreateAccountViewModel.State.Loaded -> {
                binding.loadingInclude.loadingView.visibility = View.GONE
            }
            is CreateAccountViewModel.State.Done -> {
                // A null username finishes without calling setResult, so the caller gets the
                // default cancelled result.
                state.username?.let {
                    val data = Intent(this, LoginActivity::class.java)
                    data.putExtra("username", it)
                    setResult(Activity.RESULT_OK, data)
                }
                finish()
            }
        }
    }

    private fun handleNavigation(navigation: CreateAccountViewModel.Navigator) {
        when (navigation) {
            is CreateAccountViewModel.Navigator.Initial -> {
                // The first event sizes the bar, e.g. progress 1 of total 5 gives five segments
                // with one filled.
                updateProgress(navigation.progress, navigation.total)
            }
            is CreateAccountViewModel.Navigator.Navigate -> {
                navigate(navigation.destination)
                updateProgress(navigation.progress)
            }
        }
    }

    /**
     * Each action ID belongs to a specific source screen, so the destination must match the screen
     * currently shown or the navigation call fails.
     */
    private fun navigate(destination: CreateAccountViewModel.NavDestination) {
        when (destination) {
            CreateAccountViewModel.NavDestination.PERSONAL -> navController.navigate(R.id.action_accountTypeFragment_to_personalDetailsFragment)
            CreateAccountViewModel.NavDestination.VERIFY -> navController.navigate(R.id.action_personalDetailsFragment_to_mobileVerificationFragment)
            CreateAccountViewModel.NavDestination.ADDRESS -> navController.navigate(R.id.action_mobileVerificationFragment_to_addressDetailsFragment)
            CreateAccountViewModel.NavDestination.BUSINESS -> navController.navigate(R.id.action_addressDetailsFragment_to_businessDetailsFragment)
            CreateAccountViewModel.NavDestination.DONE -> {
                binding.progressBar.visibility = View.INVISIBLE
                // Falls back to the address route when the business step was not shown
                try {
                    // The navigation library throws when the current destination has no such
                    // action, which is what sends control to the catch.
                    navController.navigate(R.id.action_businessDetailsFragment_to_completedFragment)
                } catch (e: Throwable) {
                    navController.navigate(R.id.action_addressDetailsFragment_to_completedFragment)
                }

                // Making the completed screen top-level removes the up arrow, so the user can't go
                // back into the filled-in steps.
                val appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.completedFragment)).build()
                binding.toolbarInclude.toolbar.setupWithNavController(navController, appBarConfiguration)
            }
            else -> {
            }
        }
    }

    private fun updateProgress(progress: Int, total: Int? = null) {
        binding.progressBar.let {
            if (total != null) {
                it.segmentCount = total
                it.completedSegments = progress
            } else {
                // For example, progress 3 sets two completed segments and then calls
                // playSegment(500) on the bar.
                it.completedSegments = progress - 1
                it.playSegment(500)
            }
        }
    }
}
