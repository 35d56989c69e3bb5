/*
 * Binds the floating_search_suggestions_section layout: a RelativeLayout root with a RecyclerView
 * and a CardView found by id. FloatingSearchLayoutBinding binds this as its included
 * suggestion_section by passing the included root to bind. bind returns a binding only when both
 * children are present.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FloatingSearchSuggestionsSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout searchSuggestionsSection;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final CardView suggestionsListContainer;

  private FloatingSearchSuggestionsSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout searchSuggestionsSection, @NonNull RecyclerView suggestionsList,
      @NonNull CardView suggestionsListContainer) {
    this.rootView = rootView;
    this.searchSuggestionsSection = searchSuggestionsSection;
    this.suggestionsList = suggestionsList;
    this.suggestionsListContainer = suggestionsListContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingSearchSuggestionsSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingSearchSuggestionsSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.floating_search_suggestions_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingSearchSuggestionsSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing-view check can run. searchSuggestionsSection and
      // getRoot then return the same object.
      RelativeLayout searchSuggestionsSection = (RelativeLayout) rootView;

      id = R.id.suggestions_list;
      // With both children absent, id still holds suggestions_list when the block exits, so only
      // that id is named in the message.
      RecyclerView suggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsList == null) {
        break missingId;
      }

      id = R.id.suggestions_list_container;
      CardView suggestionsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsListContainer == null) {
        break missingId;
      }

      return new FloatingSearchSuggestionsSectionBinding((RelativeLayout) rootView,
          searchSuggestionsSection, suggestionsList, suggestionsListContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
