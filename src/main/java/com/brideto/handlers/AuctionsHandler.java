/*
 * Looks up auctions within a maximum distance of a latitude and longitude by enqueuing one
 * Retrofit call, whose result reaches the callback through BaseHandler's shared callback.
 */
package com.brideto.handlers;

import com.brideto.auctions.model.AuctionSummary;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class AuctionsHandler extends BaseHandler implements AuctionsService {

    /**
     * Sent as maxresult on every nearby lookup; callers cannot change it.
     */
    private static final int NEARBY_MAX_RESULTS = 250;
    private final AuctionsApiService apiService;

    public AuctionsHandler(AuctionsApiService apiService, ResponseParser responseParser) {
        super(responseParser);
        this.apiService = apiService;
    }

    @Override
    public void retrieveNearbyAuctions(final double lat, final double lng, final int maxDistance, final UICallback<List<AuctionSummary>> callback) {
        apiService.getNearbyAuctions(lat, lng, maxDistance, NEARBY_MAX_RESULTS)
                .enqueue(createCallback(callback));
    }

    /**
     * Retrofit endpoint; its four arguments become the lat, lng, maxdistance and maxresult query
     * parameters.
     */
    public interface AuctionsApiService {
        @GET("/api/rest/ext123/auctions/nearby")
        Call<List<AuctionSummary>> getNearbyAuctions(@Query("lat") double latitude,
                                                     @Query("lng") double longitude,
                                                     @Query("maxdistance") int maxDistance,
                                                     @Query("maxresult") int maxResult);
    }
}
