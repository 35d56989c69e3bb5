/*
 * Holds the state and logic behind the invoice detail screen, reporting to a Listener rather than
 * touching views. An invoice arrives either through setInvoice or through one of the two retrieve
 * calls. Each success stores it, tells the listener, and then fetches the auction summary, which
 * payInvoice and getMapsIntent need. PDF viewing, payment and the status refresh after a payment
 * return all act on the stored invoice. The constructor immediately reports the payment feature
 * flag, so the listener's views must already be bound.
 */
package com.brideto.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.brideto.R;
import com.brideto.analytics.AnalyticsEventFactory;
import com.brideto.auction.AuctionDetailsActivity;
import com.brideto.auctions.model.AuctionSummary;
import com.brideto.checkout.CheckoutActivity;
import com.brideto.handlers.AuctionDetailService;
import com.brideto.handlers.InvoicePdfService;
import com.brideto.handlers.InvoiceService;
import com.brideto.handlers.PaymentService;
import com.brideto.helpers.ReviewDialogHelper;
import com.brideto.managers.MessageManager;
import com.brideto.managers.RemoteConfigManagerImpl;
import com.brideto.model.UserInvoiceSummary;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;

/**
 * Also receives PaymentService results, since it passes itself into payInvoice.
 */
public class InvoiceDetailController implements PaymentService.Listener {
    /**
     * Request code shared with the activity's onActivityResult to recognise the return from the
     * PDF viewer.
     */
    public static final int VIEW_PDF_REQUEST = 111;

    /**
     * Besides these callbacks, the controller uses the base activity methods for dialogs,
     * messages, tracking and starting activities.
     */
    interface Listener extends BaseActivity.BaseActivityProtocol {
        void onInvoiceReceived(UserInvoiceSummary invoice);

        void onInvoiceNotFound();

        void onAuctionReceived(AuctionSummary auction);

        void onPaymentsEnabled(boolean enabled);
    }

    private final Context context;
    private final Listener listener;
    private final InvoiceService invoiceService;
    private final PaymentService paymentService;
    private final InvoicePdfService pdfService;
    private final AuctionDetailService auctionDetailService;

    private UserInvoiceSummary invoice;
    /**
     * Stays null until the summary request succeeds, and that request starts only after an invoice
     * is stored, so a non-null value implies invoice is set too.
     */
    private AuctionSummary auctionSummary;
    /**
     * Set when the user cancels the loading dialog, telling the pending PDF callback to do
     * nothing.
     */
    private boolean pdfRequestCancelled;

    public InvoiceDetailController(
            Context context,
            Listener listener,
            InvoiceService invoiceService,
            PaymentService paymentService,
            InvoicePdfService pdfService,
            AuctionDetailService auctionDetailService
    ) {
        this.context = context;
        this.listener = listener;
        this.invoiceService = invoiceService;
        this.paymentService = paymentService;
        this.pdfService = pdfService;
        this.auctionDetailService = auctionDetailService;

        // Read only here, at construction.
        boolean paymentsEnabled = RemoteConfigManagerImpl.INSTANCE.getBoolean("is_invoice_payments_enabled");
        listener.onPaymentsEnabled(paymentsEnabled);
    }

    public void setInvoice(UserInvoiceSummary invoice) {
        this.invoice = invoice;
        listener.onInvoiceReceived(invoice);
        getAuctionInfo();
    }

    public void retrieveInvoiceByNumber(Integer invoiceNumber) {
        // A null response is handled like a failed request; both end in onInvoiceNotFound.
        invoiceService.retrieveInvoiceById(invoiceNumber, new UICallback<UserInvoiceSummary>() {
            @Override
            public void onSuccess(UserInvoiceSummary response) {
                if (response != null) {
                    invoice = response;
                    listener.onInvoiceReceived(response);
                    getAuctionInfo();
                } else {
                    listener.onInvoiceNotFound();
                }
            }

            @Override
            public void onFailure(APIError error) {
                listener.onInvoiceNotFound();
            }
        });
    }

    public void retrieveInvoiceByAuction(Integer auctionId) {
        // Same handling as retrieveInvoiceByNumber, keyed by auction id instead.
        invoiceService.retrieveInvoiceByAuction(auctionId, new UICallback<UserInvoiceSummary>() {
            @Override
            public void onSuccess(UserInvoiceSummary response) {
                if (response != null) {
                    invoice = response;
                    listener.onInvoiceReceived(response);
                    getAuctionInfo();
                } else {
                    listener.onInvoiceNotFound();
                }
            }

            @Override
            public void onFailure(APIError error) {
                listener.onInvoiceNotFound();
            }
        });
    }

    public void refreshInvoiceStatus(Uri data) {
        // Fetch the invoice if none is loaded yet, otherwise just mark it as paid locally
        String invoiceNumber = data.getQueryParameter("invoiceNumber");

        // Any invoiceNumber parameter counts as a completed payment, and without it nothing
        // happens; for ?invoiceNumber=42 with no invoice loaded, invoice 42 is fetched, while a
        // non-numeric value makes Integer.valueOf throw.
        boolean paid = invoiceNumber != null;
        if (paid) {
            if (invoice == null) {
                retrieveInvoiceByNumber(Integer.valueOf(invoiceNumber));
            } else {
                invoice.setInvoiceStatus(UserInvoiceSummary.InvoiceStatus.PAID);
                listener.onInvoiceReceived(invoice);
            }
            // Logged on every return that carries an invoice number, whichever branch ran.
            ReviewDialogHelper.logSignificantEvent(context);
        }
    }

    public void payInvoice() {
        // The click is ignored until the auction summary arrives, because the delivery mode
        // decides the payment path.
        if (auctionSummary == null) {
            return;
        }
        // Home-delivery auctions go to the in-app checkout; otherwise PaymentService handles it
        // and answers via onIntentReady or onError.
        if (auctionSummary.getHomeDelivery()) {
            Intent checkoutIntent = CheckoutActivity.Companion.newIntent(context, invoice.getInvoiceNumber(), invoice.getAuctionId());
            listener.startActivityWithIntent(checkoutIntent);
        } else {
            paymentService.payInvoice(invoice.getInvoiceNumber(), this);
        }
    }

    public void showInvoicePDF() {
        // Show indeterminate progress
        pdfRequestCancelled = false;
        listener.showLoadingDialog(true, d -> pdfRequestCancelled = true);

        pdfService.retrieveInvoicePDF(invoice.getInvoiceNumber(), new UICallback<Uri>() {
            @Override
            public void onSuccess(Uri response) {
                // If the user cancelled, the dialog is already gone and no viewer should open.
                if (pdfRequestCancelled) {
                    return;
                }
                listener.dismissLoadingDialog();

                if (response == null) {
                    String errorText = context.getString(R.string.invoices_pdf_failed);
                    Toast.makeText(context, errorText, Toast.LENGTH_SHORT).show();
                    return;
                }

                listener.trackEvent(AnalyticsEventFactory.newInvoiceDownload());

                Intent openIntent = new Intent(Intent.ACTION_VIEW);
                openIntent.setDataAndType(response, "application/pdf");
                // NO_HISTORY keeps the viewer out of the back stack, and the read grant lets
                // another app open the returned URI.
                openIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                openIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // Checked first because starting an intent that no installed app can handle would
                // throw.
                if (openIntent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
                    listener.startActivityWithIntent(openIntent, VIEW_PDF_REQUEST);
                } else {
                    String errorText = context.getString(R.string.invoice_detail_pdf_error);
                    listener.showMessage(MessageManager.MessageType.ERROR, errorText);
                }
            }

            @Override
            public void onFailure(APIError error) {
                if (pdfRequestCancelled) {
                    return;
                }
                listener.dismissLoadingDialog();

                String errorText = context.getString(R.string.invoices_pdf_failed);
                Toast.makeText(context, errorText, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void finishedViewingDetail() {
        // Called when the viewer returns, through the activity's onActivityResult.
        pdfService.clearCache();
    }

    public Intent getMapsIntent() {
        // No intent for a missing summary, a missing location or an online auction, since there is
        // no address to show.
        if (auctionSummary == null
                || auctionSummary.getLocation() == null
                || auctionSummary.getLocation().isOnline()) {
            return null;
        }
        String address = auctionSummary.getLocation().getFormattedAddress(context);
        // A geo URI with 0,0 coordinates and a q parameter asks a maps app to search for the
        // address; encoding keeps spaces and commas intact, e.g. "1 Main St, Paris" becomes
        // "1%20Main%20St%2C%20Paris".
        Uri uri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public Intent getAuctionDetailsIntent() {
        // Assumes an invoice is loaded, since the auction id comes from it.
        return AuctionDetailsActivity.Companion.newIntent(context, invoice.getAuctionId());
    }

    // PaymentService.Listener
    @Override
    public void onIntentReady(Intent intent) {
        listener.startActivityWithIntent(intent);
    }

    @Override
    public void onError(String error) {
        listener.showMessage(MessageManager.MessageType.ERROR, error);
    }

    // Internal
    private void getAuctionInfo() {
        // Failures are silent, leaving auctionSummary null so payInvoice and the map link stay
        // inactive.
        auctionDetailService.retrieveSummary(invoice.getAuctionId(), new UICallback<AuctionSummary>() {
            @Override
            public void onSuccess(AuctionSummary response) {
                auctionSummary = response;
                listener.onAuctionReceived(response);
            }

            @Override
            public void onFailure(APIError error) {
                // Failures are ignored
            }
        });
    }
}
