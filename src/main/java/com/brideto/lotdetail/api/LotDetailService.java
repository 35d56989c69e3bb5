/*
 * Contract for fetching a lot's bid data, its seller by dossier and its media list, each answered
 * asynchronously through a UICallback rather than a return value.
 */
package com.brideto.lotdetail.api;

import com.brideto.lotdetail.model.LotMedia;
import com.brideto.lotdetail.model.LotSeller;
import com.brideto.lotdetail.model.UserLot;
import com.brideto.network.UICallback;

import java.util.List;

public interface LotDetailService {

    void retrieveLotInfo(Integer lotId, UICallback<UserLot> callback);

    void retrieveLotSeller(String dossier, UICallback<LotSeller> callback);

    void retrieveLotMedia(Integer lotId, UICallback<List<LotMedia>> callback);

}
