/*
 * Lists the items awaiting checkout and lets the user check them out for pickup or delivery.
 * Adapter callbacks pass the chosen items to the fragment's view model. Its Status can launch the
 * web checkout screen, and that screen's result code is sent to the activity-wide
 * PurchasesViewModel before the list reloads. Changes in the view model's State drive the
 * swipe-refresh spinner, the header and the full-screen loading overlay.
 */
package com.brideto.checkoutv2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.R
import com.brideto.activities.InvoicesActivity
import com.brideto.checkoutv2.api.CheckoutApi
import com.brideto.checkoutv2.model.CheckoutItem
import com.brideto.checkoutv2.repository.CheckoutItemsRepositoryImpl
import com.brideto.databinding.FragmentCheckoutBinding
import com.brideto.fcm.PushIntentFactory
import com.brideto.fragments.showMessage
import com.brideto.helpers.CustomLinkMovementMethod
import com.brideto.helpers.LinkUtils
import com.brideto.managers.MessageManager

class CheckoutItemsFragment : Fragment() {
    /**
     * Assigned in onCreateView. It must not be read before then, because onViewCreated and both
     * observers use it.
     */
    private lateinit var binding: FragmentCheckoutBinding

    /**
     * Shared with the host activity. It is used only after the checkout screen returns, either to
     * pay an order or to switch to invoices.
     */
    private val activityViewModel: PurchasesViewModel by activityViewModels()

    private val viewModel: CheckoutItemsViewModel by viewModels { CheckoutItemsViewModelFactory(CheckoutItemsRepositoryImpl(CheckoutApi.create())) }

    /**
     * Lazy, so each fragment instance builds one adapter and reuses it if its view is recreated.
     */
    private val adapter: CheckoutItemsAdapter by lazy {
        CheckoutItemsAdapter(::openLotDetail, ::checkoutPickup, ::checkoutDelivery)
    }

    // Result codes returned by the checkout web screen
    private val checkoutActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Any other result code, cancellation included, changes nothing and does not reload
            // the items.
            when (it.resultCode) {
                24 -> {
                    // The id is null if the result has no data or no "order_id" extra, and it is
                    // passed to payOrder as it is.
                    val orderId = it.data?.getStringExtra("order_id")
                    activityViewModel.payOrder(orderId)
                    viewModel.refreshItems()
                }

                23 -> {
                    activityViewModel.switchToInvoices()
                    viewModel.refreshItems()
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedBinding = FragmentCheckoutBinding.inflate(inflater, container, false)
        with(inflatedBinding) {
            with(recyclerView) {
                // The qualified this is needed because, inside with(recyclerView), a bare adapter
                // would refer to the RecyclerView's own property.
                adapter = this@CheckoutItemsFragment.adapter
                val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                addItemDecoration(dividerItemDecoration)
            }

            with(swipeRefreshLayout) {
                setOnRefreshListener { viewModel.refreshItems() }
                setColorSchemeResources(R.color.figma_primary)
            }

            with(invoiceNotice) {
                movementMethod = object : CustomLinkMovementMethod() {
                    override fun onLinkClick(urlString: String) {
                        // Every link opens InvoicesActivity, whatever its URL, and finishes the
                        // host activity. If the fragment is detached, activity is null and nothing
                        // happens.
                        activity?.apply {
                            this@CheckoutItemsFragment.startActivity(Intent(this, InvoicesActivity::class.java))
                            finish()
                        }
                    }
                }

                // Passes the text already set on the view to LinkUtils.setHtml, so the link clicks
                // handled above come from that markup.
                LinkUtils.setHtml(this, text.toString(), false)
            }
        }

        binding = inflatedBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner is shown and the header hidden until a LoadedInitial state turns them back.
        binding.swipeRefreshLayout.isRefreshing = true
        binding.header.visibility = View.GONE
        // After a checkout attempt the state no longer holds the items, so a new view loads them.
        if (viewModel.state.value == CheckoutItemsViewModel.State.Loaded) viewModel.refreshItems()

        // Tying the observers to viewLifecycleOwner stops updates once this view is destroyed, so
        // binding is never touched after that.
        viewModel.status.observe(viewLifecycleOwner, ::handleStatus)
        viewModel.state.observe(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: CheckoutItemsViewModel.State) {
        when (state) {
            CheckoutItemsViewModel.State.Loading -> {
                binding.swipeRefreshLayout.isRefreshing = true
            }

            is CheckoutItemsViewModel.State.LoadedInitial -> {
                binding.swipeRefreshLayout.isRefreshing = false
                // The safe call passes a null count when the state carries no items.
                binding.header.setLotCount(state.items?.totalSize)
                binding.header.visibility = View.VISIBLE
                binding.appBarLayout.elevation = 0f
                adapter.setItems(state.items)
            }

            CheckoutItemsViewModel.State.Loaded -> {
                // Loaded and Processing only toggle the overlay shown around a checkout attempt;
                // they leave the list untouched.
                binding.loadingInclude.loadingView.visibility = View.GONE
            }

            CheckoutItemsViewModel.State.Processing -> {
                binding.loadingInclude.loadingView.visibility = View.VISIBLE
            }
        }
    }

    private fun handleStatus(status: CheckoutItemsViewModel.Status) {
        // OpenCheckout launches the web checkout; an Error is shown as a message.
        if (status == CheckoutItemsViewModel.Status.OpenCheckout) {
            // This is reached only while the view is observed, so the fragment is attached at this
            // point.
            val activity = requireActivity()
            checkoutActivity.launch(PurchasesWebActivity.newCheckoutInstance(activity))
        } else if (status is CheckoutItemsViewModel.Status.Error) {
            // A missing message is shown as an empty string.
            showMessage(MessageManager.MessageType.ERROR, status.message ?: "")
        }
    }

    internal fun openLotDetail(item: CheckoutItem) {
        // The item's lotUrl is appended as the path to a fixed host.
        val url = Uri.parse("https://www.lots-market.example/${item.lotUrl}")
        // If newIntent returns null, no screen is started.
        PushIntentFactory.newIntent(context, url)?.let(::startActivity)
    }

    internal fun checkoutPickup(items: List<CheckoutItem>) {
        // No delivery country is passed, so the view model uses its default for a pickup checkout.
        viewModel.checkoutItems(items = items)
    }

    internal fun checkoutDelivery(deliveryCountry: String, items: List<CheckoutItem>) {
        viewModel.checkoutItems(deliveryCountry = deliveryCountry, items = items)
    }
}
