/*
 * Read-only holder for a tracking code, its order item id, a provider, a numeric type and a URL;
 * nothing in the class sets them.
 */
package com.brideto.model;

public class TrackAndTrace {
    private String code;
    private Integer orderItemId;
    private String provider;
    private Integer type;
    private String url;

    public String getCode() {
        return code;
    }

    public Integer getOrderItemId() {
        return orderItemId;
    }

    public String getProvider() {
        return provider;
    }

    public Integer getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
