/*
 * Models one location as a serializable bean and turns its parts into display text.
 * getFormattedAddress builds three pieces: the street part, the postal code and city part, and the
 * country name. Parts within a piece are joined with spaces, and the non-empty pieces are joined
 * with ", ". getFormattedCityCountry gives a shorter city-and-country line, or a fixed
 * home-delivery string when isOnline matches the address against two markers. The Context overload
 * only fetches Resources and delegates.
 */
package com.brideto.model;

import android.content.Context;
import android.content.res.Resources;

import com.brideto.R;

import java.io.Serializable;
import java.util.Locale;

public class Location implements Serializable {
    private Integer id;
    private LocalizedString name;
    private String city;
    private String address;
    private String address2;
    private Integer auctionId;
    /**
     * Passed as the region code to java.util.Locale when formatting, so the country shown depends
     * on Locale knowing this code.
     */
    private String countryId;
    private String houseNumber;
    private String houseNumberAddition;
    private String postalCode;
    /**
     * Boxed, so it may be null as well as true or false.
     */
    private Boolean defaultLocation;
    private String stateName;
    private String stateId;
    /**
     * Latitude and longitude are kept as text; nothing here converts them to numbers.
     */
    private String latitude;
    private String longitude;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public LocalizedString getName() {
        return name;
    }

    public void setName(LocalizedString name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public Integer getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(Integer auctionId) {
        this.auctionId = auctionId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public String getHouseNumberAddition() {
        return houseNumberAddition;
    }

    public void setHouseNumberAddition(String houseNumberAddition) {
        this.houseNumberAddition = houseNumberAddition;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Boolean getDefaultLocation() {
        return defaultLocation;
    }

    public void setDefaultLocation(Boolean defaultLocation) {
        this.defaultLocation = defaultLocation;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getFormattedAddress(Context context) {
        return getFormattedAddress(context.getResources());
    }

    /**
     * Each piece is built only from non-null fields, so a null field leaves no stray space or
     * comma. For example, street "Street", house number "12", addition "A", postal code "1234",
     * city "City" and country code "NL" give "Street 12 A, 1234 City, Netherlands" under an
     * English default locale. With every field null the result is the empty string.
     */
    public String getFormattedAddress(Resources resources) {
        String formattedAddress = "";
        String formattedCityPostalCode = "";
        String formattedCountry = "";

        // An address equal to "x", in any case, is left out, while the house number and addition
        // are still added.
        if (address != null && !address.equalsIgnoreCase("x")) {
            formattedAddress += address;
        }

        if (houseNumber != null) {
            // The space goes in only when something came before it, so a missing street gives just
            // "12" rather than " 12".
            if (!formattedAddress.isEmpty()) {
                formattedAddress += " ";
            }
            formattedAddress += houseNumber;
        }

        if (houseNumberAddition != null) {
            if (!formattedAddress.isEmpty()) {
                formattedAddress += " ";
            }
            formattedAddress += houseNumberAddition;
        }

        if (postalCode != null) {
            formattedCityPostalCode += postalCode;
        }

        if (city != null) {
            // With no postal code the city stands alone, with no leading space.
            if (!formattedCityPostalCode.isEmpty()) {
                formattedCityPostalCode += " ";
            }
            formattedCityPostalCode += city;
        }

        if (countryId != null) {
            // getDisplayCountry uses the default locale, so the country name follows the device
            // language.
            formattedCountry = new Locale("", countryId).getDisplayCountry();
        }

        String formattedText = "";

        // Only non-empty pieces are added, so ", " appears only between two real pieces.
        if (!formattedAddress.isEmpty()) {
            formattedText += formattedAddress;
        }
        if (!formattedCityPostalCode.isEmpty()) {
            if (!formattedText.isEmpty()) {
                formattedText += ", ";
            }
            formattedText += formattedCityPostalCode;
        }
        if (!formattedCountry.isEmpty()) {
            if (!formattedText.isEmpty()) {
                formattedText += ", ";
            }
            formattedText += formattedCountry;
        }
        return formattedText;
    }

    /**
     * Returns the home-delivery string when isOnline is true, without looking at city or country.
     * Otherwise the city is always followed by ", ". City "City" with country "NL" gives "City,
     * Netherlands" in an English locale. A city with no country gives "City, ", and neither gives
     * the empty string.
     */
    public String getFormattedCityCountry(Resources resources) {
        if (isOnline())
            return resources.getString(R.string.home_delivery);

        String location = "";
        if(city != null) {
            location += city;
            location += ", ";
        }
        if(countryId != null)
            location += new Locale("", countryId).getDisplayCountry();

        return location;
    }

    /**
     * True only when the address equals "online" or "thuisbezorgd", ignoring case; a null address
     * counts as not online.
     */
    public boolean isOnline() {
        if (address == null){
            return false;
        }
        else if (address.equalsIgnoreCase("online") || address.equalsIgnoreCase("thuisbezorgd"))
            return true;

        return false;
    }
}
