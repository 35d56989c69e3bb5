/*
 * Carries one lot reference, set in the constructor and never changed, for a highest-bid event.
 */
package com.brideto.events;

import com.brideto.model.interfaces.LotRepresentable;

public class HighestBidEvent {
    private final LotRepresentable lot;

    public HighestBidEvent(LotRepresentable lot) {
        this.lot = lot;
    }

    public LotRepresentable getLot() {
        return this.lot;
    }
}
