/*
 * Fetches one page of order items filtered to the home delivery type and passes it to the caller
 * as OrdersProviding. The Retrofit Single runs on the io scheduler and reports on the ui
 * scheduler. On success the Orders object is handed over unchanged. Any error goes to
 * responseParser along with the callback.
 */
package com.brideto.handlers;

import com.brideto.model.Orders;
import com.brideto.model.interfaces.OrdersProviding;
import com.brideto.network.ResponseParser;
import com.brideto.network.UICallback;
import com.brideto.rxjava.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Keeps its own responseParser instead of extending BaseHandler.
 */
public class OrdersHandler implements OrdersService {

    public interface OrderApiService {
        @GET("/api/rest/order-items")
        Single<Orders> getOrderItems(@Query("pageNumber") int pageNumber, @Query("deliveryType") String deliveryType);
    }

    private final SchedulerProvider schedulerProvider;
    private final OrderApiService apiService;
    private final ResponseParser responseParser;

    public OrdersHandler(SchedulerProvider schedulerProvider, OrderApiService apiService, ResponseParser responseParser) {
        this.schedulerProvider = schedulerProvider;
        this.apiService = apiService;
        this.responseParser = responseParser;
    }

    @Override
    public void retrieveOrders(int pageNumber, UICallback<OrdersProviding> callback) {
        // deliveryType is fixed to home. pageNumber is passed through unchanged, so the caller
        // tracks which page comes next.
        apiService.getOrderItems(pageNumber, "home")
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(new SingleObserver<Orders>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Orders orders) {
                        // Orders is handed over as OrdersProviding with no conversion.
                        callback.onSuccess(orders);
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseParser.parseError(e, callback);
                    }
                });
    }
}
