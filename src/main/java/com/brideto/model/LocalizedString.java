/*
 * Holds text in English, Dutch and German and picks one according to the app's resource language
 * each time it is read.
 */
package com.brideto.model;

import com.brideto.helpers.LocaleProviderImpl;

import java.io.Serializable;

public class LocalizedString implements Serializable
{
     private final String en;
     private final String nl;
     private final String de;
    
    /**
     * Fills all three languages with the same text, so getValue returns it whatever the language.
     */
    public LocalizedString(String english)
    {
        this.en = english;
        this.nl = english;
        this.de = english;
    }
    
    public String getValue()
    {
        // A null language would throw NullPointerException at the first equalsIgnoreCase.
        String language = LocaleProviderImpl.INSTANCE.getResourcesLanguage();
        if (language.equalsIgnoreCase("en")) {
            if (this.en != null) {
                return this.en;
            }
        }

        if (language.equalsIgnoreCase("nl")) {
            if (this.nl != null) {
                return nl;
            }
        }

        if (language.equalsIgnoreCase("de")) {
            if (this.de != null) {
                return de;
            }
        }

        // Any other language, or a missing translation, falls back to Dutch, then English, then
        // the empty string. A French device, for example, gets the nl text.
        if (this.nl != null) {
            return nl;
        } else if (this.en != null) {
            return en;
        } else {
            return "";
        }
    }

    public String getTrackableValue()
    {
        // Always the Dutch text, whatever the device language, and it may be null.
        return nl;
    }
}
