/*
 * Shows the user's saved search subscriptions in a list backed by a ViewModel, whose repository
 * reads the app's default SharedPreferences. The ViewModel's state stream drives the list contents
 * and the refresh spinner, and its event stream drives toasts and a success message. A load is
 * requested once at creation and again on each swipe-to-refresh. Row taps in the adapter either
 * run a search for that subscription or ask the ViewModel to remove it.
 */
package com.brideto.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.ActivitySearchSubscriptionsBinding
import com.brideto.managers.MessageManager
import com.brideto.managers.MessageManagerImpl
import com.brideto.preferences.LoginPreferences
import com.brideto.search.repository.SearchSubscriptionsLocalRepository
import com.brideto.search.subscriptions.SearchSubscription

class SearchSubscriptionsActivity : BaseActivity() {
    /**
     * The factory is needed because the ViewModel takes constructor arguments; the viewModels
     * delegate builds it lazily on first access, which is the observe calls in onCreate.
     */
    private val viewModel: SearchSubscriptionsViewModel by viewModels {
        SearchSubscriptionsViewModelFactory(
            SearchSubscriptionsLocalRepository(PreferenceManager.getDefaultSharedPreferences(this)),
            LoginPreferences
        )
    }

    /**
     * Lazy, so it is built when setupUI attaches it; tapping a row goes to startSearch and the
     * remove action goes to removeSubscription.
     */
    private val adapter by lazy {
        SearchSubscriptionsListAdapter(this::startSearch, this::removeSubscription)
    }

    /**
     * Assigned first thing in onCreate; setupUI and both observers read it, so they must run after
     * inflation or they throw.
     */
    private lateinit var binding: ActivitySearchSubscriptionsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchSubscriptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarInclude.toolbar)
        showBackButton()

        setupUI()

        // Listen to anything the ViewModel might throw at us
        viewModel.state.observe(this) { handleState(it) }
        viewModel.events.observe(this) { handleEvent(it) }

        // Requests the first load here; later reloads come only from the swipe listener set up in
        // setupUI.
        viewModel.refreshSubscriptions()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search_subscriptions, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_subscription -> addSubscription();
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupUI() {
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // Kept hidden until the first Loaded state arrives, so an empty list never flashes before
        // data; INVISIBLE keeps its layout space.
        binding.recyclerView.visibility = View.INVISIBLE
        binding.recyclerView.adapter = adapter

        binding.headerInclude.titleText.text = getString(R.string.search_subscriptions_header)

        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshSubscriptions()
        }
    }

    /**
     * Loaded replaces the adapter data and stops the spinner; Loading only starts the spinner, so
     * the list keeps its previous rows while reloading.
     */
    private fun handleState(state: SearchSubscriptionsViewModel.State) {
        when (state) {
            is SearchSubscriptionsViewModel.State.Loaded -> {
                binding.recyclerView.visibility = View.VISIBLE
                adapter.subscriptions = state.subscriptions
                binding.swipeRefreshLayout.isRefreshing = false
            }
            is SearchSubscriptionsViewModel.State.Loading -> {
                binding.swipeRefreshLayout.isRefreshing = true
            }
        }
    }

    private fun handleEvent(event: SearchSubscriptionsViewModel.Event) {
        when (event) {
            // Show this message
            is SearchSubscriptionsViewModel.Event.ShowMessage -> {
                // The message text is resolved against resources only when shown.
                Toast.makeText(this, event.text.getString(resources), Toast.LENGTH_LONG).show()
            }

            // Not handled on this screen
            SearchSubscriptionsViewModel.Event.LoginForSubscribe -> {
            }

            // Show that we subscribed!
            SearchSubscriptionsViewModel.Event.SubscriptionAdded -> {
                MessageManagerImpl(this)
                    .showMessage(
                        getString(R.string.search_is_saved),
                        type = MessageManager.MessageType.SUCCESS
                    )
            }
        }
    }

    private fun startSearch(subscription: SearchSubscription) {
        // callingActivity is set only when this screen was started for a result.
        if (callingActivity != null) {
            val intent = Intent(this, SearchSubscriptionsActivity::class.java)
            intent.putExtra("query", subscription.searchTerm)
            finishActivity(RESULT_OK, intent)

        } else {
            // Opened normally, a tap starts a lot search for the subscription's term.
            startActivity(SearchLotsActivity.newIntent(this, subscription.searchTerm))
        }
    }

    private fun addSubscription() {
        SearchSubscriptionsDialogFragment()
            .show(supportFragmentManager, "dialog")
    }

    private fun removeSubscription(subscription: SearchSubscription) {
        // The adapter's list changes only when a later Loaded state reaches handleState.
        viewModel.removeSubscription(subscription)
    }

    companion object {
        /**
         * Plain intent with no extras.
         */
        fun newInstance(context: Context): Intent = Intent(context, SearchSubscriptionsActivity::class.java)
    }
}
