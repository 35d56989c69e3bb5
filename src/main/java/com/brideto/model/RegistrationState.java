/*
 * Holds the state of a registration flow: the dial-code country, the phone number without its
 * code, the home country, validation flags, a VAT check result and EU status. The constructor
 * seeds both the dial code and the country with the "nl" entry, taking its dialing code from a
 * resource array. All other fields start at their declared defaults and change only through
 * setters. Because the class is Serializable, writing it out also needs Country and VatValidation
 * to serialize.
 */
package com.brideto.model;

import android.content.Context;
import android.content.res.Resources;

import com.brideto.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RegistrationState implements Serializable {

    private Country dialCode;
    private String mobileWithoutCode;
    /**
     * Starts as the same country as dialCode but is built with null in place of a dialing code.
     */
    private Country country;
    /**
     * Validation flags start false, while emailPublic and euUser start true.
     */
    private boolean emailValidated = false;
    private boolean mobileValidated = false;
    private boolean smsCodeValidated = false;
    private boolean emailPublic = true;
    private VatValidation vatValidation;
    private boolean euUser = true;

    public RegistrationState(Context context) {
        Resources resources = context.getResources();
        // Each entry is split on commas, with part 0 as the key and part 1 as the dialing code. An
        // entry with no comma throws ArrayIndexOutOfBoundsException, and a later duplicate key
        // overwrites an earlier one.
        String[] stringArray = resources.getStringArray(R.array.country_dialing_codes);

        Map<String, String> map = new HashMap<>(stringArray.length);
        for (String entry : stringArray) {
            String[] splitResult = entry.split(",");
            map.put(splitResult[0], splitResult[1]);
        }

        final String countryCode = "nl";
        // The lookup uses the exact lowercase key "nl"; if the array has no such entry, code is
        // null.
        String code = map.get(countryCode);

        // The display name uses the device's default locale.
        dialCode = new Country(countryCode, new Locale("", countryCode).getDisplayCountry(), code);
        country = new Country(countryCode, new Locale("", countryCode).getDisplayCountry(), null);
    }

    public Country getDialCode() {
        return dialCode;
    }

    public void setDialCode(Country dialCode) {
        this.dialCode = dialCode;
    }

    public String getMobileWithoutCode() {
        return mobileWithoutCode;
    }

    public void setMobileWithoutCode(String mobileWithoutCode) {
        this.mobileWithoutCode = mobileWithoutCode;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public boolean isEmailValidated() {
        return emailValidated;
    }

    public void setEmailValidated(boolean emailValidated) {
        this.emailValidated = emailValidated;
    }

    public boolean isMobileValidated() {
        return mobileValidated;
    }

    public void setMobileValidated(boolean mobileValidated) {
        this.mobileValidated = mobileValidated;
    }

    public boolean isSmsCodeValidated() {
        return smsCodeValidated;
    }

    public void setSmsCodeValidated(boolean smsCodeValidated) {
        this.smsCodeValidated = smsCodeValidated;
    }

    public boolean isEmailPublic() {
        return emailPublic;
    }

    public void setEmailPublic(boolean emailPublic) {
        this.emailPublic = emailPublic;
    }

    public VatValidation getVatValidation() {
        return vatValidation;
    }

    public void setVatValidation(VatValidation vatValidation) {
        this.vatValidation = vatValidation;
    }

    public boolean isEuUser() {
        return euUser;
    }

    public void setEuUser(boolean euUser) {
        this.euUser = euUser;
    }
}
