/*
 * Renders one invoice summary as a RecyclerView row and reports taps on it. The constructor binds
 * the views through ButterKnife and makes the whole row clickable. setupWithInvoice fills in the
 * title, amount, creation date and a colored status badge. It also keeps the summary so that
 * onClick can pass that same object to the Listener. A holder is rebound for each row it shows, so
 * every call to setupWithInvoice sets every view again.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brideto.R;
import com.brideto.helpers.DateTimeHelper;
import com.brideto.helpers.PriceHelper;
import com.brideto.model.UserInvoiceSummary;

import org.joda.time.DateTime;

import java.time.LocalDateTime;
import java.time.ZoneId;

public class InvoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Receives the invoice of a tapped row; it is fixed at construction.
     */
    private final Listener listener;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.lotImageView)
    ImageView imageView;
    @BindView(R.id.statusTextView)
    TextView statusTextView;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.amountIntegerTextView)
    TextView integerTextView;
    /**
     * The summary last passed to setupWithInvoice; it stays null until the first bind, and onClick
     * passes it to the listener as it is.
     */
    private UserInvoiceSummary invoiceSummary;

    public InvoiceViewHolder(View view, Listener listener) {
        super(view);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        itemView.setOnClickListener(this);
    }

    public void setupWithInvoice(UserInvoiceSummary invoiceSummary) {
        this.invoiceSummary = invoiceSummary;
        titleTextView.setText(invoiceSummary.getAuctionName());

        integerTextView.setText(PriceHelper.getFormattedCurrency(invoiceSummary.getInvoiceAmount(), invoiceSummary.getCurrency()));

        // The defaults are the blue clock style. Only IN_PROGRESS and unlisted statuses keep them;
        // every other case below replaces all three values.
        int status;
        int icon = R.drawable.ic_clock_blue;
        int background = R.drawable.shape_blue_stroke_1dp;
        int colorText = R.color.blue;

        switch (invoiceSummary.getInvoiceStatus()) {

            // Example: NOT_PAID gives the unpaid text with an orange stroke, an orange clock and
            // orange text, while the four settled statuses below share the green tick style.
            case NOT_PAID:
                status = R.string.invoice_status_unpaid;
                background = R.drawable.shape_orange_stroke;
                icon = R.drawable.ic_clock_orange;
                colorText = R.color.figma_orange;
                break;
            case GENERATED:
                status = R.string.invoice_status_generated;
                background = R.drawable.shape_green_stroke;
                icon = R.drawable.ic_tick_green;
                colorText = R.color.figma_green;
                break;
            case IN_PROGRESS:
                status = R.string.invoice_status_processing;

                break;
            case CREDITED:
                status = R.string.invoice_status_credited;
                background = R.drawable.shape_green_stroke;
                icon = R.drawable.ic_tick_green;
                colorText = R.color.figma_green;
                break;
            case PAID_ONLINE:
                status = R.string.invoice_status_paid_online;
                background = R.drawable.shape_green_stroke;
                icon = R.drawable.ic_tick_green;
                colorText = R.color.figma_green;
                break;
            case PAID:
                status = R.string.invoice_status_paid;
                background = R.drawable.shape_green_stroke;
                icon = R.drawable.ic_tick_green;
                colorText = R.color.figma_green;
                break;
            // Any status not listed above shows the unknown text in the blue defaults.
            default:
                status = R.string.invoice_status_unknown;
                break;
        }

        // The invoice date goes through Joda's DateTime and java.util.Date to an Instant, then to
        // a LocalDateTime in the device's default zone, so the same invoice can show a different
        // day on devices in different zones.
        DateTime startDate = new DateTime(invoiceSummary.getInvoiceDate());

        String dateText = DateTimeHelper.INSTANCE.getDateString(LocalDateTime.ofInstant(startDate.toDate().toInstant(), ZoneId.systemDefault()));
        // The formatted date is inserted into the invoices_cell_created template through
        // String.format.
        dateTextView.setText(String.format(dateTextView.getContext().getString(R.string.invoices_cell_created), dateText));

        imageView.setBackground(ContextCompat.getDrawable(imageView.getContext(), background));
        imageView.setImageResource(icon);

        // The color resource is resolved to an int with the row's context and is used only for the
        // status text.
        int textColor = ContextCompat.getColor(integerTextView.getContext(), colorText);
        statusTextView.setTextColor(textColor);
        statusTextView.setText(statusTextView.getContext().getString(status));
    }

    @Override
    public void onClick(View v) {
        // NO_POSITION means the row is no longer bound to an adapter position, so the tap is
        // dropped instead of reporting a stale invoice.
        if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        listener.onSelected(invoiceSummary);
    }

    public interface Listener {
        void onSelected(UserInvoiceSummary invoice);
    }
}
