/*
 * Shows a bottom sheet where a user reviews the seller of one lot, builds input views from a form
 * config and hands each selection or remark to a view model. The view model is created lazily from
 * the fragment arguments that newInstance puts in place, so those arguments must exist before the
 * view model is first read. Its state LiveData decides which layouts are visible and whether the
 * sheet can be dismissed, and its status LiveData shows an alert for errors. When the state
 * reaches Completed, the caller's callback receives the lot once, and a flag kept in the saved
 * instance state stops repeat calls.
 */
package com.brideto.sellerreviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.brideto.R
import com.brideto.activities.BaseActivity
import com.brideto.databinding.FragmentSellerReviewBinding
import com.brideto.databinding.ItemReviewInputFieldBinding
import com.brideto.helpers.LinkUtils
import com.brideto.mylots.model.DashboardLot
import com.brideto.sellerreviews.api.ReviewsApi
import com.brideto.snowplow.ScreenView
import com.brideto.ui.BVACustomLinkMovementMethod
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class SellerReviewFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentSellerReviewBinding

    /**
     * newInstance assigns this, but a fragment that the system recreates through its empty
     * constructor starts without it, which is why the Completed branch checks isInitialized before
     * calling it.
     */
    lateinit var onReviewSubmitted: (DashboardLot) -> Unit

    /**
     * Stops onReviewSubmitted from running again when LiveData delivers its latest Completed value
     * to a newly created view.
     */
    private var reviewSubmittedNotified = false

    /**
     * The factory lambda runs on the first access to viewModel, and error() throws
     * IllegalStateException if either argument is missing.
     */
    private val viewModel: SellerReviewViewModel by viewModels {
        val email = arguments?.getString("userEmail") ?: error("Need to provide the user's email to submit reviews.")
        val lot = arguments?.getParcelable<DashboardLot>("lot") ?: error("Need DashboardLot to submit reviews.")
        SellerReviewViewModelFactory(
            lot,
            FormConfigFactory.newReviewForm(),
            email,
            ReviewsApi.create()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSellerReviewBinding.inflate(inflater, container, false)
        // This is the first read of viewModel, so the arguments must already be set when
        // onCreateView runs.
        binding.subtitleTextView.text = getString(R.string.seller_review_description, viewModel.lot.lot.title)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.submitButton.setOnClickListener { viewModel.submit() }
        binding.exitButton.setOnClickListener { dismiss() }

        val contactLink = "<a href=\"https://service.seller-help.example/nl\">" + getString(R.string.seller_review_service) + "</a>"
        // The anchor built from the localized service label goes into the thanks template's
        // placeholder through String.format.
        val thanksMessageHtml = String.format(getString(R.string.seller_review_thanks_message), contactLink)
        LinkUtils.setHtml(binding.thanksMessage, thanksMessageHtml, false)
        // Without this movement method, the anchor inside the HTML text would not react to taps.
        binding.thanksMessage.movementMethod = BVACustomLinkMovementMethod(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The OR keeps a true value that is still in memory when only the view was rebuilt;
        // otherwise the value comes from the bundle, and a null bundle gives false.
        reviewSubmittedNotified = reviewSubmittedNotified || savedInstanceState?.getBoolean("reviewSubmittedNotified") == true
        setupForm()

        (activity as? BaseActivity)?.trackScreen(ScreenView.SELLER_REVIEWS)


        viewModel.state.observe(viewLifecycleOwner) {state ->
            setState(state)
        }
        viewModel.status.observe(viewLifecycleOwner) { status ->
            setStatus(status)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("reviewSubmittedNotified", reviewSubmittedNotified)
    }

    private fun setupForm() {
        val formConfig = viewModel.config
        // One params object serves every added view: full width, with height fitting the content.
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The required input goes into its own container, and the other fields go into a second
        // container in config order.
        binding.requiredFieldContainer.addView(createInputItem(formConfig.requiredInput), lp)
        for (field in formConfig.otherFields) {
            binding.inputFieldsContainer.addView(createInputItem(field), lp)
        }
    }

    private fun createInputItem(field: InputField): View {
        // This local binding shadows the fragment's binding. It is inflated without a parent, so
        // addView in setupForm supplies its layout params.
        val binding = ItemReviewInputFieldBinding.inflate(layoutInflater)
        binding.field = field
        // Each callback passes back its field with the value, so the view model knows which answer
        // to store.
        binding.listener = object : FieldListener {
            override fun onOptionClick(field: InputField, value: String) {
                viewModel.setSelectionResponse(field, value)
            }

            override fun onRemarkUpdate(field: InputField, text: String) {
                viewModel.setTextResponse(field, text)
            }
        }
        return binding.root
    }

    private fun setState(state: SellerReviewViewModel.State) {
        when (state) {
            is SellerReviewViewModel.State.Initial -> {
                binding.inputLayouts.visibility = View.GONE
                binding.completedView.visibility = View.GONE
            }
            is SellerReviewViewModel.State.Input -> {
                binding.inputLayouts.visibility = View.VISIBLE
                binding.completedView.visibility = View.GONE

                binding.included.loadingView.visibility = if (state.loading) View.VISIBLE else View.GONE
                // The user cannot dismiss the sheet while loading is true.
                isCancelable = !state.loading
            }
            is SellerReviewViewModel.State.Completed -> {
                binding.completedView.visibility = View.VISIBLE
                binding.included.loadingView.visibility = View.GONE
                // Completed hides the whole scroll view and not just inputLayouts.
                binding.scrollView.visibility = View.GONE
                isCancelable = true
                // Runs once per review, and only when a callback has been assigned, even if
                // the view is recreated and the state is observed again.
                if (!reviewSubmittedNotified && ::onReviewSubmitted.isInitialized) {
                    reviewSubmittedNotified = true
                    onReviewSubmitted(state.lot)
                }
            }
        }
    }

    private fun setStatus(status: SellerReviewViewModel.Status) {
        // Only Error statuses show anything. The OK button has a null listener, so tapping it just
        // closes the dialog.
        if (status is SellerReviewViewModel.Status.Error) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(status.message)
                .setPositiveButton(android.R.string.ok, null)
                .create().show()
        }
    }

    interface FieldListener {
        fun onOptionClick(field: InputField, value: String)
        fun onRemarkUpdate(field: InputField, text: String)
    }

    interface Listener {
        fun onReviewSubmitted(lot: DashboardLot)
    }

    companion object {
        /**
         * The lot and email go into arguments so they survive recreation, while the callback lives
         * only on this instance.
         */
        fun newInstance(lot: DashboardLot, userEmail: String, onReviewSubmitted: (DashboardLot) -> Unit): SellerReviewFragment = SellerReviewFragment().apply {
            arguments = bundleOf(
                "lot" to lot,
                "userEmail" to userEmail
            )
            this.onReviewSubmitted = onReviewSubmitted
        }
    }
}
