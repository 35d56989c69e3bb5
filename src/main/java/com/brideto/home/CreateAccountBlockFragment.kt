/*
 * Renders one promotional card on the home screen in one of three variants, read back from the
 * arguments that newInstance writes. onViewCreated calls setVariant once to set the margins,
 * title, bulleted description and action button, while onResume rechecks sign-in state for the
 * bidder card each time the fragment resumes. The binding exists only between onCreateView and
 * onDestroyView, and setVariant does nothing while it is null.
 */
package com.brideto.home

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brideto.R
import com.brideto.app.BVADefines
import com.brideto.customtabs.CustomTabActivityHelperImpl
import com.brideto.databinding.FragmentCreateAccountBinding
import com.brideto.fragments.setVisible
import com.brideto.login.LoginActivity

class CreateAccountBlockFragment : Fragment() {
    private var binding: FragmentCreateAccountBinding? = null
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Rebuilt from the stored enum name on every read. A missing argument becomes an empty string,
     * which valueOf rejects with IllegalArgumentException, so the fragment must be created through
     * newInstance.
     */
    private val accountVariant: Variant
        get() = Variant.valueOf(requireArguments().getString(EXTRA_ACCOUNT_VARIANT) ?: "")
    /**
     * Reads false when the argument is absent, and decides which of the two margins setVariant
     * halves.
     */
    private val topPlacement: Boolean
        get() = requireArguments().getBoolean(EXTRA_TOP_PLACEMENT)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.binding = FragmentCreateAccountBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setVariant(accountVariant)
    }

    override fun onResume() {
        super.onResume()
        // Only the bidder card depends on sign-in. Checking on every resume means a sign-in made
        // while the fragment was in the background shows up when it comes back.
        if (accountVariant == Variant.CREATE_BIDDER) {
            setVisible(homeViewModel.isSignedIn.not())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the inflated views from outliving the view lifecycle, since
        // the fragment itself can stay alive without a view.
        this.binding = null
    }

    private fun setVariant(variant: Variant) {
        binding?.let { binding ->
            val dimension = resources.getDimension(R.dimen.dp_15) / (if (topPlacement) 1 else 2)
            val bottomDimension = resources.getDimension(R.dimen.dp_15) / (if (topPlacement) 2 else 1)
            // Cloning the current layout means only the card's two margins change, and applyTo
            // writes them back.
            ConstraintSet().apply {
                clone(binding.contentView)
                setMargin(R.id.content_card, ConstraintSet.TOP, dimension.toInt())
                setMargin(R.id.content_card, ConstraintSet.BOTTOM, bottomDimension.toInt())
            }.applyTo(binding.contentView)

            if (variant == Variant.CREATE_SELLER) {
                // Only the seller title gets the app name appended after a space.
                binding.titleTextView.text = "${getString(variant.titleRes)} ${getString(R.string.app_name)}" // NOSONAR
            } else {
                binding.titleTextView.text = getString(variant.titleRes) // NOSONAR
            }
            var start = 0

            // Each line of the description gets its own bullet
            val spannableString = SpannableString(getString(variant.descriptionRes))
            // split drops each newline, so start moves one past end to skip it. For "ab\ncd" the
            // spans cover 0–2 and 3–5.
            getString(variant.descriptionRes).split("\n").forEach { string ->
                val end = start + string.length
                spannableString.setSpan(BulletSpan(20), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
                start = end + 1
            }

            binding.descriptionTextView.text = spannableString
            binding.actionButton.apply {
                setText(variant.buttonRes)
                backgroundTintList = resources.getColorStateList(variant.buttonColorRes, null)

                setOnClickListener {
                    when (variant) {
                        Variant.CREATE_BIDDER -> {
                            // activity is null once the fragment is detached, and a tap then does
                            // nothing.
                            activity?.let {
                                startActivity(LoginActivity.newInstance(it, autoStartRegistration = true))
                            }
                        }

                        Variant.CREATE_SELLER -> {
                            // Seller and direct-sales buttons open web pages in a custom tab
                            // instead of an in-app screen.
                            CustomTabActivityHelperImpl().openCustomTab(
                                context,
                                BVADefines.becomeSellerUrl("home"),
                            )
                        }

                        Variant.DIRECT_SALES -> {
                            CustomTabActivityHelperImpl().openCustomTab(
                                context,
                                BVADefines.directSalesUrl,
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_ACCOUNT_VARIANT = "accountVariant"
        private const val EXTRA_TOP_PLACEMENT = "topPlacement"

        /**
         * The variant is stored by name so that accountVariant can rebuild it with valueOf, and
         * fragment arguments survive recreation.
         */
        fun newInstance(variant: Variant, topPlacement: Boolean) = CreateAccountBlockFragment().apply {
            arguments = bundleOf(
                EXTRA_ACCOUNT_VARIANT to variant.name,
                EXTRA_TOP_PLACEMENT to topPlacement,
            )
        }
    }

    /**
     * Each constant bundles the title, description, button text and button tint resources. Bidder
     * and direct sales share the secondary brand colour.
     */
    enum class Variant(
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
        @StringRes val buttonRes: Int,
        @ColorRes val buttonColorRes: Int,
    ) {
        CREATE_BIDDER(
            R.string.create_bidder_account_title,
            R.string.create_bidder_account_description,
            R.string.create_bidder_account_button,
            R.color.color_background_brand_secondary_default,
        ),
        CREATE_SELLER(
            R.string.create_seller_account_title,
            R.string.create_seller_account_description,
            R.string.create_seller_account_button,
            R.color.color_background_brand_primary_default,
        ),
        DIRECT_SALES(
            R.string.direct_sales_block_title,
            R.string.direct_sales_block_description,
            R.string.direct_sales_block_button,
            R.color.color_background_brand_secondary_default,
        ),
    }
}
