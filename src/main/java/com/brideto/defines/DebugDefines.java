/*
 * Compile-time debug switches, all false here, plus the auction and lot statuses paired with the
 * two force flags.
 */
package com.brideto.defines;

public class DebugDefines {
    public static final boolean DEBUG = false;

    public static final boolean DEBUG_AUCTION_FORCE_STATUS = false;
    public static final boolean DEBUG_LOT_FORCE_STATUS = false;

    public static final BVADefines.AuctionStatus DEBUG_AUCTION_STATUS = BVADefines.AuctionStatus.CLOSED;
    public static final BVADefines.LotStatus DEBUG_LOT_STATUS = BVADefines.LotStatus.CLOSED;
}
