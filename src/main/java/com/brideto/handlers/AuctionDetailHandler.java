/*
 * Fetches auction details, summaries, accepted extra terms and bid permissions, and posts term
 * acceptance and bid-access requests, all through Retrofit Call objects. Most methods enqueue the
 * call with BaseHandler's shared callback, which hands responses and failures to ResponseParser.
 * The permission lookup uses its own callback because the API returns a list while the caller
 * expects one item. That path uses ErrorParser for non-successful responses.
 */
package com.brideto.handlers;

import com.brideto.auction.model.Auction;
import com.brideto.auctions.model.AuctionSummary;
import com.brideto.biddetail.model.AcceptedAuctionTerms;
import com.brideto.lotdetail.model.AuctionPermission;
import com.brideto.model.ConfirmedAuctionTerms;
import com.brideto.network.APIErrorImpl;
import com.brideto.network.ErrorParser;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class AuctionDetailHandler extends BaseHandler implements AuctionDetailService {

    private final AuctionDetailApiService apiService;
    /**
     * Used only by retrieveAuctionPermission, whose custom callback builds the error itself.
     */
    private final ErrorParser errorParser;

    public AuctionDetailHandler(AuctionDetailApiService apiService,
                                ResponseParser responseParser,
                                ErrorParser errorParser) {
        super(responseParser);
        this.apiService = apiService;
        this.errorParser = errorParser;
    }

    @Override
    public void retrieveDetails(Integer auctionId, UICallback<Auction> callback) {
        apiService.getAuctionDetails(auctionId)
                .enqueue(createCallback(callback));
    }

    @Override
    public void retrieveSummary(Integer auctionId, UICallback<AuctionSummary> callback) {
        apiService.getAuctionSummary(auctionId)
                .enqueue(createCallback(callback));
    }

    @Override
    public void retrieveAcceptedExtraTerms(Integer auctionId, UICallback<AcceptedAuctionTerms> callback) {
        apiService.getAcceptedExtraTerms(auctionId)
                .enqueue(createCallback(callback));
    }

    @Override
    public void acceptAuctionTerms(Integer auctionId, UICallback<Void> callback) {
        // The id is wrapped in a ConfirmedAuctionTerms object because the endpoint takes it as a
        // request body, not as a path segment.
        ConfirmedAuctionTerms confirmedAuctionTerms = new ConfirmedAuctionTerms(auctionId);
        apiService.setAcceptedExtraTerms(confirmedAuctionTerms)
                .enqueue(createCallback(callback));
    }

    @Override
    public void retrieveAuctionPermission(Integer auctionId, UICallback<AuctionPermission> callback) {
        apiService.getAuctionPermissions(auctionId)
                .enqueue(new Callback<List<AuctionPermission>>() {
                    @Override
                    public void onResponse(Call<List<AuctionPermission>> call, Response<List<AuctionPermission>> response) {
                        // A missing or empty body yields a new default AuctionPermission instead
                        // of an error. With several entries only the first is used; for example, a
                        // list of three permissions reports the one at index 0.
                        if (response.isSuccessful()) {
                            List<AuctionPermission> list = response.body();
                            if (list == null || list.isEmpty()) {
                                callback.onSuccess(new AuctionPermission());
                            } else {
                                callback.onSuccess(list.get(0));
                            }
                        } else {
                            // Non-2xx statuses are turned into an error by ErrorParser and passed
                            // straight to onFailure, bypassing ResponseParser.
                            APIErrorImpl error = errorParser.parserError(response);
                            callback.onFailure(error);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<AuctionPermission>> call, Throwable t) {
                        // Network or conversion failures still go through ResponseParser, as in
                        // the shared callback.
                        responseParser.parseError(t, callback);
                    }
                });
    }

    @Override
    public void requestBidPermission(Integer auctionId, UICallback<Void> callback) {
        // Sent as a PUT with the auction id in the path and no body.
        apiService.postRequestBidAccess(auctionId)
                .enqueue(createCallback(callback));
    }

    /**
     * Retrofit endpoints. Each returns an unstarted Call that the handler enqueues, so requests
     * run asynchronously and results come back through a Callback.
     */
    public interface AuctionDetailApiService {
        @GET("/api/rest/ext123/auction/{auctionID}/summary")
        Call<AuctionSummary> getAuctionSummary(@Path("auctionID") Integer auctionID);

        @GET("/api/rest/ext123/auction/{auctionID}")
        Call<Auction> getAuctionDetails(@Path("auctionID") Integer auctionID);

        /**
         * A single auction id is sent under the query name auctionIds, and the reply is a list.
         */
        @GET("/api/rest/user-auction-permission")
        Call<List<AuctionPermission>> getAuctionPermissions(@Query("auctionIds") Integer auctionIds);

        @PUT("/api/rest/request-bid-access/{auctionID}")
        Call<Void> postRequestBidAccess(@Path("auctionID") Integer auctionID);

        @GET("/api/rest/accepted_auction_terms/{auctionID}")
        Call<AcceptedAuctionTerms> getAcceptedExtraTerms(@Path("auctionID") Integer auctionID);

        @POST("/api/rest/accepted_auction_terms")
        Call<Void> setAcceptedExtraTerms(@Body ConfirmedAuctionTerms confirmedAuctionTerms);
    }

}
