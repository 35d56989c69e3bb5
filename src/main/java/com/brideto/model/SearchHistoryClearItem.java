/*
 * Wraps one text string as a search suggestion that can be written to and rebuilt from a Parcel.
 */
package com.brideto.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class SearchHistoryClearItem implements SearchSuggestion {

    private final String text;

    public SearchHistoryClearItem(String text) {
        this.text = text;
    }

    @Override
    public String getBody() {
        return text;
    }

    /**
     * Rebuilds an item by reading one string, matching the single writeString in writeToParcel;
     * any added field must be read here in the same order it is written.
     */
    public static final Parcelable.Creator<SearchHistoryClearItem> CREATOR = new Parcelable.Creator<SearchHistoryClearItem>() {
        @Override
        public SearchHistoryClearItem createFromParcel(Parcel in) {
            return new SearchHistoryClearItem(in.readString());
        }

        @Override
        public SearchHistoryClearItem[] newArray(int size) {
            return new SearchHistoryClearItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored; only the text is written.
        parcel.writeString(this.text);
    }
}
