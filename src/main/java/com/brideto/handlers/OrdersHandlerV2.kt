/*
 * Loads one page of buyer orders from a single Retrofit endpoint and forwards the result to a
 * UICallback. The request runs on the io scheduler and the result is delivered on the ui
 * scheduler. Errors are handed to ResponseParser together with the same callback.
 */
package com.brideto.handlers

import com.brideto.model.OrdersApollo
import com.brideto.model.interfaces.OrdersProviding
import com.brideto.network.ResponseParser
import com.brideto.network.UICallback
import com.brideto.rxjava.SchedulerProvider
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * [OrdersApollo] Retrofit api client. Retrieve buyer [OrdersApollo] from API.
 *
 */
class OrdersHandlerV2(
    private val schedulerProvider: SchedulerProvider,
    private val ordersApi: OrdersApiV2,
    private val responseParser: ResponseParser
) : OrdersService {

    override fun retrieveOrders(pageNumber: Int, callback: UICallback<OrdersProviding>) {
        // The page size is fixed at 25, the same size the combined handler requests.
        ordersApi.getBuyerOrders(pageNumber, 25)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(object : SingleObserver<OrdersApollo> {

                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(orders: OrdersApollo) {
                    callback.onSuccess(orders)
                }

                override fun onError(error: Throwable) {
                    responseParser.parseError(error, callback)
                }
            })
    }

    /**
     * Retrofit interface in which the page number and page size become query parameters of the
     * buyer-orders request.
     */
    interface OrdersApiV2 {

        @GET("/order-service/buyer-orders")
        fun getBuyerOrders(
            @Query("pageNumber") pageNumber: Int,
            @Query("pageSize") pageSize: Int
        ): Single<OrdersApollo>
    }
}
