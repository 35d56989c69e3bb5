/*
 * Shows a lot's bid summary as a compound view. It has a header that depends on lot and bid status
 * plus a bid count, the bid amount with a local-currency line, and an optional clickable sale term
 * status. The layout is inflated and its children looked up once in init, and all binding happens
 * when the viewModel property is assigned. Two top-level extensions handle the sale-term styling
 * and the bid-count suffix.
 */
package com.brideto.lotdetail.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.brideto.BVAApplication
import com.brideto.R
import com.brideto.enums.LotStatus
import com.brideto.helpers.PriceHelper
import com.brideto.lotdetail.model.BidStatus
import com.brideto.lotdetail.model.SaleTerm
import com.brideto.model.Currency
import com.brideto.multicurrency.repository.MultiCurrencyRepository
import com.brideto.multicurrency.utils.setUpLocalCurrency
import com.lokalise.sdk.LokaliseResources
import java.math.BigDecimal
import kotlin.properties.Delegates

class SaleTermView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bidHeader: TextView
    private val bidAmount: TextView
    private val bidLocalAmount: TextView

    private val statusHeader: TextView
    private val statusValue: TextView

    /**
     * Inflating into this view must come before the lookups, and each non-null val has to be
     * assigned here.
     */
    init {
        inflate(context, R.layout.layout_sale_term, this)
        bidHeader = findViewById(R.id.bid_header)
        bidAmount = findViewById(R.id.bid_amount)
        bidLocalAmount = findViewById(R.id.bid_local_amount)
        statusHeader = findViewById(R.id.status_header)
        statusValue = findViewById(R.id.status_value)
    }

    /**
     * Each assignment rebinds the whole view; assigning null does nothing, so the previous values
     * stay on screen.
     */
    var viewModel: ViewModel? by Delegates.observable(null) { _, _, newValue ->
        newValue?.let { viewModel ->
            when (viewModel.lotStatus) {
                LotStatus.TO_OPEN -> bidHeader.setText(R.string.lot_detail_opening_bid)
                LotStatus.CLOSED -> {
                    val builder = SpannableStringBuilder(resources.getString(R.string.lot_detail_winning_bid)).appendBidCount(
                        context,
                        viewModel.bidCount
                    )
                    bidHeader.text = builder
                }
                LotStatus.OPEN -> {
                    // When the user holds the highest bid the header uses the won wording,
                    // otherwise the plain current-bid wording.
                    val resource =
                        if (viewModel.bidStatus == BidStatus.HIGHEST) R.string.lot_detail_current_bid_won else R.string.lot_detail_current_bid
                    val builder = SpannableStringBuilder(resources.getString(resource)).appendBidCount(
                        context,
                        viewModel.bidCount
                    )
                    bidHeader.text = builder
                }
                else -> Unit
            }
            // Uses the integer currency formatter for the main amount; the local-currency line
            // below is filled by setUpLocalCurrency with the same amount and currency.
            bidAmount.text = PriceHelper.getFormattedIntegerCurrency(viewModel.latestBidAmount, viewModel.currency)
            bidLocalAmount.setUpLocalCurrency(
                viewModel.multiCurrencyRepository,
                viewModel.currency,
                viewModel.latestBidAmount,
                viewModel.fragmentManager
            )
            val saleTerm = viewModel.saleTerm
            if (saleTerm != null) {
                statusValue.setupWithSaleTerm(saleTerm)
                statusValue.visibility = View.VISIBLE
                statusHeader.visibility = View.VISIBLE
                // The listener captures this saleTerm, so the next bind replaces it; the else
                // branch clears it so a hidden row keeps no old callback.
                statusValue.setOnClickListener {
                    viewModel.onSaleTermClick(saleTerm)
                }
            } else {
                statusValue.visibility = View.GONE
                statusHeader.visibility = View.GONE
                statusValue.setOnClickListener(null)
            }
        }
    }

    /**
     * Holds everything one bind needs, including the repository and fragment manager passed
     * through to the local-currency setup and the callback for sale term clicks.
     */
    data class ViewModel(
        val lotStatus: LotStatus,
        val bidStatus: BidStatus?,
        val bidCount: Int,
        val latestBidAmount: BigDecimal,
        val currency: Currency,
        val saleTerm: SaleTerm?,
        val multiCurrencyRepository: MultiCurrencyRepository,
        val fragmentManager: FragmentManager,
        val onSaleTermClick: (SaleTerm) -> Unit
    )
}

/**
 * Takes title, text colour and start icon from the sale term and clears the other three compound
 * drawables.
 */
fun TextView.setupWithSaleTerm(saleTerm: SaleTerm) {
    text = saleTerm.title.getString(resources)
    setTextColor(ContextCompat.getColor(context, saleTerm.getColorRes()))
    setCompoundDrawablesWithIntrinsicBounds(saleTerm.getIconRes(), 0, 0, 0)
}

/**
 * Appends " (count)", styling only the count text bold and in the obvious text colour. If the
 * plural reads "3 bids", "Current bid" becomes "Current bid (3 bids)" with only "3 bids" styled.
 */
fun SpannableStringBuilder.appendBidCount(context: Context, count: Int): SpannableStringBuilder {
    // The count is passed twice, once to pick the plural form and once as its format argument; the
    // text comes from LokaliseResources on the application context, while the passed context only
    // supplies the colour.
    val bidCountText = LokaliseResources(BVAApplication.context).getQuantityString(R.plurals.bids, count, count)
    append(" (")
    val boldSpan = StyleSpan(Typeface.BOLD)
    // Both starts are taken after " (" is appended, so neither span covers the opening bracket.
    val start = length
    val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_text_neutral_obvious_default))
    val colorStart = length
    append(bidCountText)
    // INCLUSIVE_EXCLUSIVE keeps the closing bracket appended next outside both spans.
    setSpan(colorSpan, colorStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    setSpan(boldSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return append(")")
}
