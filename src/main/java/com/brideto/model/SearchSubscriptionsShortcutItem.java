/*
 * Wraps one text string as a search suggestion that can be written to and rebuilt from a Parcel,
 * in the same shape as the history suggestion types.
 */
package com.brideto.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class SearchSubscriptionsShortcutItem implements SearchSuggestion {

    private final String text;

    public SearchSubscriptionsShortcutItem(String text) {
        this.text = text;
    }

    @Override
    public String getBody() {
        return text;
    }

    /**
     * Reads back exactly the one string writeToParcel writes; adding a field means writing and
     * reading it in the same order on both sides.
     */
    public static final Parcelable.Creator<SearchSubscriptionsShortcutItem> CREATOR = new Parcelable.Creator<SearchSubscriptionsShortcutItem>() {
        @Override
        public SearchSubscriptionsShortcutItem createFromParcel(Parcel in) {
            return new SearchSubscriptionsShortcutItem(in.readString());
        }

        @Override
        public SearchSubscriptionsShortcutItem[] newArray(int size) {
            return new SearchSubscriptionsShortcutItem[size];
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
