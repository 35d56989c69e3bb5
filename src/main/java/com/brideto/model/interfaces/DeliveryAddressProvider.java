/*
 * Getters for an address record: invoice number, person or company name, street parts, postal
 * code, city, state and country code. The boxed Integer and Boolean returns allow null.
 */
package com.brideto.model.interfaces;

public interface DeliveryAddressProvider {
   Integer getInvoiceNumber();
   String getCompanyName();
   Boolean isBusinessUser();
   String getPrefix();
   String getFirstName();
   String getLastName();
   String getAddress();
   String getHouseNumber();
   String getHouseNumberAddition();
   String getAddress2();
   String getPostalCode();
   String getCity();
   Integer getStateId();
   String getStateName();
   String getCountryIsoCode();
}
