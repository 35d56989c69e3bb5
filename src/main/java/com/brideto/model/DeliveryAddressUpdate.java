/*
 * Immutable snapshot of an address's id, user id, street, area, country and name fields, created
 * by DeliveryAddress.toUpdate. It has no getters.
 */
package com.brideto.model;

import java.io.Serializable;

public class DeliveryAddressUpdate implements Serializable
{
    private final Integer id;
    private final Integer userId;
    private final String address;
    private final String address2;
    private final String houseNumber;
    private final String houseNumberAddition;
    private final String postalCode;
    private final String city;
    private final String countryIsoCode;
    private final String firstName;
    private final String prefix;
    private final String lastName;
    private final String companyName;

    /**
     * Argument order must match the call in DeliveryAddress.toUpdate. Every parameter after the
     * two Integers is a String, so swapping two of them still compiles but stores values in the
     * wrong fields.
     */
    public DeliveryAddressUpdate(Integer id, Integer userId, String address, String address2, String houseNumber, String houseNumberAddition, String postalCode, String city, String countryIsoCode, String firstName, String prefix, String lastName, String companyName)
    {
        this.id = id;
        this.userId = userId;
        this.address = address;
        this.address2 = address2;
        this.houseNumber = houseNumber;
        this.houseNumberAddition = houseNumberAddition;
        this.postalCode = postalCode;
        this.city = city;
        this.countryIsoCode = countryIsoCode;
        this.firstName = firstName;
        this.prefix = prefix;
        this.lastName = lastName;
        this.companyName = companyName;
    }
}
