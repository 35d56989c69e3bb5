/*
 * Fetches one page of buyer orders from two order APIs at once and hands the UI a single merged
 * list. Both requests start when combineLatest is subscribed, and their results are merged into an
 * OrdersCombined. Its page context takes the page number and size from the second API and sums the
 * totals of both. Success and errors both reach the caller's UICallback on the ui scheduler.
 */
package com.brideto.handlers

import com.brideto.model.Orders
import com.brideto.model.OrdersApollo
import com.brideto.model.OrdersCombined
import com.brideto.model.PageContext
import com.brideto.model.interfaces.OrderProviding
import com.brideto.model.interfaces.OrdersProviding
import com.brideto.network.ResponseParser
import com.brideto.network.UICallback
import com.brideto.rxjava.SchedulerProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

/**
 * Combination of v1 and v2 api's
 *
 */
class OrdersHandlerCombined(
    private val schedulerProvider: SchedulerProvider,
    private val azureApi: OrdersHandlerV2.OrdersApiV2,
    private val bvaApi: OrdersHandler.OrderApiService,
    private val responseParser: ResponseParser
) : OrdersService {

    override fun retrieveOrders(pageNumber: Int, callback: UICallback<OrdersProviding>) {
        // combineLatest emits only after both sources have emitted. Each source is a single
        // converted response, so this yields one merged result, and an error from either request
        // goes to onError.
        Observable.combineLatest(
            bvaApi.getOrderItems(pageNumber, "home").toObservable(),
            azureApi.getBuyerOrders(pageNumber, 25).toObservable(),
            BiFunction<Orders, OrdersApollo, OrdersProviding> { orders, ordersV2 ->
                val items: MutableList<OrderProviding> = ArrayList(orders.entries)
                items.addAll(ordersV2.orders)

                val combinedPageNumber = ordersV2.pageNumber
                val combinedPageSize = ordersV2.pageSize
                // The first API's page context and total size must be non-null, or !! throws
                // inside the combiner and the call fails through onError. For example, totals of
                // 10 and 30 give 40.
                val combinedTotalSize = ordersV2.totalSize + orders.pageContext!!.totalSize!!
                val combinedHasNext = ordersV2.hasNext || orders.pageContext!!.hasNext
                
                val combinedPageContext = PageContext(combinedPageNumber, combinedPageSize, combinedTotalSize, combinedHasNext)
                OrdersCombined(items, combinedPageContext)
            }
        )
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(object : Observer<OrdersProviding> {

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(orders: OrdersProviding) {
                    callback.onSuccess(orders)
                }

                override fun onError(throwable: Throwable) {
                    responseParser.parseError(throwable, callback)
                }

                override fun onComplete() {}
            })
    }
}
