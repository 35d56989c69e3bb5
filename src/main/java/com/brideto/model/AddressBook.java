/*
 * Holds a list of delivery addresses. The getter returns the stored list itself, and it is null
 * until setEntries is called.
 */
package com.brideto.model;

import java.util.List;

public class AddressBook
{
    private List<DeliveryAddress> entries;

    public void setEntries(List<DeliveryAddress> entries)
    {
        this.entries = entries;
    }

    public List<DeliveryAddress> getEntries()
    {
        return this.entries;
    }
}
