/*
 * Runs the delivery step of checkout, where the user either keeps the standard address taken from
 * their profile or types another one in a child form, then posts that address.
 * DeliveryInfoViewModel holds the profile, the address choice and a status stream, and is built
 * from the invoice number and auction id in the activity-scoped CheckoutViewModel. Profile edits
 * come back through onActivityResult and are written into the profile LiveData, which redraws the
 * standard address. Next disables itself while a post is in flight, and any later status turns it
 * back on.
 */
package com.brideto.checkout

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.brideto.R
import com.brideto.activities.ChangeEmailActivity
import com.brideto.activities.EditPersonalDetailsActivity
import com.brideto.databinding.FragmentDeliveryInfoBinding
import com.brideto.factory.HandlerFactory
import com.brideto.handlers.PaymentHandler
import com.brideto.model.DeliveryAddress
import com.brideto.model.UserProfile
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable

class DeliveryInfoFragment : Fragment() {

    /**
     * Request codes that let onActivityResult tell the phone-edit result apart from the
     * email-change result.
     */
    companion object {
        const val EDIT_PHONE_REQUEST = 1
        const val EDIT_EMAIL_REQUEST = 2
    }

    private val checkoutViewModel: CheckoutViewModel by activityViewModels()

    /**
     * Built lazily on first access, which is in onCreate, so the activity-scoped CheckoutViewModel
     * must already hold the invoice number and auction id by then.
     */
    private val viewModel by viewModels<DeliveryInfoViewModel> {
        DeliveryInfoViewModelFactory(
            checkoutViewModel.invoiceNumber,
            checkoutViewModel.auctionId,
            PaymentHandler(context, HandlerFactory.createInvoiceService()),
            HandlerFactory.createDeliveryInfoService(),
            HandlerFactory.createUserProfileService()
        )
    }

    private var otherAddressFragment: OtherAddressFragment? = null

    private lateinit var binding: FragmentDeliveryInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here rather than in onCreateView, so it runs once per fragment instance
        // and not each time the view is rebuilt.
        viewModel.retrieveStandardDeliveryAddress()
        viewModel.retrieveSavedDeliveryAddress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_delivery_info, container, false
        )
        binding.lifecycleOwner = this
        // Passing the fragment into the binding lets the layout call the public click handlers
        // below.
        binding.fragment = this
        binding.viewmodel = viewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adds the invoice number to the title text from the layout, so a title of "Invoice" with
        // number 42 reads "Invoice 42".
        binding.titleTextView.text = String.format(
            "%s %d", binding.titleTextView.text, viewModel.invoiceNumber
        )

        // The cast is non-null, so onViewCreated throws if the layout has no OtherAddressFragment
        // under this id.
        val fragment = childFragmentManager.findFragmentById(
            R.id.fragment_user_info_form
        ) as OtherAddressFragment
        otherAddressFragment = fragment
        fragment.let {
            it.setViewModel(viewModel)
            it.setAddress(viewModel.savedAddress)
        }

        viewModel.userProfile.observe(viewLifecycleOwner) { setStandardAddress(it) }
        viewModel.status.observe(viewLifecycleOwner) { handleStatus(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed edits are ignored and the current profile stays as it is.
        if (resultCode != RESULT_OK) return

        when (requestCode) {
            EDIT_PHONE_REQUEST -> {
                // The edit screen sends back a whole profile, which replaces the current one.
                val profile = data?.getSerializableExtra("profile") as UserProfile
                viewModel.userProfile.value = profile
            }
            EDIT_EMAIL_REQUEST -> {
                // Only the email changes here; setting the value again makes the observer redraw
                // the standard address.
                val profile = viewModel.userProfile.value ?: return
                profile.emailAddress = data?.getStringExtra("email") ?: return
                viewModel.userProfile.value = profile
            }
        }
    }

    fun onStandardAddressClick() {
        viewModel.useStandardDeliveryAddress()
    }

    fun onOtherAddressClick() {
        viewModel.useOtherDeliveryAddress()
    }

    fun onEditPhoneClick() {
        val intent = Intent(activity, EditPersonalDetailsActivity::class.java)
        intent.putExtra("profile", viewModel.userProfile.value as Serializable?)
        startActivityForResult(intent, EDIT_PHONE_REQUEST)
    }

    fun onEditEmailClick() {
        val intent = Intent(activity, ChangeEmailActivity::class.java)
        startActivityForResult(intent, EDIT_EMAIL_REQUEST)
    }

    fun onNextClick() {
        // The !! throws if the address choice has not been set on the view model yet.
        if (viewModel.useStandardAddress.value!!) {
            // Before the profile has loaded there is no address to post, and Next stays enabled.
            if (viewModel.userProfile.value == null) return
            viewModel.postDeliveryAddress()
            // Disabled to block a second post; handleStatus turns it back on when the next status
            // arrives.
            binding.nextButton.isEnabled = false
        } else {
            // If the child form gives no address, nothing is posted and Next stays enabled.
            val address = otherAddressFragment?.address ?: return
            viewModel.updateOtherAddress(address)
            viewModel.postDeliveryAddress()
            binding.nextButton.isEnabled = false
        }
    }

    fun onCancelClick() {
        checkoutViewModel.cancelCheckout()
    }

    private fun setStandardAddress(profile: UserProfile?) {
        if (profile != null) {
            binding.standardAddressTextView.text = DeliveryAddress(profile).compositeDisplayAddress
        } else {
            // A missing profile shows a placeholder in italics instead of an address.
            binding.standardAddressTextView.setTypeface(
                binding.standardAddressTextView.typeface,
                Typeface.ITALIC
            )
            binding.standardAddressTextView.setText(R.string.no_standard_address)
        }
    }

    private fun handleStatus(status: DeliveryInfoViewModel.Status) {
        when (status) {
            is DeliveryInfoViewModel.Status.Error -> showMessage(status.message)
            is DeliveryInfoViewModel.Status.Start -> startActivity(status.intent)
            else -> {}
        }
        // Next is turned back on after every status, including the ones not handled above.
        binding.nextButton.isEnabled = true
    }

    private fun showMessage(message: String?) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
            .show()
    }
}
