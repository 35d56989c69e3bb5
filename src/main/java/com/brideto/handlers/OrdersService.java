/*
 * Contract for loading one page of orders asynchronously through a UICallback.
 */
package com.brideto.handlers;

import com.brideto.model.interfaces.OrdersProviding;
import com.brideto.network.UICallback;

public interface OrdersService {
    void retrieveOrders(int pageNumber, UICallback<OrdersProviding> callback);
}
