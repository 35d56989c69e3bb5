/*
 * Hosts the my-details navigation graph, wiring its toolbar to the NavController and letting
 * MyBvaViewModel's state decide whether Up and Back are allowed. onCreate inflates the layout,
 * observes state and requests a profile refresh. Each state change reconfigures the toolbar, and
 * back presses are ignored while the state is NavigationDisabled. Callers start it through
 * newInstance, which stores the UserProfile extra that the view model block requires.
 */
package com.brideto.mydetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.activity.viewModels
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.ActivityMyDetailsV2Binding
import com.brideto.model.UserProfile
import com.brideto.managers.BadgeManager
import com.brideto.login.repository.LoginRepositoryImpl
import com.brideto.mybva.MyBvaViewModel
import com.brideto.mybva.MyBvaViewModelFactory
import com.brideto.mybva.util.SessionClearerImpl
import com.brideto.mydetails.repository.AccountsRepositoryImpl

class MyDetailsActivity : BaseActivity() {

  /**
   * Runs on first access in onCreate. A missing or non-UserProfile extra throws
   * IllegalStateException there, before any state is observed.
   */
  private val viewModel: MyBvaViewModel by viewModels {
    val profile = intent.extras
        ?.getSerializable(PARAM_PROFILE)
        .let { it as? UserProfile }
        ?: throw IllegalStateException("Provide a UserProfile extra to this activity")
    MyBvaViewModelFactory(BadgeManager, LoginRepositoryImpl.sharedInstance, AccountsRepositoryImpl, SessionClearerImpl.newInstance(this))
  }

  private val binding by lazy {
    ActivityMyDetailsV2Binding.inflate(layoutInflater)
  }

  /**
   * Looked up on every access, so it only works once setContentView has added the nav host; any
   * other fragment type at that id makes the cast throw.
   */
  private val navController: NavController
    get() {
      val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
      return (navHostFragment as NavHostFragment).navController
    }

  companion object {
    private const val PARAM_PROFILE = "profile"

    fun newInstance(context: Context, profile: UserProfile) = Intent(context, MyDetailsActivity::class.java).apply {
      putExtra(PARAM_PROFILE, profile)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    setSupportActionBar(binding.toolbarInclude.toolbar)
    // Must follow setContentView, because handleState reads navController.
    viewModel.state.observe(this, ::handleState)
    viewModel.refreshProfile()
  }

  override fun onBackPressed() {
    if (viewModel.state.value is MyBvaViewModel.State.NavigationDisabled) {
      return
    }
    // popBackStack returns false at the graph's start destination, so Back then closes the
    // activity.
    if (!navController.popBackStack()) {
      finish()
    }
  }

  private fun setupNavigation() {
    // An empty top-level set shows Up on every destination. When there is nothing left to navigate
    // up to, the fallback finishes the activity.
    val appBarConfiguration = AppBarConfiguration.Builder(setOf())
      .setFallbackOnNavigateUpListener {
        finish()
        true
      }
      .build()
    binding.toolbarInclude.toolbar.setupWithNavController(navController, appBarConfiguration)
  }

  private fun handleState(newState: MyBvaViewModel.State) {
    when (newState) {
      MyBvaViewModel.State.NavigationDisabled -> {
        // Marking the confirm screen as top-level hides its Up arrow, which matches the Back press
        // being ignored while navigation is disabled.
        AppBarConfiguration.Builder(setOf(R.id.deleteAccountConfirmFragment))
          .build().let { appBarConfiguration ->
            binding.toolbarInclude.toolbar.setupWithNavController(navController, appBarConfiguration)
          }
      }
      else -> {
        setupNavigation()
      }
    }
  }
}
