/*
 * String keys for configuration entries: rating prompt thresholds and store URL, app version,
 * support URL, and two payment-related settings.
 */
package com.brideto.defines;

public class ConfigDefines {
    public static final String RATING_LAUNCHES = "rating_min_launches";
    public static final String RATING_LATER = "rating_later_launches";
    public static final String RATING_EVENTS = "rating_significant_events";
    public static final String RATING_STORE_URL = "rating_store_url";
    public static final String VERSION = "version";
    public static final String SUPPORT_URL = "support_url";
    public static final String EXTERNAL_ADYEN = "adyen_external_hpp";
    public static final String ENABLE_INVOICE_PAYMENTS = "enable_invoice_payments";
}
