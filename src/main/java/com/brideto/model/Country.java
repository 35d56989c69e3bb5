package com.brideto.model;

import java.util.Locale;

/**
 * A country by ISO code with its display name and, when known, its dial code. Sorts by name.
 */
public class Country implements Comparable<Country> {
    public final String code;
    public final String name;
    public final String extension;

    /**
     * The name is the code's display name in the default locale.
     */
    public Country(String code, String extension) {
        this(code, new Locale("", code).getDisplayCountry(), extension);
    }

    public Country(String code, String name, String extension) {
        this.code = code;
        this.name = name;
        this.extension = extension;
    }

    /**
     * The query comes lowercased without a leading '+'; it matches on name, code or dial code.
     */
    public boolean isEligibleForQuery(String query) {
        return name.toLowerCase().contains(query)
                || code.toLowerCase().contains(query)
                || (extension != null && extension.contains(query));
    }

    @Override
    public int compareTo(Country other) {
        return name.compareTo(other.name);
    }
}
