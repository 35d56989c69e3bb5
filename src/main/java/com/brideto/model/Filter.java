/*
 * Parcelable filter identified by a string and carrying a list of options. Equality and hashing
 * use only the identifier. The copy constructor deep-copies each option through FilterOption's
 * copy constructor. The Parcel constructor, invoked by CREATOR, reads back the fields in the same
 * order that writeToParcel wrote them.
 */
package com.brideto.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Filter implements Parcelable
{
    /**
     * Gson reads and writes this field under the JSON key id.
     */
    @SerializedName("id")
    private final String identifier;
    private ArrayList<FilterOption> options;

    public Filter(String identifier, ArrayList<FilterOption> options) {
        this.identifier = identifier;
        this.options = options;
    }

    public Filter(Filter other) {
        this.identifier = other.getIdentifier();

        ArrayList<FilterOption> otherOptions = other.getOptions();
        if (otherOptions == null) {
            // A null options list stays null in the copy rather than becoming empty.
            return;
        }

        this.options = new ArrayList<>(otherOptions.size());
        for (FilterOption option : otherOptions) {
            this.options.add(new FilterOption(option));
        }
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public ArrayList<FilterOption> getOptions() {
        return this.options;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a plain Filter.
        if (o == null || getClass() != o.getClass()) return false;

        Filter filter = (Filter) o;

        // Options are ignored, so two filters with the same id but different options are equal. A
        // null identifier throws here and in hashCode.
        return identifier.equals(filter.identifier);
    }

    @Override
    public int hashCode()
    {
        return identifier.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The reading constructor expects this exact order: identifier first, then the option
        // list.
        dest.writeString(this.identifier);
        dest.writeList(this.options);
    }

    public Filter(Parcel in) {
        this.identifier = in.readString();
        // Passing FilterOption's class loader lets readArrayList rebuild the option elements.
        this.options = in.readArrayList(FilterOption.class.getClassLoader());
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Filter createFromParcel(Parcel source) {
            return new Filter(source);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };
}
