/*
 * Data binding adapters that push checkout data into views: a Glide image load with centre crop
 * and rounded corners, lot ids, euro prices from cents, dates, invoice amounts, a country spinner
 * and invoice status styling. The date and amount adapters clear their text on null, and the
 * status adapters reset visibility to VISIBLE before deciding what to show, so views reused by
 * lists do not keep an earlier binding's state. Two invoice status adapters share one attribute
 * pair: one styles the label and the other styles its surrounding layout. The payment order
 * variant is a plain function that sets the checkout button and the status views together.
 */
package com.brideto.checkout.view

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.brideto.R
import com.brideto.auctions.filter.getFlagEmoji
import com.brideto.checkout.model.CheckoutItem
import com.brideto.checkout.model.Invoice
import com.brideto.checkout.model.PaymentOrder
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.PriceHelper
import com.brideto.model.Currency
import com.brideto.ui.setStartDrawable
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.math.BigDecimal
import java.math.BigInteger
import java.time.LocalDateTime
import java.util.Locale

@BindingAdapter("imageUrl")
fun setImageUrl(imageView: ImageView, url: String?) {
    // A null URL returns before any Glide request is made, so the view keeps whatever it currently
    // shows.
    if (url == null) return

    // Wrapping the URL in GlideUrl sends a fixed User-Agent header with each image request.
    val glideUrl = GlideUrl(
        url, LazyHeaders.Builder()
            .addHeader("User-Agent", "BVA/ com.bva-auctions Android")
            .build()
    )

    val corner = imageView.resources.getDimension(R.dimen.rounded_thumbnail_corner_radius)
    // CenterCrop runs before the corner rounding, so the corners are cut on the cropped bitmap and
    // line up with the view's edges; the radius comes from a dimension resource and is truncated
    // to whole pixels.
    val requestOptions = RequestOptions
        .bitmapTransform(
            MultiTransformation(
                CenterCrop(),
                RoundedCornersTransformation(corner.toInt(), 0, RoundedCornersTransformation.CornerType.ALL)
            )
        )
    // Glide ties the load to the view's context and replaces any earlier request on this
    // ImageView.
    Glide.with(imageView.context)
        .load(glideUrl)
        .apply(requestOptions)
        .into(imageView)
}

@BindingAdapter("lotId")
fun setLotId(textView: TextView, item: CheckoutItem) {
    // Joins the auction id and lot number with a hyphen, so auction A12 and lot 7 show as A12-7.
    textView.text = String.format("%s-%s", item.externalAuctionId, item.lotNumber)
}

@BindingAdapter("priceCents")
fun setPrice(textView: TextView, cents: Long) {
    // Cents become a decimal euro amount before formatting, so 12345 gives 123.45; dividing by 100
    // always terminates, so divide needs no rounding mode here.
    textView.text = PriceHelper.getFormattedCurrency(
        BigDecimal(cents).divide(BigDecimal(BigInteger.valueOf(100))),
        Currency.EUR
    )
}

@BindingAdapter("date")
fun setDate(textView: TextView, time: LocalDateTime?) {
    // Null clears the text rather than leaving it as is, so a reused row shows no stale date.
    if (time != null) {
        textView.text = DateTimeHelper.getDashedDateString(time)
    } else
        textView.text = ""
}

@BindingAdapter("items", "listener")
fun setItems(spinner: Spinner, items: Set<String>?, onCountrySelected: ((String) -> Unit)?) {
    if (items != null) {
        // The array keeps the set's iteration order, so a spinner position indexes both the
        // displayed label and the code passed to the listener.
        val countryCodes = items.toTypedArray()

        val itemsList = countryCodes.map {
            // Trimming and lowercasing apply only to building the label; the listener still
            // receives the original string from the set.
            val code = it.trim().lowercase()
            // A Locale with an empty language and the code as region gives the country name in the
            // device's default display language.
            val name = Locale("", code).displayCountry
            val flag = code.getFlagEmoji()
            "$flag  $name"
        }
        // The closed spinner uses the blue item layout, while dropdown rows use the platform's
        // simple list item.
        val adapter =
            ArrayAdapter(spinner.context, R.layout.spinner_item_blue, itemsList)
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
        spinner.setAdapter(adapter)
        // The selection listener is set from inside a layout change listener, so it exists only
        // after the spinner has been laid out once; each call to this adapter adds another such
        // layout listener.
        spinner.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int,
            ) {
                // Removing itself first makes this layout listener run once, so the selection
                // listener is not recreated on later layout passes.
                v?.removeOnLayoutChangeListener(this)
                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long,
                    ) {
                        // The position maps straight into countryCodes because itemsList was built
                        // from it in the same order.
                        onCountrySelected?.invoke(countryCodes[position])
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            }
        })
    }
}

@BindingAdapter("invoiceStatus", "invoiceType")
fun setStatus(textView: TextView, status: Invoice.Status?, invoiceType: Invoice.InvoiceType?) {
    // Visibility is reset first because the branches below may hide the view, and a recycled view
    // would otherwise stay hidden.
    textView.visibility = View.VISIBLE
    when (invoiceType) {
        // SEPA and debit invoices depend on payment status; any other status, including null,
        // hides the label but keeps its space.
        Invoice.InvoiceType.SEPA, Invoice.InvoiceType.DEBIT -> {
            when (status) {
                Invoice.Status.PAID -> {
                    textView.setText(R.string.invoice_status_paid)
                    textView.setTextColor(
                        ContextCompat.getColor(textView.context, R.color.color_text_success_default)
                    )
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_tick_green,
                        0,
                        0,
                        0
                    )
                }
                Invoice.Status.UNPAID -> {
                    textView.setText(R.string.checkout_unpaid)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.color_text_brand_primary_obvious_default
                        )
                    )
                    // Clearing compound drawables removes a tick left over from an earlier PAID
                    // binding.
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
                else -> {
                    textView.visibility = View.INVISIBLE
                }
            }
        }
        // Credit invoices show the credited label whatever the status, with a tinted forward icon
        // at the start.
        Invoice.InvoiceType.CREDIT -> {
            textView.setText(R.string.checkout_credited)
            textView.setTextColor(
                ContextCompat.getColor(
                    textView.context,
                    R.color.color_text_brand_primary_obvious_default
                )
            )
            textView.setStartDrawable(
                R.drawable.ic_breadcrumb_forward,
                R.color.color_text_brand_primary_obvious_default
            )
        }
        else -> {
            // A null or unhandled invoice type hides the label with INVISIBLE, so the row keeps
            // its size.
            textView.visibility = View.INVISIBLE
        }
    }
}

/**
 * Mirrors the TextView status adapter for the enclosing layout, applying the same visibility rules
 * and choosing the border drawable by the same type and status cases.
 */
@BindingAdapter("invoiceStatus", "invoiceType")
fun setStatus(layout: LinearLayout, status: Invoice.Status?, invoiceType: Invoice.InvoiceType?) {
    layout.visibility = View.VISIBLE
    when (invoiceType) {
        Invoice.InvoiceType.SEPA, Invoice.InvoiceType.DEBIT -> {
            when (status) {
                Invoice.Status.PAID -> {
                    layout.setBackgroundResource(R.drawable.shape_green_stroke)
                }
                Invoice.Status.UNPAID -> {
                    layout.setBackgroundResource(R.drawable.shape_blue_stroke_1dp)
                }
                else -> {
                    layout.visibility = View.INVISIBLE
                }
            }
        }
        Invoice.InvoiceType.CREDIT -> {
            layout.setBackgroundResource(R.drawable.shape_blue_stroke_1dp)
        }
        else -> {
            layout.visibility = View.INVISIBLE
        }
    }
}

@BindingAdapter("amount")
fun setAmount(textView: TextView, amount: Invoice.Amount?) {
    // printValue goes through the BigDecimal constructor and is formatted in the invoice's own
    // currency; null clears the text.
    if (amount != null) {
        textView.text = PriceHelper.getFormattedCurrency(
            BigDecimal(amount.printValue),
            currency = amount.currencyCode
        )
    } else {
        textView.text = ""
    }
}

/**
 * This is not a binding adapter, so callers pass the three views themselves. Pending and unpaid
 * orders show the checkout button and remove the status layout with GONE. Processing, paid and
 * cancelled orders hide the button and show a styled status instead.
 */
fun setStatus(
    status: PaymentOrder.Status, checkoutButton: Button, statusLayout: LinearLayout,
    statusTextView: TextView
) {
    when (status) {
        PaymentOrder.Status.PENDING, PaymentOrder.Status.UNPAID-> {
            checkoutButton.visibility = View.VISIBLE
            statusLayout.visibility = View.GONE
        }
        PaymentOrder.Status.PROCESSING -> {
            checkoutButton.visibility = View.GONE
            statusLayout.visibility = View.VISIBLE
            statusLayout.setBackgroundResource(R.drawable.shape_blue_stroke_1dp)
            statusTextView.setText(R.string.invoice_status_processing)
            statusTextView.setTextColor(
                ContextCompat.getColor(
                    statusTextView.context,
                    R.color.color_text_warning_default
                )
            )
            // Drawables are cleared here and in the cancelled case so a tick from an earlier paid
            // state does not remain.
            statusTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
        PaymentOrder.Status.PAID -> {
            checkoutButton.visibility = View.GONE
            statusLayout.visibility = View.VISIBLE
            statusLayout.setBackgroundResource(R.drawable.shape_green_stroke)
            statusTextView.setText(R.string.invoice_status_paid)
            statusTextView.setTextColor(
                ContextCompat.getColor(
                    statusTextView.context,
                    R.color.color_text_success_default
                )
            )
            statusTextView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_tick_green,
                0,
                0,
                0
            )
        }
        PaymentOrder.Status.CANCELLED -> {
            checkoutButton.visibility = View.GONE
            statusLayout.visibility = View.VISIBLE
            statusLayout.setBackgroundResource(R.drawable.shape_dark_gray_stroke_rounded_corners)
            statusTextView.setText(R.string.checkout_cancelled)
            statusTextView.setTextColor(
                ContextCompat.getColor(
                    statusTextView.context,
                    R.color.color_text_neutral_default
                )
            )
            statusTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }
}
