/*
 * Displays one user invoice and lets the user open its PDF, pay it, and jump to the auction's
 * location or details. onCreate wires the services into an InvoiceDetailController. It then either
 * shows an invoice passed in the extras or, for deep links, shows a loading view while the
 * controller fetches one by invoice number or auction id. The controller answers through the
 * Listener callbacks: onInvoiceReceived fills the views, and onAuctionReceived follows later with
 * the location row and a refresh of the pay button. Button clicks and returning intents are
 * forwarded back to the controller.
 */
package com.brideto.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.R;
import com.brideto.auctions.model.AuctionSummary;
import com.brideto.factory.HandlerFactory;
import com.brideto.handlers.AuctionDetailService;
import com.brideto.handlers.InvoicePdfService;
import com.brideto.handlers.InvoiceService;
import com.brideto.handlers.PaymentHandler;
import com.brideto.helpers.DateTimeHelper;
import com.brideto.helpers.PriceHelper;
import com.brideto.model.Currency;
import com.brideto.model.UserInvoiceSummary;
import com.brideto.snowplow.ScreenView;
import com.brideto.ui.LoadingAndErrorLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.math.BigDecimal;
import java.util.Locale;

import org.joda.time.DateTime;

public class InvoiceDetailActivity extends BaseActivity implements InvoiceDetailController.Listener {
    public static final int PAYMENT_CALLBACK_REQUEST = 201;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.loadingView)
    LoadingAndErrorLayout loadingAndErrorLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.auctionTitleTextView)
    TextView auctionTitleTextView;
    @BindView(R.id.amountIntegerTextView)
    TextView amountIntegerTextView;
    @BindView(R.id.statusTextView)
    TextView statusTextView;
    @BindView(R.id.invoiceDateTextView)
    TextView invoiceDateTextView;
    @BindView(R.id.invoiceNumberTextView)
    TextView invoiceNumberTextView;
    @BindView(R.id.auctionLocationTextView)
    TextView auctionLocationTextView;
    @BindView(R.id.auctionDetailsLayout)
    LinearLayout auctionDetailsLayout;
    @BindView(R.id.viewPdfButton)
    Button viewPdfButton;
    @BindView(R.id.payInvoiceButton)
    Button payInvoiceButton;

    private InvoiceDetailController controller;
    /**
     * Status of the invoice last shown, kept so onAuctionReceived can recompute the pay button
     * without the invoice object; null until setupWithInvoice runs.
     */
    private UserInvoiceSummary.InvoiceStatus invoiceStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_invoice_detail);
        // Views must be bound before the controller is built, because its constructor immediately
        // calls onPaymentsEnabled, which touches payInvoiceButton.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        showBackButton();

        InvoiceService invoiceService = HandlerFactory.createInvoiceService();
        PaymentHandler paymentHandler = new PaymentHandler(this, invoiceService);
        InvoicePdfService invoicePdfService = HandlerFactory.createInvoicePdfService(this);
        AuctionDetailService auctionDetailService = HandlerFactory.createAuctionDetailService();

        // The activity is passed twice: once as the Context for strings and intents, once as the
        // Listener that receives results.
        controller = new InvoiceDetailController(
            this,
            this,
            invoiceService,
            paymentHandler,
            invoicePdfService,
            auctionDetailService
        );
        Bundle bundle = getIntent().getExtras();

        // Without extras there is nothing to show, so the screen closes at once.
        if (bundle == null) {
            finish();
            return;
        }

        // Deep links carry only an id, so the content stays hidden behind the loading view until
        // the controller reports back; INVISIBLE hides the scroll view while keeping its layout.
        if (bundle.getBoolean("deepLinkIntent", false)) {
            loadingAndErrorLayout.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.INVISIBLE);

            // An "invoice" key wins over "auction" when both are present; if neither is present no
            // request is made and the loading view stays up.
            if (bundle.containsKey("invoice")) {
                int invoiceNumber = bundle.getInt("invoice");
                controller.retrieveInvoiceByNumber(invoiceNumber);
            } else if (bundle.containsKey("auction")) {
                int auctionId = bundle.getInt("auction");
                controller.retrieveInvoiceByAuction(auctionId);
            }
        } else {
            // In-app navigation passes the full invoice as a Serializable under the same "invoice"
            // key that deep links use for a number.
            UserInvoiceSummary invoice = (UserInvoiceSummary) bundle.getSerializable("invoice");
            if (invoice == null) {
                finish();
                return;
            }
            // setInvoice stores the invoice and starts the auction lookup that later feeds
            // onAuctionReceived and lets payInvoice proceed.
            controller.setInvoice(invoice);

            onInvoiceReceived(invoice);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the latest launch.
        setIntent(intent);

        final String intentAction = intent.getAction();
        final Uri intentData = intent.getData();

        // Only a view intent with data is treated as a payment return; the URI's query decides
        // whether the invoice is marked paid.
        if (Intent.ACTION_VIEW.equals(intentAction) && intentData != null) {
            controller.refreshInvoiceStatus(intentData);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen(ScreenView.USER_INVOICE_DETAIL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // VIEW_PDF_REQUEST is the code the controller uses when opening the PDF viewer, so
        // returning from it, with any result code, clears the cached PDF.
        if (requestCode == InvoiceDetailController.VIEW_PDF_REQUEST) {
            controller.finishedViewingDetail();
        }
    }

    @OnClick(R.id.viewPdfButton)
    protected void viewPdfClick() {
        controller.showInvoicePDF();
    }

    @OnClick(R.id.payInvoiceButton)
    protected void payInvoiceClick() {
        controller.payInvoice();
    }

    @OnClick(R.id.auctionLocationTextView)
    protected void onAuctionLocationClick() {
        showAuctionLocation();
    }

    @OnClick(R.id.auctionDetailsTextView)
    protected void onAuctionDetailsClick() {
        showAuctionDetails();
    }

    // Listener
    @Override
    public void onInvoiceReceived(UserInvoiceSummary invoice) {
        // Swaps the loading view for the content; this is what reveals the screen on the deep-link
        // path.
        loadingAndErrorLayout.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        setupWithInvoice(invoice);
    }

    @Override
    public void onInvoiceNotFound() {
        // A lookup can finish after the user has left the screen; the dialog is only shown while
        // resumed, otherwise the result is dropped and the loading view is left as is.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            return;
        }
        loadingAndErrorLayout.setVisibility(View.GONE);

        // Confirming the dialog closes the screen, since there is no invoice to display.
        new MaterialAlertDialogBuilder(this)
            .setTitle(R.string.notification_error_title)
            .setMessage(R.string.invoice_detail_not_found)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> finish())
            .create()
            .show();
    }

    /**
     * Note: auction location is only updated once the auction is retrieved (after showing the invoice)
     */
    @Override
    public void onAuctionReceived(AuctionSummary auction) {
        // Ensure the pay invoice button updates once the auction information is available
        updatePayInvoiceButton(invoiceStatus);

        // Online auctions get the delivery icon and physical ones the location pin; with no
        // location the row is hidden, and a tap would do nothing anyway because getMapsIntent
        // returns null.
        if (auction.getLocation() != null) {
            int iconId = auction.getLocation().isOnline() ? R.drawable.ic_delivery : R.drawable.ic_location_blue;
            String locationText = auction.getLocation().getFormattedCityCountry(auctionLocationTextView.getResources());

            auctionLocationTextView.setText(locationText);
            auctionLocationTextView.setVisibility(View.VISIBLE);
            auctionLocationTextView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
        } else {
            auctionLocationTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPaymentsEnabled(boolean enabled) {
        // The enabled state comes from the remote config flag read in the controller's constructor
        // and is independent of the visibility set by updatePayInvoiceButton.
        payInvoiceButton.setEnabled(enabled);
    }

    /**
     * Fills every invoice field; runs on each onInvoiceReceived, including after a payment return
     * marks the invoice paid.
     */
    private void setupWithInvoice(UserInvoiceSummary invoice) {
        auctionTitleTextView.setText(invoice.getAuctionName());

        BigDecimal amount = invoice.getInvoiceAmount();
        Currency currency = invoice.getCurrency();
        String amountText = PriceHelper.getFormattedCurrency(amount, currency);

        amountIntegerTextView.setText(amountText);

        // Keep track of invoice status for updating pay button state
        invoiceStatus = invoice.getInvoiceStatus();
        String statusText;
        int statusColor;

        // PAID, PAID_ONLINE, CREDITED and GENERATED show green, IN_PROGRESS blue, NOT_PAID orange;
        // a null status makes this enum switch throw a NullPointerException.
        switch (invoice.getInvoiceStatus()) {
            case PAID:
                statusColor = ContextCompat.getColor(this, R.color.trueGreen);
                statusText = getString(R.string.invoice_status_paid);
                break;

            case PAID_ONLINE:
                statusColor = ContextCompat.getColor(this, R.color.trueGreen);
                statusText = getString(R.string.invoice_status_paid_online);
                break;

            case CREDITED:
                statusColor = ContextCompat.getColor(this, R.color.trueGreen);
                statusText = getString(R.string.invoice_status_credited);
                break;

            case IN_PROGRESS:
                statusColor = ContextCompat.getColor(this, R.color.blue);
                statusText = getString(R.string.invoice_status_processing);
                break;

            case GENERATED:
                statusColor = ContextCompat.getColor(this, R.color.trueGreen);
                statusText = getString(R.string.invoice_status_generated);
                break;

            case NOT_PAID:
                statusColor = ContextCompat.getColor(this, R.color.figma_orange);
                statusText = getString(R.string.invoice_status_unpaid);
                break;

            // Any other status is shown as unknown, in orange.
            default:
                statusColor = ContextCompat.getColor(this, R.color.figma_orange);
                statusText = getString(R.string.invoice_status_unknown);
                break;
        }

        statusTextView.setText(statusText);
        statusTextView.setTextColor(statusColor);

        // Update the pay invoice button state
        updatePayInvoiceButton(invoiceStatus);

        // The invoice date goes through Joda only to get epoch millis, which become a
        // LocalDateTime in the device's zone for DateTimeHelper; for example an instant at 23:30
        // UTC shows the next day in a UTC+2 zone.
        DateTime dateTime = new DateTime(invoice.getInvoiceDate());
        String dateString = DateTimeHelper.INSTANCE.getDateString(java.time.LocalDateTime.ofInstant(
                java.time.Instant.ofEpochMilli(dateTime.getMillis()), java.time.ZoneId.systemDefault()));
        String invoiceDateFormatText = this.getString(R.string.invoices_cell_created);
        // The localized string supplies the surrounding text and receives the formatted date as
        // its argument.
        invoiceDateTextView.setText(String.format(invoiceDateFormatText, dateString));

        String invoiceNumberFormatStr = this.getString(R.string.invoice_detail_invoice_number);
        // The invoice number is formatted with the default locale, so digits follow the device's
        // locale conventions.
        invoiceNumberTextView.setText(String.format(Locale.getDefault(), invoiceNumberFormatStr, invoice.getInvoiceNumber()));
    }

    private void updatePayInvoiceButton(UserInvoiceSummary.InvoiceStatus invoiceStatus) {
        // Only unpaid invoices show the pay invoice button
        boolean invoiceIsPayable = invoiceStatus == UserInvoiceSummary.InvoiceStatus.NOT_PAID;
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the status changes, e.g. from NOT_PAID to PAID.
        payInvoiceButton.setVisibility(invoiceIsPayable ? View.VISIBLE : View.INVISIBLE);
    }

    private void showAuctionLocation() {
        Intent intent = controller.getMapsIntent();

        // A null intent means no auction summary yet, no location, or an online auction; the tap
        // is then ignored.
        if (intent == null) {
            return;
        }

        // The chooser lets the user pick which maps app handles the geo URI each time.
        startActivity(Intent.createChooser(intent, null));
    }

    private void showAuctionDetails() {
        Intent intent = controller.getAuctionDetailsIntent();
        // Relies on the controller holding an invoice, since the intent is built from its auction
        // id.
        startActivity(intent);
    }
}
