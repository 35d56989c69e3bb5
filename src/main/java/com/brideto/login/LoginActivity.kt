/*
 * Hosts the login screen. It shows or hides a loading overlay from the view model's state and
 * reacts to its one-off statuses, either by starting authorization or by finishing. A feature
 * flag, read once per instance, chooses whether FusionAuthApplication or B2CApplication handles
 * sign-in and sign-up. On the FusionAuthApplication path the result comes back later as a new
 * intent in onNewIntent, so creatingAccount carries which flow was started. On the B2CApplication
 * path the result comes back through a callback. A Complete status sets LOGIN_OK_RESULT_CODE and
 * closes the activity.
 */
package com.brideto.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.analytics.AnalyticsManagerImpl
import com.brideto.databinding.ActivityLoginBinding
import com.brideto.fusionauth.FusionAuthApplication
import com.brideto.fusionauth.FusionAuthFeatureFlag
import com.brideto.fusionauth.FusionAuthFlow
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.managers.BadgeManager
import com.brideto.managers.MessageManager
import com.brideto.managers.RemoteConfigManagerImpl
import com.brideto.microsoft.B2CApplication
import com.brideto.microsoft.B2CFlow
import com.brideto.mydetails.repository.AccountsRepositoryImpl
import com.brideto.mylots.manager.MyLotsManagerImpl
import com.brideto.notifications.ScheduledNotificationManagerImpl
import com.brideto.preferences.LoginPreferences
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity() {

    private val viewModel: LoginViewModel by viewModels {
        LoginViewModelFactory(
            LoginRepositoryImpl.sharedInstance,
            AccountsRepositoryImpl,
            LoginPreferences,
            AnalyticsManagerImpl,
            RemoteConfigManagerImpl,
            ScheduledNotificationManagerImpl,
            BadgeManager,
            MyLotsManagerImpl
        )
    }

    /**
     * Read when the instance is created, so a flag change only affects activities created
     * afterwards.
     */
    private val useFusionAuth = FusionAuthFeatureFlag.useFusionAuth
    /**
     * Set just before each FusionAuthApplication authorize call, because the later onNewIntent
     * carries no record of whether sign-in or sign-up was started. It stays false until signUp
     * runs.
     */
    private var creatingAccount = false

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are registered before the binding exists. This is safe because LiveData
        // delivers values only once the activity is started, which comes after setContentView
        // below.
        viewModel.state.observe(this) { handleState(it) }
        viewModel.status.observe(this) { handleStatus(it) }

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setupNavigation()

        // If both extras are true, only registration starts. Both flags are then cleared on the
        // held Intent, so reading it again later does not restart a flow.
        intent?.let {
            if (it.getBooleanExtra(EXTRA_AUTO_START_REGISTRATION, false)) {
                viewModel.showSignUp()
            } else if (it.getBooleanExtra(EXTRA_AUTO_START_SIGN_IN, false)) {
                viewModel.showSignIn()
            }

            it.putExtra(EXTRA_AUTO_START_REGISTRATION, false)
            it.putExtra(EXTRA_AUTO_START_SIGN_IN, false)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so that getIntent returns it. Only the FusionAuthApplication path
        // expects its result here; B2CApplication results arrive through the callback in signIn
        // and signUp.
        setIntent(intent)
        if (useFusionAuth) {
            viewModel.handleResult(intent, creatingAccount)
        }
    }

    private fun handleState(state: LoginViewModel.State) {
        when (state) {
            is LoginViewModel.State.Loading -> {
                binding.loadingInclude.loadingView.visibility = View.VISIBLE
            }
            is LoginViewModel.State.Loaded -> {
                binding.loadingInclude.loadingView.visibility = View.GONE
            }
        }
    }

    private fun handleStatus(status: LoginViewModel.Status) {
        when (status) {
            is LoginViewModel.Status.Exit -> finish()

            is LoginViewModel.Status.Recovered ->
                showMessage(MessageManager.MessageType.SUCCESS, getString(R.string.recover_credentials_sent))

            is LoginViewModel.Status.SignIn -> signIn()

            is LoginViewModel.Status.SignUp -> signUp()

            is LoginViewModel.Status.ValidationError -> {
                // Validation errors go through the base activity's message display, while
                // OtherError below falls back to a long Toast.
                showMessage(
                    MessageManager.MessageType.ERROR,
                    status.message.getString(resources)
                )
            }

            is LoginViewModel.Status.OtherError -> {
                Toast.makeText(this, status.message.getString(resources), Toast.LENGTH_LONG)
                    .show()
            }

            is LoginViewModel.Status.Complete -> {
                // Callers check for the custom code 200 rather than RESULT_OK.
                setResult(LOGIN_OK_RESULT_CODE)
                finish()
            }
        }
    }

    private fun signIn() {
        if (useFusionAuth) {
            creatingAccount = false
            // Launched in lifecycleScope, so this coroutine is cancelled if the activity is
            // destroyed before authorize returns.
            lifecycleScope.launch {
                FusionAuthApplication.authorize(this@LoginActivity, FusionAuthFlow.SIGN_IN)
            }
        } else {
            // The callback forwards the result with creatingAccount false; signUp passes true in
            // the same way.
            B2CApplication.authorize(this, B2CFlow.SIGN_IN) {
                viewModel.handleResult(it, false)
            }
        }
    }

    private fun signUp() {
        if (useFusionAuth) {
            creatingAccount = true
            lifecycleScope.launch {
                FusionAuthApplication.authorize(this@LoginActivity, FusionAuthFlow.SIGN_UP)
            }
        } else {
            B2CApplication.authorize(this, B2CFlow.SIGN_UP) {
                viewModel.handleResult(it, true)
            }
        }
    }

    private fun setupNavigation() {
        val navController = navController
        // loginFragment is the only top-level destination, so Up from it has no back stack to pop.
        // The fallback then finishes the activity and returns true to mark the event as handled.
        val appBarConfiguration = AppBarConfiguration
            .Builder(setOf(R.id.loginFragment))
            .setFallbackOnNavigateUpListener {
                finish()
                true
            }
            .build()
        binding.toolbar.setupWithNavController(
            navController,
            appBarConfiguration
        )
    }

    private val navController: NavController
        get() {
            // The cast throws if no NavHostFragment has this id. That is why setupNavigation runs
            // only after setContentView.
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            return navHostFragment.navController
        }

    companion object {
        const val EXTRA_AUTO_START_REGISTRATION = "auto_start_reg"
        const val EXTRA_AUTO_START_SIGN_IN = "auto_start_sign_in"
        const val LOGIN_OK_RESULT_CODE = 200

        /**
         * Both flags default to false; when a caller sets both, onCreate starts registration only.
         */
        fun newInstance(
            context: Context,
            autoStartRegistration: Boolean = false,
            autoStartSignIn: Boolean = false
        ): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                putExtra(EXTRA_AUTO_START_REGISTRATION, autoStartRegistration)
                putExtra(EXTRA_AUTO_START_SIGN_IN, autoStartSignIn)
            }
        }
    }
}
