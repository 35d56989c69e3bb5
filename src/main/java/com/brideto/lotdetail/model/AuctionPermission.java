package com.brideto.lotdetail.model;

/**
 * The user's permission to bid in one auction. Both flags stay false until the server sets them.
 */
public class AuctionPermission {

    private boolean granted;

    private boolean requested;

    public boolean isGranted() {
        return granted;
    }

    public boolean hasRequested() {
        return requested;
    }
}
