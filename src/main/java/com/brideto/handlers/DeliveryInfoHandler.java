/*
 * Posts delivery addresses, fetches the address tied to an invoice, and fetches an auction's
 * regions, all through Retrofit calls with BaseHandler callbacks. Posting sends the address as a
 * flat string map with two fields dropped, rather than as the model itself. The invoice lookup
 * adds a custom handler that treats status 204 specially.
 */
package com.brideto.handlers;

import com.brideto.model.AuctionRegions;
import com.brideto.model.DeliveryAddress;
import com.brideto.network.APIErrorImpl;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class DeliveryInfoHandler extends BaseHandler implements DeliveryInfoService {

    private final DeliveryInfoHandlerApiService apiService;

    public DeliveryInfoHandler(DeliveryInfoHandlerApiService apiService, ResponseParser responseParser) {
        super(responseParser);
        this.apiService = apiService;
    }

    @Override
    public void postDeliveryAddress(DeliveryAddress deliveryAddress, UICallback<Void> callback) {
        // The address is round-tripped through Gson JSON into a Map<String, String> so the
        // billingAddress and deliveryAddress keys can be removed before sending. The remaining
        // fields are sent as they were serialized.
        Gson gson = new Gson();
        String deliveryAddressJson = gson.toJson(deliveryAddress);

        Type type = new TypeToken<Map<String, String>>(){}.getType();
        Map<String, String> myMap = gson.fromJson(deliveryAddressJson, type);
        myMap.remove("billingAddress");
        myMap.remove("deliveryAddress");

        apiService.postDeliveryAddress(myMap).enqueue(createCallback(callback));
    }

    @Override
    public void retrieveDeliveryAddressForInvoice(Integer invoiceNumber, UICallback<DeliveryAddress> callback) {
        Call<DeliveryAddress> call = apiService.getDeliveryAddressForInvoice(invoiceNumber);
        enqueue(call, callback);
    }

    /**
     * For status 204 the custom handler returns a new APIErrorImpl; for any other status it
     * returns null. ResponseParser receives that result together with the response.
     */
    private void enqueue(Call<DeliveryAddress> call, UICallback<DeliveryAddress> callback) {
        call.enqueue(createCallback(callback, (statusCode, deliveryAddress) -> {
            if (statusCode == 204) {
                return new APIErrorImpl();
            } else {
                return null;
            }
        }));
    }

    @Override
    public void retrieveAuctionRegions(String auctionId, UICallback<AuctionRegions> callback) {
        apiService.getAuctionRegions(auctionId).enqueue(createCallback(callback));
    }

    public interface DeliveryInfoHandlerApiService {
        @GET("/api/rest/v2/auctionregions/{auctionId}")
        Call<AuctionRegions> getAuctionRegions(@Path("auctionId") String auctionId);

        @POST("/api/rest/delivery-addresses")
        Call<Void> postDeliveryAddress(@Body Map<String, String> props);

        @GET("/api/rest/delivery-addresses")
        Call<DeliveryAddress> getDeliveryAddressForInvoice(@Query("invoiceNumber") Integer invoiceNumber);
    }
}
