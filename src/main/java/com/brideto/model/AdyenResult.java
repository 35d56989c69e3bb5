/*
 * Maps a payment result string to one of three outcomes, ignoring case.
 */
package com.brideto.model;

public enum AdyenResult {
    AUTHORISED, CANCELLED, DECLINED;

    /**
     * Any unrecognised text falls back to CANCELLED. A null argument throws NullPointerException
     * at the first equalsIgnoreCase call.
     */
    public static AdyenResult parse(String result) {
        if (result.equalsIgnoreCase("AUTHORISED")) {
            return AUTHORISED;
        } else if (result.equalsIgnoreCase("CANCELLED")) {
            return CANCELLED;
        } else if (result.equalsIgnoreCase("DECLINED")) {
            return DECLINED;
        } else {
            return CANCELLED;
        }
    }
}
