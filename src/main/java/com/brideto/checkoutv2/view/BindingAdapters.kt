/*
 * Data-binding adapters that put checkout data into views: Glide loads rounded thumbnails, lot
 * ids, cent prices, dates and amounts are formatted, a spinner of country filters is filled, and
 * invoice and payment order statuses become text, colour, icon and background. Layout XML chooses
 * each adapter by attribute name and view type. The two invoiceStatus/invoiceType adapters apply
 * the same type and status rules, one to a label and one to its layout. The last function is not
 * an adapter and is called directly with an order's button and status views.
 */
package com.brideto.checkoutv2.view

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
import com.brideto.checkoutv2.CheckoutItemsAdapter
import com.brideto.checkoutv2.model.CheckoutItem
import com.brideto.checkoutv2.model.Invoice
import com.brideto.checkoutv2.model.PaymentOrder
import com.brideto.helpers.DateTimeHelper
import com.brideto.helpers.PriceHelper
import com.brideto.model.Currency
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.joda.time.DateTime
import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale

/**
 * A null url returns before any Glide request is made, so the view keeps whatever it already
 * shows.
 */
@BindingAdapter("imageUrl")
fun setImageUrl(imageView: ImageView, url: String?) {
    if (url == null) return
    // The url is wrapped in a GlideUrl so the image request carries a fixed User-Agent header.
    val glideUrl = GlideUrl(
        url, LazyHeaders.Builder()
            .addHeader("User-Agent", "ExampleApp/ com.example-app Android")
            .build()
    )
    // getDimension returns pixels as a float, and toInt below truncates it, so 7.9px gives a 7px
    // corner radius.
    val radius = imageView.resources.getDimension(R.dimen.rounded_thumbnail_corner_radius)

    // The transformations run in order: the bitmap is first center-cropped to the view's size,
    // then all four corners are rounded with zero margin, so the rounding fits the cropped image.
    val multi = MultiTransformation(
        CenterCrop(),
        RoundedCornersTransformation(
            radius.toInt(),
            0,
            RoundedCornersTransformation.CornerType.ALL
        )
    )

    // Loading with the view's context ties the request to that context's lifecycle, and into()
    // replaces any earlier request on the same view.
    Glide.with(imageView.context)
        .load(glideUrl)
        .apply(RequestOptions.bitmapTransform(multi))
        .into(imageView)
}

@BindingAdapter("lotId")
fun setLotId(textView: TextView, item: CheckoutItem) {
    // Joins auction id and lot number with a hyphen, so 12 and 7 give "12-7"; String.format prints
    // a null field as "null".
    val lotId = String.format(
        "%s-%s",
        item.externalAuctionId,
        item.lotNumber
    )
    textView.text = lotId
}


/**
 * The currency is always EUR here; the amount comes only from the cent count.
 */
@BindingAdapter("priceCents")
fun setPrice(textView: TextView, priceCents: Long) {
    // Dividing by 100 always gives a terminating decimal, so divide without a rounding mode cannot
    // throw: 12345 becomes 123.45 and 5 becomes 0.05.
    val price = BigDecimal(priceCents).divide(BigDecimal(BigInteger.valueOf(100))) //Divide by 100 because the price is given in cents
    val priceFormatted = PriceHelper.getFormattedCurrency(price, Currency.EUR)
    textView.text = priceFormatted
}

/**
 * A null date sets empty text instead of leaving the earlier value in place.
 */
@BindingAdapter("date")
fun setDate(textView: TextView, date: DateTime?) {
    if (date == null) {
        textView.text = ""
    } else {
        textView.text = DateTimeHelper.getInstance().getDateString(date)
    }
}

/**
 * Both attributes must be bound together. A null set leaves the spinner as it is, and an empty set
 * gives an empty adapter.
 */
@BindingAdapter("items", "listener")
fun setItems(spinner: Spinner, countryCodes: Set<String>?, listener: CheckoutItemsAdapter.FilterListener?) {
    if (countryCodes != null) {
        // Names are mapped from this array in the same order, so a selected position points back
        // to its code: position 1 of ["DE","FR"] gives "FR".
        val countryCodeArray = countryCodes.toTypedArray()

        val countryNames = countryCodeArray.map {
            // A Locale with an empty language and the code as its region gives the country name in
            // the device's default locale.
            Locale("", it).displayCountry
        }
        val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
            spinner.context, R.layout.spinner_item_blue, countryNames)
        // The closed spinner uses spinner_item_blue, while the open list uses the platform's
        // simple list item layout.
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1)
        spinner.adapter = adapter
        // The selection listener is attached at the first layout change rather than at once. The
        // layout listener removes itself first, so the attachment happens only once per listener
        // added.
        spinner.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)

                spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(p0: AdapterView<*>?) {
                    }

                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        // If no listener was bound, selections are ignored, and onNothingSelected
                        // does nothing.
                        listener?.onFilterSelected(countryCodeArray[position])
                    }

                }
            }
        })
    }
}

@BindingAdapter("invoiceStatus", "invoiceType")
fun setStatus(textView: TextView, status: Invoice.Status?, invoiceType: Invoice.InvoiceType?) {
    // Visibility is reset first, so a view hidden by an earlier binding can show again.
    textView.visibility = View.VISIBLE
    when (invoiceType) {
        // For SEPA and DEBIT, PAID is green with a tick and UNPAID uses the primary colour with
        // the icon cleared. Any other status, including null, hides the label but keeps its space.
        Invoice.InvoiceType.SEPA, Invoice.InvoiceType.DEBIT -> {
            when (status) {
                Invoice.Status.PAID -> {
                    textView.setText(R.string.invoice_status_paid)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            textView.context,
                            R.color.figma_green
                        )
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
                            R.color.figma_primary
                        )
                    )
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
                else -> {
                    textView.visibility = View.INVISIBLE
                }
            }
        }
        // CREDIT invoices always show the credited text with a forward icon, whatever the status.
        Invoice.InvoiceType.CREDIT -> {
            textView.setText(R.string.checkout_credited)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.figma_primary))
            textView.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_breadcrumb_forward,
                0,
                0,
                0
            )
        }
        else -> {
            // A null or other invoice type only changes visibility, so the earlier text and colour
            // stay on the hidden view.
            textView.visibility = View.INVISIBLE
        }
    }
}

/**
 * Applies the label's type and status rules to the surrounding layout and sets only its stroke
 * background: green for paid, blue for unpaid and credited.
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

/**
 * A null amount clears the text; otherwise printValue becomes a BigDecimal formatted with the
 * amount's own currency code.
 */
@BindingAdapter("amount")
fun setAmount(textView: TextView, amount: Invoice.Amount?) {
    if (amount == null) {
        textView.text = ""
    } else {
        textView.text = PriceHelper.getFormattedCurrency(BigDecimal(amount.printValue), amount.currencyCode)
    }
}

/**
 * Only UNPAID shows the checkout button and removes the status block with GONE. Every other status
 * hides the button and fills the status block with a matching background, text, colour and icon.
 */
fun setStatus(status: PaymentOrder.Status, checkoutButton: Button, statusLayout: LinearLayout, statusTextView: TextView) {
    when (status) {
        PaymentOrder.Status.UNPAID -> {
            checkoutButton.visibility = View.VISIBLE
            statusLayout.visibility = View.GONE
        }
        PaymentOrder.Status.PENDING -> {
            checkoutButton.visibility = View.GONE
            statusLayout.visibility = View.VISIBLE
            statusLayout.setBackgroundResource(R.drawable.shape_blue_stroke_1dp)
            statusTextView.setText(R.string.invoice_status_processing)
            statusTextView.setTextColor(ContextCompat.getColor(statusTextView.context, R.color.figma_orange))
            // Setting all drawables to 0 removes any icon left by an earlier call, such as the
            // PAID tick.
            statusTextView.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0)
        }
        PaymentOrder.Status.PAID -> {
            checkoutButton.visibility = View.GONE
            statusLayout.visibility = View.VISIBLE
            statusLayout.setBackgroundResource(R.drawable.shape_green_stroke)
            statusTextView.setText(R.string.invoice_status_paid)
            statusTextView.setTextColor(ContextCompat.getColor(statusTextView.context, R.color.figma_green))
            statusTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_tick_green,0, 0, 0)
        }
        PaymentOrder.Status.CANCELLED -> {
            checkoutButton.visibility = View.GONE
            statusLayout.visibility = View.VISIBLE
            statusLayout.setBackgroundResource(R.drawable.shape_dark_gray_stroke_rounded_corners)
            statusTextView.setText(R.string.checkout_cancelled)
            statusTextView.setTextColor(ContextCompat.getColor(statusTextView.context, R.color.figma_grey_dark))
            statusTextView.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0)
        }
    }
}
