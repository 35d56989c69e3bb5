package com.brideto.model;

import java.util.Map;

/**
 * Application configuration hydrated from a key/value map
 */
public class ConfigObject
{
    /// The build version of the application
    private String version = null;

    /// The URL to go to the store page where the user can rate the application
    private String ratingStoreUrl = null;

    /// The number of app launches before asking to rate the application
    private long ratingMinLaunches = 15L;

    /// The number of app launches before asking again if the user wants to rate the application
    private long ratingLaterLaunches = 5L;

    /// The number of significant events before asking to rate the application
    private long ratingSignificantEvents = 1L;

    /// The URL to get support
    private String supportUrl = null;

    /// API parameter to enable paying invoices feature
    private Boolean invoicePaymentsEnabled = true;

    /// API parameter to enable external ADYEN Hosted Payments Page
    private Boolean externalAdyenHpp = true;

    /**
     * Copies known keys from the map onto this object and returns it for chaining. The two try
     * blocks are independent, so a bad value in one group does not stop the other.
     */
    public ConfigObject hydrateObjectWithObject(Map<String, Object> configObject)
    {
        // A wrong type stops the rest of this block, and later fields keep their defaults. A
        // missing boolean key assigns null, which the accessors report as false despite the true
        // defaults.
        try {
            this.version = (String)configObject.get("version");
            this.supportUrl = (String) configObject.get("support_url");
            this.invoicePaymentsEnabled = (Boolean)configObject.get("enable_invoice_payments");
            this.externalAdyenHpp = (Boolean)configObject.get("adyen_external_hpp");
        } catch (ClassCastException | NullPointerException ex) {
            ex.printStackTrace();
        }

        try {
            this.ratingStoreUrl = (String)configObject.get("rating_store_url");
            // Counts arrive as Double and are truncated, e.g. 15.0 gives 15 and 2.9 gives 2. A
            // missing key throws on unboxing, leaving this and the later rating values at their
            // defaults.
            this.ratingMinLaunches = Double.valueOf((Double)configObject.get("rating_min_launches")).longValue();
            this.ratingLaterLaunches = Double.valueOf((Double)configObject.get("rating_later_launches")).longValue();
            this.ratingSignificantEvents = Double.valueOf((Double)configObject.get("rating_significant_events")).longValue();
        } catch (ClassCastException | NullPointerException ex) {
            ex.printStackTrace();
        }

        return this;
    }

    public String getVersion()
    {
        return this.version;
    }

    public String getSupportUrl() {
        return this.supportUrl;
    }

    public String getRatingStoreUrl() {
        return this.ratingStoreUrl;
    }

    public long getRatingMinLaunches() {
        return this.ratingMinLaunches;
    }

    public long getRatingLaterLaunches() {
        return this.ratingLaterLaunches;
    }

    public long getRatingSignificantEvents() {
        return this.ratingSignificantEvents;
    }

    /**
     * null counts as disabled.
     */
    public Boolean invoicePaymentsEnabled() { return this.invoicePaymentsEnabled != null && this.invoicePaymentsEnabled; }

    public Boolean useExternalAdyenHpp() { return this.externalAdyenHpp != null && this.externalAdyenHpp; }
}
