/*
 * Contract for starting an invoice payment. Its Listener receives either an Intent to launch or an
 * error message.
 */
package com.brideto.handlers;

import android.content.Intent;

public interface PaymentService {
    void payInvoice(Integer invoiceId, Listener listener);

    interface Listener {
        void onError(String message);

        void onIntentReady(Intent intent);
    }
}
