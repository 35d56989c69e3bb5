/*
 * Renders the bid-deposit block of a detail screen. setUp fills the texts and hides every optional
 * child. It then shows a spinner while the deposit state is still loading, or picks one display
 * state and reveals the children that state needs. setUpForState holds the visibility and divider
 * color for each state, and both pay buttons forward clicks to the caller's
 * DepositViewClickListener. Because setUp resets visibility first, it can be called again on each
 * state change.
 */
package com.brideto.biddetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.brideto.R
import com.brideto.app.BVADefines
import com.brideto.biddetail.model.DepositConfig
import com.brideto.databinding.ViewDepositBinding
import com.brideto.helpers.HtmlHelper
import com.brideto.helpers.LinkUtils
import com.brideto.helpers.PriceHelper
import com.brideto.model.Currency
import com.brideto.mydetails.DepositController
import com.brideto.ui.BVACustomLinkMovementMethod
import com.brideto.ui.setShowProgress
import com.google.android.material.button.MaterialButton
import java.math.BigDecimal

class DepositView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * itself.
     */
    private val binding = ViewDepositBinding.inflate(LayoutInflater.from(context), this, true)

    fun setUp(
        depositConfig: DepositConfig?,
        depositAmount: BigDecimal?,
        currency: Currency,
        listener: DepositViewClickListener,
        depositState: DepositController.State
    ) {
        // Both text views holding HTML links get this same movement-method instance before their
        // HTML is set.
        val bvaCustomLinkMovementMethod = BVACustomLinkMovementMethod(context)
        binding.refundText.movementMethod = bvaCustomLinkMovementMethod
        LinkUtils.setHtml(binding.refundText, context.getString(R.string.deposit_refund, context.getString(R.string.deposit_refund_url)), false)

        binding.infoText.movementMethod = bvaCustomLinkMovementMethod
        LinkUtils.setHtml(binding.infoText, context.getString(R.string.bid_deposit_explanation, BVADefines.getBidDepositUrl()), false)

        // Formatted once and used as the colored second argument of the explanation string. A null
        // amount is passed on to PriceHelper unchanged.
        val depositAmountFormatted: String = PriceHelper.getFormattedIntegerCurrency(depositAmount, currency)

        // The threshold is shown bold and the amount bold green. depositConfig?.threshold is null
        // when there is no config.
        binding.depositExplanationText.text = HtmlHelper.fromHtml(
            context.getString(
                R.string.deposit_explanation,
                "<b>${PriceHelper.getFormattedIntegerCurrency(depositConfig?.threshold, currency)}</b>",
                "<b><font color=\"#00A472\">${depositAmountFormatted}</font></b>"
            )
        )
        // Reset on every call because the Required state overwrites this title with
        // R.string.deposit_required, and a later call in another state must not keep that text.
        binding.depositRequiredTitle.text = context.getString(R.string.lot_detail_deposit_required_threshold)

        // Every optional child is hidden first, so setUpForState only turns on what its state
        // needs. The progress bar is not in this list and is set separately below.
        listOf(
            binding.coloredDivider,
            binding.depositPaidTitle,
            binding.depositRequiredTitle,
            binding.infoText,
            binding.depositExplanationText,
            binding.refundText,
            binding.payDepositButton,
            binding.payDepositOutlinedButton,
            binding.divider.root
        ).forEach {
            it.visibility = View.GONE
        }

        // While the controller is in Init, only the spinner shows and no click listeners are
        // attached.
        if (depositState is DepositController.State.Init) {
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.payDepositButton.setOnClickListener { listener.onDepositPayClick() }
            binding.payDepositOutlinedButton.setOnClickListener { listener.onDepositPayClick() }
            // With no config nothing is shown. Otherwise an active deposit overrides the config's
            // own state, so a Warning config with isDepositActive true renders as Paid.
            if (depositConfig == null) {
                setUpForState(binding, DepositConfig.State.None)
            } else {
                if (depositState.isDepositActive) {
                    setUpForState(binding, DepositConfig.State.Paid)
                } else {
                    setUpForState(binding, depositConfig.state)
                }
            }

            // Both pay buttons show progress only while the controller is in RequestingDeposit.
            // Only the outlined one passes an explicit progressColor.
            binding.payDepositOutlinedButton.setShowProgress(
                showProgress = depositState == DepositController.State.RequestingDeposit,
                progressColor = R.color.color_background_brand_primary_obvious_default,
                originalIconGravity = MaterialButton.ICON_GRAVITY_TEXT_START,
                defaultIcon = R.drawable.ic_add_circle_filled
            )

            binding.payDepositButton.setShowProgress(
                showProgress = depositState == DepositController.State.RequestingDeposit,
                originalIconGravity = MaterialButton.ICON_GRAVITY_TEXT_START,
                defaultIcon = R.drawable.ic_add_circle_filled
            )
        }
    }

    /**
     * Only makes views visible and relies on setUp having hidden them all. Notify and Warning
     * differ only in divider color and use the outlined button. Urgency and Required use the
     * filled button. Required also changes the title and shows the explanation and refund texts in
     * place of the info text, and Paid shows only the paid title between dividers.
     */
    private fun setUpForState(binding: ViewDepositBinding, state: DepositConfig.State) {
        when (state) {
            DepositConfig.State.None -> {
                // Don't display deposit view
            }
            DepositConfig.State.Notify -> {
                binding.apply {
                    coloredDivider.visibility = View.VISIBLE
                    coloredDivider.setDividerColorResource(R.color.color_background_neutral_default)
                    depositRequiredTitle.visibility = View.VISIBLE
                    infoText.visibility = View.VISIBLE
                    payDepositOutlinedButton.visibility = View.VISIBLE
                    divider.root.visibility = View.VISIBLE
                }
            }
            DepositConfig.State.Warning -> {
                binding.apply {
                    coloredDivider.visibility = View.VISIBLE
                    coloredDivider.setDividerColorResource(R.color.color_background_warning_default)
                    depositRequiredTitle.visibility = View.VISIBLE
                    infoText.visibility = View.VISIBLE
                    payDepositOutlinedButton.visibility = View.VISIBLE
                    divider.root.visibility = View.VISIBLE
                }
            }
            DepositConfig.State.Urgency -> {
                binding.apply {
                    coloredDivider.visibility = View.VISIBLE
                    coloredDivider.setDividerColorResource(R.color.color_background_brand_primary_obvious_default)
                    depositRequiredTitle.visibility = View.VISIBLE
                    infoText.visibility = View.VISIBLE
                    payDepositButton.visibility = View.VISIBLE
                    divider.root.visibility = View.VISIBLE
                }
            }
            DepositConfig.State.Required -> {
                binding.apply {
                    coloredDivider.visibility = View.VISIBLE
                    coloredDivider.setDividerColorResource(R.color.color_background_brand_primary_obvious_default)
                    depositRequiredTitle.visibility = View.VISIBLE
                    depositRequiredTitle.setText(R.string.deposit_required)
                    depositExplanationText.visibility = View.VISIBLE
                    refundText.visibility = View.VISIBLE
                    payDepositButton.visibility = View.VISIBLE
                    divider.root.visibility = View.VISIBLE
                }
            }
            DepositConfig.State.Paid -> {
                binding.apply {
                    coloredDivider.visibility = View.VISIBLE
                    coloredDivider.setDividerColorResource(R.color.color_background_success_default)
                    depositPaidTitle.visibility = View.VISIBLE
                    divider.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * A fun interface, so callers can pass a lambda. Both pay buttons invoke it the same way.
     */
    fun interface DepositViewClickListener {
        fun onDepositPayClick()
    }
}
