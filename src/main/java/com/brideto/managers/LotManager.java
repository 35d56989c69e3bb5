/*
 * Contract for tracking which lots the signed-in user has favorited, changing that state,
 * observing changes through Listener, and fetching reverse-bid info for a lot.
 */
package com.brideto.managers;

import com.brideto.lotdetail.model.AuctionPermission;
import com.brideto.lotdetail.model.ReverseBidInfo;
import com.brideto.lotdetail.model.UserLot;
import com.brideto.model.interfaces.LotRepresentable;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;

public interface LotManager {

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void refreshLots();

    void setLotFavorite(LotRepresentable lot, boolean pushFavorite, UserLot bidData, AuctionPermission auctionPermission);

    /**
     * The extra listener hears only the outcome of this one call, on top of the registered
     * listeners.
     */
    void setLotFavorite(LotRepresentable lot, boolean pushFavorite, UserLot bidData, AuctionPermission auctionPermission, Listener favoriteChangedListener);

    boolean isLotFavorite(LotRepresentable lot);

    /**
     * Returns the subscription so the caller can cancel the request.
     */
    Disposable retrieveReverseBidInfo(LotRepresentable lot, DisposableSingleObserver<ReverseBidInfo> singleObserver);

    interface Listener {
        void onFavoriteChanged(LotRepresentable lot, boolean pushFavorite);
    }
}
