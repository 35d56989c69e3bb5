package com.brideto.search.floatingsearchview.suggestions.model;

import android.os.Parcelable;

import com.brideto.ui.Text;

/**
 * A row of the search view's suggestion list.
 */
public interface SearchSuggestion extends Parcelable {
    Text getBody();
}
