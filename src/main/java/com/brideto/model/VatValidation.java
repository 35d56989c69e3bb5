/*
 * Holds a VAT check result: a Boolean validity flag that can be null, plus name and address as raw
 * untyped HashMaps.
 */
package com.brideto.model;

import java.io.Serializable;
import java.util.HashMap;

public class VatValidation implements Serializable{

    private Boolean valid;
    private HashMap name;
    private HashMap address;

    /**
     * Returns the boxed Boolean, so a caller that unboxes a null result gets NullPointerException.
     */
    public Boolean isValid() {
        return valid;
    }

    public HashMap getName() {
        return name;
    }

    public HashMap getAddress() {
        return address;
    }
}
