package com.brideto.handlers;

import com.brideto.model.AddressBook;
import com.brideto.model.DeliveryAddress;
import com.brideto.network.UICallback;

/**
 * Address book operations. Each one reports its outcome through the given callback instead of a
 * return value.
 */
public interface AddressBookService {
    void retrieveAddresses(UICallback<AddressBook> callback);

    void updateAddress(DeliveryAddress address, UICallback<Void> callback);

    void addAddress(DeliveryAddress address, UICallback<Void> callback);

    void deleteAddress(DeliveryAddress address, UICallback<Void> callback);
}
