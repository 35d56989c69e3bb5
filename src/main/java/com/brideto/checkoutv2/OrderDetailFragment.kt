/*
 * Shows one payment order in a bottom sheet. The view model is built from the Source argument and
 * a repository over three APIs, and it publishes Loading, Loaded or Error states. handleState
 * switches the content, loading and error views to match each state. A Loaded state fills the
 * order header, the basket list and an optional delivery address. The checkout button hands the
 * order id to the activity-scoped PurchasesViewModel before closing, so instances must come from
 * newInstance, which supplies the required source.
 */
package com.brideto.checkoutv2

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import com.brideto.R
import com.brideto.checkoutv2.OrderDetailViewModel.Source
import com.brideto.checkoutv2.api.BuyersApi
import com.brideto.checkoutv2.api.CheckoutApi
import com.brideto.checkoutv2.api.PaymentsApi
import com.brideto.checkoutv2.model.BasketResponse
import com.brideto.checkoutv2.model.CheckoutItem
import com.brideto.checkoutv2.model.PaymentOrder
import com.brideto.checkoutv2.repository.OrderDetailRepositoryImpl
import com.brideto.checkoutv2.view.setStatus
import com.brideto.databinding.FragmentPaymentOrderBinding
import com.brideto.fcm.PushIntentFactory
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.PriceHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal
import java.math.BigInteger

class OrderDetailFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentPaymentOrderBinding

    /**
     * The factory runs only on first access to viewModel, which is the observe call in
     * onViewCreated, so a missing source argument throws there rather than at construction.
     */
    private val viewModel: OrderDetailViewModel by viewModels {
        val source: Source = arguments?.getParcelable(KEY_SOURCE)
            ?: throw IllegalStateException("Cannot start OrderDetailFragment without 'source' argument")

        OrderDetailViewModelFactory(
            source,
            OrderDetailRepositoryImpl(
                PaymentsApi.create(),
                CheckoutApi.create(),
                BuyersApi.create()
            )
        )
    }

    /**
     * Scoped to the host activity, so the payment request started here still runs after this sheet
     * dismisses itself.
     */
    private val activityViewModel: PurchasesViewModel by activityViewModels()

    /**
     * Lazy so the adapter attached in onCreateView is the same instance that later receives basket
     * items; a row click passes its CheckoutItem to openLotDetail.
     */
    private val adapter by lazy {
        OrderDetailAdapter { openLotDetail(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be set before handleState runs, which holds because state is observed only
        // from onViewCreated.
        binding = FragmentPaymentOrderBinding.inflate(inflater, container, false)

        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = this@OrderDetailFragment.adapter
        }

        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_clear_white)
            setNavigationOnClickListener {
                dismiss()
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner, ::handleState)
    }

    private fun handleState(state: OrderDetailViewModel.State) {
        when (state) {
            // Hides the address and lots headers too, so values from an earlier Loaded state do
            // not show while reloading.
            OrderDetailViewModel.State.Loading -> {
                binding.contentView.isVisible = false
                binding.errorLayout.isVisible = false
                binding.addressHeader.isVisible = false
                binding.addressFormatted.isVisible = false
                binding.lotsHeader.isVisible = false
                binding.loadingInclude.loadingView.isVisible = true
            }
            is OrderDetailViewModel.State.Loaded -> {
                // setupOrder is what reveals contentView and hides the loading and error views;
                // the basket may be null.
                setupOrder(state.order)
                setupBasket(state.basket)
                // The address text, its header and the separator are always shown or hidden
                // together.
                state.deliveryAddress?.let {
                    binding.addressFormatted.text = it.getFormatted()

                    binding.addressHeader.isVisible = true
                    binding.addressFormatted.isVisible = true
                    binding.separator.separator.isVisible = true
                } ?: run {
                    binding.addressHeader.isVisible = false
                    binding.addressFormatted.isVisible = false
                    binding.separator.separator.isVisible = false
                }
            }
            is OrderDetailViewModel.State.Error -> {
                binding.errorLayout.setErrorMessage(state.message)
                binding.errorLayout.setErrorStatus()
                binding.errorLayout.isVisible = true
                binding.contentView.isVisible = false
                binding.loadingInclude.loadingView.isVisible = false
            }
        }
    }

    /**
     * Title and number both show order.number, and an amount of 12345 is divided by 100 to give
     * 123.45 before currency formatting.
     */
    private fun setupOrder(order: PaymentOrder) = with(binding) {
        creationTextView.text = DateTimeHelper.getInstance().getDateString(order.createdAt)
        titleTextView.text = order.number
        orderNumberTextView.text = order.number
        // Amount is stored in minor units
        amountTextView.text = PriceHelper.getFormattedCurrency(
            BigDecimal(order.amount).divide(BigDecimal(BigInteger.valueOf(100))),
            order.currency
        )

        contentView.isVisible = true
        loadingInclude.loadingView.isVisible = false
        errorLayout.isVisible = false

        val paymentStatus = order.status
        setStatus(paymentStatus, checkoutButton, statusLayout, statusTextView)

        // The listener is replaced on every Loaded state, so it always pays the most recently
        // loaded order.
        checkoutButton.setOnClickListener {
            activityViewModel.payOrder(order.id)
            dismiss()
        }
    }

    /**
     * A null basket only hides the lots header, and the adapter items and typeTextView keep their
     * previous values.
     */
    private fun setupBasket(basket: BasketResponse?) {
        basket?.let {
            adapter.items = it.items
            binding.lotsHeader.isVisible = it.items.isNotEmpty()
            binding.typeTextView.setText(
                if (it.isDelivery) R.string.checkout_delivery else R.string.checkout_pickup
            )
        } ?: run {
            binding.lotsHeader.isVisible = false
        }
    }

    private fun openLotDetail(item: CheckoutItem) {
        // lotUrl is appended to a fixed site root. If the factory returns no intent, the click
        // does nothing.
        val uri = Uri.parse("https://www.bva-auctions.com/${item.lotUrl}")
        val intent = PushIntentFactory.newIntent(context, uri)
        if (intent != null) {
            startActivity(intent)
        }
    }

    override fun getTheme() = R.style.LargeBottomSheetDialogTheme

    companion object {
        private const val KEY_SOURCE = "source"

        /**
         * Api carries an order that is already loaded, while Link carries only its id. Both are
         * stored under KEY_SOURCE for the view model factory to read.
         */
        fun newInstance(paymentOrder: PaymentOrder) = OrderDetailFragment().apply {
            arguments = bundleOf(KEY_SOURCE to Source.Api(paymentOrder))
        }

        fun newInstance(orderId: String) = OrderDetailFragment().apply {
            arguments = bundleOf(KEY_SOURCE to Source.Link(orderId))
        }
    }
}
