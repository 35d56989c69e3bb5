/*
 * Mutable address record, built either empty or from a user profile and then adjusted through
 * setters that return the same instance for chaining. The formatting methods join stored parts
 * into a name line, a street line, an area line and a localised country name.
 * getCompositeDisplayAddress stacks those four lines. Several interface methods are thin aliases
 * that delegate to those formatters or return raw fields. toUpdate copies only the identity,
 * address and name fields into a DeliveryAddressUpdate.
 */
package com.brideto.model;

import com.brideto.model.interfaces.AddressBookProvider;
import com.brideto.model.interfaces.DeliveryAddressProvider;
import com.brideto.model.interfaces.DeliveryAddressRepresentable;

import java.io.Serializable;
import java.util.Locale;

public class DeliveryAddress implements Serializable, DeliveryAddressProvider, DeliveryAddressRepresentable, AddressBookProvider {
    private Integer id;
    private Integer userId;
    private Integer invoiceNumber;
    private String  address;
    private String  address2;
    private String  houseNumber;
    private String  houseNumberAddition;
    private String  postalCode;
    private String  city;
    private String  stateName;
    private Integer stateId;
    private String  countryIsoCode;
    private String  firstName;
    private String  prefix;
    private String  lastName;
    private String  companyName;
    /**
     * Boxed flags. Both constructors set all three to false, but the setters accept null.
     */
    private Boolean businessUser;
    private Boolean billingAddress;
    private Boolean deliveryAddress;

    public DeliveryAddress() {
        this.businessUser     = false;
        this.billingAddress   = false;
        this.deliveryAddress = false;
    }

    /**
     * Copies the name, company, street, number, area and country fields from the profile.
     * address2, state, invoice number, id and userId stay null, and the three flags start false. A
     * null profile throws NullPointerException.
     */
    public DeliveryAddress(UserProfile profile) {
        this.businessUser     = false;
        this.billingAddress   = false;
        this.deliveryAddress = false;
        this.firstName = profile.getFirstName();
        this.prefix = profile.getPrefix();
        this.lastName = profile.getLastName();
        this.companyName = profile.getCompanyName();
        this.address = profile.getAddress();
        this.houseNumber = profile.getHouseNumber();
        this.houseNumberAddition = profile.getHouseNumberAddition();
        this.postalCode = profile.getPostalCode();
        this.city = profile.getCity();
        this.countryIsoCode = profile.getCountryIsoCode();
    }

    /**
     * Joins full name, street line, postal code with city, and country name with newline
     * separators. Any null field inside a part appears as the text null, because String.format
     * renders null that way.
     */
    public String getCompositeDisplayAddress() {
        return String.format("%s\n%s\n%s\n%s",
                getFullName(), getFullAddress(), getFullArea(), getCountryDisplay());
    }

    public String getFullName() {
        // A non-empty prefix sits between the first and last name, so first A, prefix van and last
        // B give "A van B". A null or empty prefix gives "A B".
        if (prefix != null && !prefix.isEmpty()) {
            return String.format("%s %s %s", firstName, prefix, lastName);
        } else {
            return String.format("%s %s", firstName, lastName);
        }
    }

    public String getCountryDisplay() {
        // Builds a locale from the country code alone, so getDisplayCountry names the country in
        // the device's default language. A null code makes the Locale constructor throw
        // NullPointerException.
        Locale locale = new Locale("", countryIsoCode);
        return locale.getDisplayCountry();
    }

    @Override
    public String getFullAddress() {
        // The addition is appended straight after the number with no space, so street Main, number
        // 12 and addition a give "Main 12a". Without an addition the result is "Main 12".
        if (houseNumberAddition != null && !houseNumberAddition.isEmpty()) {
            return String.format("%s %s%s", address, houseNumber, houseNumberAddition);
        } else {
            return String.format("%s %s", address, houseNumber);
        }
    }

    @Override
    public String getFullArea() {
        // Postal code and city joined by one space. A null part renders as null.
        return String.format("%s %s", postalCode, city);
    }

    /**
     * Each of these setters returns this, so calls can be chained, as in new
     * DeliveryAddress().setCity(...).setPostalCode(...).
     */
    public DeliveryAddress setAddress(String address) {
        this.address = address;
        return this;
    }

    public DeliveryAddress setAddress2(String address2) {
        this.address2 = address2;
        return this;
    }

    public DeliveryAddress setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
        return this;
    }

    public DeliveryAddress setHouseNumberAddition(String houseNumberAddition) {
        this.houseNumberAddition = houseNumberAddition;
        return this;
    }

    public DeliveryAddress setPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    public DeliveryAddress setCity(String city) {
        this.city = city;
        return this;
    }

    public DeliveryAddress setStateName(String stateName) {
        this.stateName = stateName;
        return this;
    }

    public DeliveryAddress setStateId(Integer stateId) {
        this.stateId = stateId;
        return this;
    }

    public DeliveryAddress setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
        return this;
    }

    public DeliveryAddress setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public DeliveryAddress setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public DeliveryAddress setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public DeliveryAddress setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public DeliveryAddress setBusinessUser(Boolean businessUser) {
        this.businessUser = businessUser;
        return this;
    }

    public DeliveryAddress setInvoiceNumber(Integer invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
        return this;
    }

    public DeliveryAddress setBillingAddress(Boolean billingAddress) {
        this.billingAddress = billingAddress;
        return this;
    }

    public DeliveryAddress setDeliveryAddress(Boolean deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
        return this;
    }

    /**
     * Unlike the other setters, this one returns nothing and cannot be chained.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public String getAddress2() {
        return address2;
    }

    @Override
    public String getHouseNumber() {
        return houseNumber;
    }

    @Override
    public String getHouseNumberAddition() {
        return houseNumberAddition;
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public String getStateName() {
        return stateName;
    }

    @Override
    public Integer getStateId() {
        return stateId;
    }

    @Override
    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getPrefix() {
        return prefix;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getCompanyName() {
        return companyName;
    }

    /**
     * Returns the flag as stored, which is null if setBusinessUser was given null.
     */
    @Override
    public Boolean isBusinessUser() {
        return businessUser;
    }

    @Override
    public Integer getInvoiceNumber() {
        return invoiceNumber;
    }

    /**
     * This method and the next two delegate to getFullName, getFullAddress and getFullArea. The
     * interface views therefore format exactly like the display methods.
     */
    @Override
    public String getEntitledFullName() {
        return getFullName();
    }

    @Override
    public String getFullStreetAddress() {
        return getFullAddress();
    }

    @Override
    public String getFullCityAddress() {
        return getFullArea();
    }

    /**
     * Auto-unboxes the stored flag, so a null passed to setDeliveryAddress throws
     * NullPointerException here. The same holds for billingAddress in isDefaultBillingAddress.
     */
    @Override
    public boolean isDefaultDeliveryAddress() {
        return deliveryAddress;
    }

    @Override
    public boolean isDefaultBillingAddress() {
        return billingAddress;
    }

    /**
     * Copies id, userId, both address lines, number, addition, postal code, city, country and name
     * fields. stateName, stateId, invoiceNumber, businessUser and the two default flags are not
     * carried over. userId has no setter in this class.
     */
    public DeliveryAddressUpdate toUpdate() {
        return new DeliveryAddressUpdate(id, userId, address, address2, houseNumber, houseNumberAddition, postalCode, city, countryIsoCode, firstName, prefix, lastName, companyName);
    }
}
