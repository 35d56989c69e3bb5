/*
 * Contract for dashboard status, widget lots, favourite ids and following a lot.
 * retrieveWidgetLots returns its result directly; the other methods answer through callbacks.
 */
package com.brideto.handlers;

import com.brideto.mylots.model.DashboardLotsResponse;
import com.brideto.mylots.model.DashboardStatus;
import com.brideto.network.UICallback;

import java.util.List;

public interface MyLotsService {
    void retrieveStatus(UICallback<DashboardStatus> callback);
    DashboardLotsResponse retrieveWidgetLots(String category);
    void retrieveFavorites(UICallback<List<Integer>> callback);
    void setFavorite(int lotId, boolean favourite, UICallback<Void> callback);
}
