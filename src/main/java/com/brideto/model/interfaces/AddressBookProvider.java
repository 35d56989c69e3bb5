/*
 * Serializable address entry exposing default delivery and billing flags plus formatted street,
 * city and name lines.
 */
package com.brideto.model.interfaces;

import java.io.Serializable;

public interface AddressBookProvider extends Serializable {
   boolean isDefaultDeliveryAddress();
   boolean isDefaultBillingAddress();
   String getFullStreetAddress();
   String getFullCityAddress();
   String getEntitledFullName();
}
