/*
 * Shows one payment order in a bottom sheet, starting from a source stored in the fragment
 * arguments. The fragment's own view model is built from that source and a repository over the
 * payments, checkout and buyers APIs. Its state LiveData feeds handleState, which switches between
 * the loading, error and loaded layouts. A loaded state fills the order header, the basket list
 * and the optional delivery address. Paying is handed to the activity-scoped PurchasesViewModel,
 * so the request is not tied to this sheet, which dismisses itself.
 */
package com.brideto.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.R
import com.brideto.checkout.api.BuyersApi
import com.brideto.checkout.api.CheckoutApi
import com.brideto.checkout.api.PaymentsApi
import com.brideto.checkout.model.BasketResponse
import com.brideto.checkout.model.CheckoutItem
import com.brideto.checkout.model.PaymentOrder
import com.brideto.checkout.repository.OrderDetailRepository
import com.brideto.checkout.repository.OrderDetailRepositoryImpl
import com.brideto.checkout.view.setStatus
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.FragmentPaymentOrderBinding
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.PriceHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal
import java.math.BigInteger

class OrderDetailFragment : BottomSheetDialogFragment() {

    /**
     * Activity scope keeps this view model alive after the sheet is dismissed right after calling
     * payOrder.
     */
    private val activityViewModel: PurchasesViewModel by activityViewModels()
    private val viewModel: OrderDetailViewModel by viewModels {
        // The factory lambda runs only on first access of viewModel, in onViewCreated. It fails
        // there if the fragment was not created through one of the newInstance functions, which
        // store the "source" key.
        val source = requireNotNull(arguments?.let {
            BundleCompat.getParcelable(it, "source", OrderDetailViewModel.Source::class.java)
        })
        val repository: OrderDetailRepository = OrderDetailRepositoryImpl(
            PaymentsApi.create(),
            CheckoutApi.create(),
            BuyersApi.create()
        )
        OrderDetailViewModelFactory(source, repository)
    }

    /**
     * Created lazily so that item taps can route to openLotDetail, which needs the fragment's
     * activity.
     */
    private val adapter: OrderDetailAdapter by lazy { OrderDetailAdapter(::openLotDetail) }
    private lateinit var binding: FragmentPaymentOrderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPaymentOrderBinding.inflate(inflater, container, false).apply {
            with(recyclerView) {
                addItemDecoration(
                    DividerItemDecoration(
                        context, DividerItemDecoration.VERTICAL
                    )
                )
                // The qualifier is needed because inside with(recyclerView) a bare adapter refers
                // to the RecyclerView's own property.
                adapter = this@OrderDetailFragment.adapter
            }
            toolbar.run {
                setNavigationIcon(R.drawable.ic_clear_white)
                setNavigationOnClickListener {
                    dismiss()
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // handleState never writes to an outdated binding.
        viewModel.state.observe(viewLifecycleOwner) {
            handleState(it)
        }
    }

    private fun handleState(state: OrderDetailViewModel.State) {
        when (state) {
            // The address and lots views are hidden too, so values left over from an earlier
            // Loaded state do not show behind the spinner.
            OrderDetailViewModel.State.Loading -> {
                binding.contentView.visibility = View.GONE
                binding.errorLayout.visibility = View.GONE
                binding.addressHeader.visibility = View.GONE
                binding.addressFormatted.visibility = View.GONE
                binding.lotsHeader.visibility = View.GONE
                binding.loadingInclude.loadingView.visibility = View.VISIBLE
            }
            is OrderDetailViewModel.State.Error -> {
                binding.errorLayout.errorMessage = state.message
                binding.errorLayout.setErrorStatus()
                binding.errorLayout.visibility = View.VISIBLE
                binding.contentView.visibility = View.GONE
                binding.loadingInclude.loadingView.visibility = View.GONE
            }
            is OrderDetailViewModel.State.Loaded -> {
                // setupOrder is also what reveals contentView and hides the loading and error
                // views for this state.
                setupOrder(state.order)
                setupBasket(state.basket)
                // When there is no delivery address, the header, the text and the separator are
                // all hidden together.
                state.deliveryAddress?.let {
                    binding.addressFormatted.text = it.formatted
                    binding.addressHeader.visibility = View.VISIBLE
                    binding.addressFormatted.visibility = View.VISIBLE
                    binding.separator.separator.visibility = View.VISIBLE
                } ?: run {
                    binding.addressHeader.visibility = View.GONE
                    binding.addressFormatted.visibility = View.GONE
                    binding.separator.separator.visibility = View.GONE
                }
            }
        }
    }

    private fun setupOrder(order: PaymentOrder) {
        binding.creationTextView.text = DateTimeHelper.getDateString(order.createdAt)
        binding.titleTextView.text = order.number
        binding.orderNumberTextView.text = order.number
        // The amount is read as hundredths of the currency unit, so 12345 becomes 123.45 before
        // formatting.
        binding.amountTextView.text = PriceHelper.getFormattedCurrency(
            BigDecimal(order.amount).divide(BigDecimal(BigInteger.valueOf(100))), order.currency
        )

        binding.contentView.visibility = View.VISIBLE
        binding.loadingInclude.loadingView.visibility = View.GONE
        binding.errorLayout.visibility = View.GONE

        setStatus(order.status, binding.checkoutButton, binding.statusLayout, binding.statusTextView)

        // The listener is set again on each Loaded state, replacing the previous one, so it always
        // pays the latest order id.
        binding.checkoutButton.setOnClickListener {
            activityViewModel.payOrder(order.id)
            dismiss()
        }
    }

    private fun setupBasket(basket: BasketResponse?) {
        if (basket != null) {
            adapter.items = basket.items
            // An empty item list still sets the adapter but hides the header.
            binding.lotsHeader.visibility = if (basket.items.isEmpty()) View.GONE else View.VISIBLE
            binding.typeTextView.setText(
                if (basket.isDelivery) R.string.checkout_delivery else R.string.checkout_pickup
            )
        } else {
            // With no basket, the adapter items and the delivery type text keep whatever they last
            // held.
            binding.lotsHeader.visibility = View.GONE
        }
    }

    private fun openLotDetail(item: CheckoutItem) {
        CustomTabActivityHelperImpl().openCustomTab(
            activity,
            item.lotUrl
        )
    }

    override fun getTheme(): Int = R.style.LargeBottomSheetDialogTheme

    companion object {
        /**
         * Wraps an already loaded order as Source.Api under the "source" key that the view model
         * factory reads.
         */
        fun newInstance(paymentOrder: PaymentOrder): OrderDetailFragment {
            return OrderDetailFragment().apply {
                arguments = bundleOf(
                    "source" to OrderDetailViewModel.Source.Api(paymentOrder)
                )
            }
        }

        /**
         * Wraps only an order id as Source.Link, so the order itself must be fetched through the
         * repository.
         */
        fun newInstance(orderId: String): OrderDetailFragment {
            return OrderDetailFragment().apply {
                arguments = bundleOf(
                    "source" to OrderDetailViewModel.Source.Link(orderId)
                )
            }
        }
    }
}
