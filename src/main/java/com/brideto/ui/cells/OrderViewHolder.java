/*
 * Fills one order row of a RecyclerView list from an OrderProviding: setupWithOrder writes the
 * title, lot number, address, tracking or expected-date info, provider logo, remarks and return
 * button state, and stores the order. ButterKnife.bind in the constructor has to run first,
 * because it fills the @BindView fields and routes the four @OnClick handlers here. Each click
 * handler checks that the holder still has an adapter position and then hands the stored order to
 * the Listener supplied by the adapter. The tracking code tap is the exception: it copies the code
 * to the clipboard itself. Because rows are recycled, each optional view gets its visibility set
 * in every branch.
 */
package com.brideto.ui.cells;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.R;
import com.brideto.helpers.DateTimeHelper;
import com.brideto.managers.ClipboardServiceImpl;
import com.brideto.model.interfaces.DeliveryAddressRepresentable;
import com.brideto.model.interfaces.OrderProviding;

import org.joda.time.DateTime;

import java.time.LocalDateTime;
import java.time.ZoneId;

public class OrderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Supplied once by the adapter; the track, invoice and return handlers forward to it.
     */
    private final Listener listener;
    /**
     * Holds the order last passed to setupWithOrder; click handlers read it, so they act on
     * whatever order this recycled row currently shows.
     */
    private OrderProviding order;

    @BindView(R.id.lot_name_text_view)
    TextView lotNameTextView;

    @BindView(R.id.lot_number_text_view)
    TextView lotNumberTextView;

    @BindView(R.id.location_text_view)
    TextView locationTextView;

    @BindView(R.id.track_and_trace_button)
    Button trackAndTraceButton;

    @BindView(R.id.view_invoice_button)
    Button viewInvoiceButton;

    @BindView(R.id.code_text_view)
    TextView codeTextView;

    @BindView(R.id.expected_date_text_view)
    TextView expectedDateTextView;

    @BindView(R.id.remark_text_view)
    TextView remarkTextView;

    @BindView(R.id.provider_image_view)
    ImageView providerImageView;

    @BindView(R.id.returns_button)
    Button returnsButton;

    /**
     * Binding has to happen before setupWithOrder touches the views; a layout missing any bound id
     * makes the bind throw here.
     */
    public OrderViewHolder(View itemView, Listener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public void setupWithOrder(OrderProviding order) {
        this.order = order;

        String title = order.getTitle();
        lotNameTextView.setText(title);

        // The string resource is a format pattern whose placeholder takes the lot number,
        // formatted in the default locale.
        String lotNumberText = String.format(lotNumberTextView.getContext().getString(R.string.orders_lot_number), order.getLotNumber());
        lotNumberTextView.setText(lotNumberText);

        DeliveryAddressRepresentable deliveryAddress = order.getDeliveryAddress();
        // Without an address the text is blanked rather than left alone, so a recycled row never
        // shows the previous order's address.
        if (deliveryAddress != null) {
            // For full address A and area B, the text becomes A, a comma, a line break, then B.
            String deliveryAddressText = String.format("%s,\n%s", deliveryAddress.getFullAddress(),
                    deliveryAddress.getFullArea());
            locationTextView.setText(deliveryAddressText);
            // The invoice button only appears when the address carries an invoice number.
            viewInvoiceButton.setVisibility(deliveryAddress.getInvoiceNumber() != null ? View.VISIBLE : View.GONE);
        } else {
            locationTextView.setText("");
            viewInvoiceButton.setVisibility(View.GONE);
        }

        // Trackable orders show the track button and the optional code; other orders show the
        // expected delivery date instead, so the two never appear together.
        if (order.isTrackable()) {
            trackAndTraceButton.setVisibility(View.VISIBLE);
            expectedDateTextView.setVisibility(View.GONE);

            String trackingCode = order.getTrackAndTraceCode();
            if (trackingCode != null) {
                codeTextView.setText(trackingCode);
                codeTextView.setVisibility(View.VISIBLE);
            } else {
                codeTextView.setVisibility(View.GONE);
            }
        } else {
            trackAndTraceButton.setVisibility(View.GONE);
            codeTextView.setVisibility(View.GONE);

            DateTime expectedDate = order.getExpectedDate();
            if (expectedDate != null) {
                // The Joda DateTime is converted to a LocalDateTime in the device's time zone
                // before DateTimeHelper formats it. The three-argument append puts the bold
                // StyleSpan only on the date, so the label text stays regular.
                SpannableStringBuilder spannable = new SpannableStringBuilder()
                        .append(expectedDateTextView.getContext().getString(R.string.orders_expetced_delivery))
                        .append(DateTimeHelper.INSTANCE.getDateString(LocalDateTime.ofInstant(expectedDate.toDate().toInstant(), ZoneId.systemDefault())), new StyleSpan(Typeface.BOLD), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                expectedDateTextView.setText(spannable);
                expectedDateTextView.setVisibility(View.VISIBLE);
            } else {
                expectedDateTextView.setVisibility(View.GONE);
            }
        }

        Integer providerImageRes = order.getProviderImageRes();
        if (providerImageRes != null) {
            providerImageView.setImageResource(providerImageRes);
            providerImageView.setVisibility(View.VISIBLE);
        } else {
            providerImageView.setVisibility(View.GONE);
        }

        // Null and empty remarks both hide the remark view.
        if (TextUtils.isEmpty(order.getDeliveryRemarks())) {
            remarkTextView.setVisibility(View.GONE);
        } else {
            // The first space becomes the remark icon through the ImageSpan over range 0 to 1, and
            // the second space keeps a gap between the icon and the text. The remarks are appended
            // past the span's end, so they stay plain text.
            SpannableStringBuilder spannable = new SpannableStringBuilder(" ");
            spannable.append(" ");
            spannable.setSpan(
                    new ImageSpan(remarkTextView.getContext(), R.drawable.ic_remark),
                    0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannable.append(order.getDeliveryRemarks());
            remarkTextView.setText(spannable);
            remarkTextView.setVisibility(View.VISIBLE);
        }

        // Only a Returnable status shows the button, and its inProgress flag picks the label:
        // querying an open return or starting a new one.
        OrderProviding.ReturnStatus returnStatus = order.getReturnStatus();
        if (returnStatus instanceof OrderProviding.ReturnStatus.Returnable) {
            if (((OrderProviding.ReturnStatus.Returnable) returnStatus).getInProgress()) {
                returnsButton.setText(R.string.orders_query_return);
            } else {
                returnsButton.setText(R.string.orders_make_return);
            }
            returnsButton.setVisibility(View.VISIBLE);
        } else {
            returnsButton.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.track_and_trace_button)
    void onTrackAndTraceClick() {
        // NO_POSITION means the row was removed or is not laid out yet, so the stored order may
        // not match any item and the click is dropped.
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
        listener.onTrackAndTraceClick(order);
    }

    @OnClick(R.id.view_invoice_button)
    void onViewInvoiceClick() {
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
        listener.onViewInvoiceClick(order);
    }

    @OnClick(R.id.code_text_view)
    void onTrackingCodeClick() {
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
        // The code is read from the order at tap time; a null code or context ends the tap with no
        // feedback.
        String trackingCode = order.getTrackAndTraceCode();
        Context context = codeTextView.getContext();
        if (trackingCode == null || context == null) return;
        ClipboardServiceImpl clipboardService = new ClipboardServiceImpl(context);
        // The second argument is the clip label, and the toast's format pattern receives the
        // copied code.
        clipboardService.copyToClipboard(trackingCode, "Track&Trace code");
        Toast.makeText(context, String.format(context.getString(R.string.copied_to_clipboard), trackingCode), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.returns_button)
    void onReturnClick() {
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
        listener.onReturnClick(order);

    }

    /**
     * Each callback receives the order this row was last set up with.
     */
    public interface Listener {
        void onTrackAndTraceClick(OrderProviding order);

        void onViewInvoiceClick(OrderProviding order);

        void onReturnClick(OrderProviding order);
    }
}
