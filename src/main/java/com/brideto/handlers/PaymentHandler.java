/*
 * Starts an invoice payment. It asks InvoiceService for a payment endpoint, using a redirect URL
 * built from the app's URL scheme, then wraps the returned URL in a view Intent inside a chooser.
 * The listener gets either that chooser or a user-facing message, whether the API failed or no
 * installed app can open the URL.
 */
package com.brideto.handlers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brideto.R;
import com.brideto.model.PaymentEndpoint;
import com.brideto.network.APIError;
import com.brideto.network.UICallback;

public class PaymentHandler implements PaymentService {

    private final Context context;
    private final InvoiceService invoiceService;

    public PaymentHandler(Context context, InvoiceService invoiceService) {
        this.context = context;
        this.invoiceService = invoiceService;
    }

    @Override
    public void payInvoice(Integer invoiceId, Listener listener) {
        String redirectUrl = String.format("%s://stripe", context.getString(R.string.url_scheme));
        invoiceService.retrievePaymentEndpoint(invoiceId, redirectUrl, new UICallback<PaymentEndpoint>() {
                    @Override
                    public void onSuccess(PaymentEndpoint paymentEndpoint) {
                        generatePaymentIntent(paymentEndpoint, listener);
                    }

                    @Override
                    public void onFailure(APIError error) {
                        // Only the user message of the APIError reaches the listener.
                        listener.onError(error.getUserMessage());
                    }
                }
        );
    }

    private void generatePaymentIntent(PaymentEndpoint paymentEndpoint, Listener listener) {
        Uri uri = Uri.parse(paymentEndpoint.getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the opened activity out of the back stack once the user leaves it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        Intent chooser = Intent.createChooser(intent, null);
        // The check uses the plain intent rather than the chooser, because the chooser itself
        // would resolve even when no app can open the URL.
        if (intent.resolveActivityInfo(context.getPackageManager(), 0) != null) {
            listener.onIntentReady(chooser);
        } else {
            listener.onError(context.getString(R.string.invoice_detail_browser_error));
        }
    }
}
