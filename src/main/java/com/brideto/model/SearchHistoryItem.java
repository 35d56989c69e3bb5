/*
 * Wraps one past query string as a search suggestion that can be written to and rebuilt from a
 * Parcel.
 */
package com.brideto.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class SearchHistoryItem implements SearchSuggestion {

    private final String query;

    public SearchHistoryItem(String query) {
        this.query = query;
    }

    @Override
    public String getBody() {
        return query;
    }

    /**
     * Reads back exactly the one string writeToParcel writes, so both must change together if
     * fields are added.
     */
    public static final Parcelable.Creator<SearchHistoryItem> CREATOR = new Parcelable.Creator<SearchHistoryItem>() {
        @Override
        public SearchHistoryItem createFromParcel(Parcel in) {
            return new SearchHistoryItem(in.readString());
        }

        @Override
        public SearchHistoryItem[] newArray(int size) {
            return new SearchHistoryItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored; only the query is written.
        parcel.writeString(this.query);
    }
}
