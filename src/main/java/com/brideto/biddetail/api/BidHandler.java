/*
 * Sends bid requests for a lot to the server through a Retrofit interface and reports each answer
 * to the caller's UICallback. Each public method builds a Call from the injected api service and
 * enqueues it with a callback made by the base class's createCallback. It therefore returns at
 * once, and the result arrives later.
 */
package com.brideto.biddetail.api;

import com.brideto.biddetail.model.Bid;
import com.brideto.biddetail.model.BidPriceDisclosure;
import com.brideto.biddetail.model.BidResult;
import com.brideto.handlers.BaseHandler;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public class BidHandler extends BaseHandler implements BidService {

    private final BidHandlerApiService apiService;

    public interface BidHandlerApiService {

        /**
         * PUT with the lot ID placed in the path and the Bid sent as the request body.
         */
        @PUT("/api/rest/ext123/lot/{lotID}/bid")
        Call<BidResult> placeBid(@Path("lotID") Integer lotId, @Body Bid body);

        /**
         * POST to the same lot path with the same kind of body, answered with a
         * BidPriceDisclosure.
         */
        @POST("/api/rest/ext123/lot/{lotID}/bidoverview")
        Call<BidPriceDisclosure> bidOverview(@Path("lotID") Integer lotId, @Body Bid body);
    }

    public BidHandler(BidHandlerApiService apiService, ResponseParser parser) {
        super(parser);
        this.apiService = apiService;
    }

    @Override
    public void placeBid(Integer lotId, Bid body, final UICallback<BidResult> callback) {
        Call<BidResult> call = apiService.placeBid(lotId, body);
        call.enqueue(createCallback(callback));
    }

    @Override
    public void bidOverview(Integer lotId, Bid body, final UICallback<BidPriceDisclosure> callback) {
        Call<BidPriceDisclosure> call = apiService.bidOverview(lotId, body);
        call.enqueue(createCallback(callback));
    }
}
