/*
 * Binds the floating_search_layout root, a LinearLayout, along with two included sections that get
 * their own bindings. For each plain child, bind looks it up by id. For each include, it finds the
 * included root view and hands it to that section's bind. A failure inside a section therefore
 * surfaces as that section's exception, not this one. The root view is exposed both by getRoot and
 * by the searchBar field.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.textview.MaterialTextView;

public final class FloatingSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final FloatingSearchQuerySectionBinding querySection;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final FrameLayout searchQuerySectionParent;

  @NonNull
  public final MaterialTextView selectedCurrency;

  @NonNull
  public final CardView selectedCurrencyParent;

  @NonNull
  public final FloatingSearchSuggestionsSectionBinding suggestionSection;

  private FloatingSearchLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout divider,
      @NonNull FloatingSearchQuerySectionBinding querySection, @NonNull LinearLayout searchBar,
      @NonNull FrameLayout searchQuerySectionParent,
      @NonNull MaterialTextView selectedCurrency, @NonNull CardView selectedCurrencyParent,
      @NonNull FloatingSearchSuggestionsSectionBinding suggestionSection) {
    this.rootView = rootView;
    this.divider = divider;
    this.querySection = querySection;
    this.searchBar = searchBar;
    this.searchQuerySectionParent = searchQuerySectionParent;
    this.selectedCurrency = selectedCurrency;
    this.selectedCurrencyParent = selectedCurrencyParent;
    this.suggestionSection = suggestionSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so passing true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.floating_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingSearchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.query_section;
      View querySection = ViewBindings.findChildViewById(rootView, id);
      if (querySection == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A missing child inside the query
      // section is therefore reported by FloatingSearchQuerySectionBinding ahead of a missing
      // search_query_section_parent or selected_currency here. The included root must also be a
      // CardView, or that class's cast fails.
      FloatingSearchQuerySectionBinding bindingQuerySection = FloatingSearchQuerySectionBinding.bind(querySection);

      // searchBar is the layout root itself, so it is taken by cast instead of by a child lookup
      // and is the same object getRoot returns.
      LinearLayout searchBar = (LinearLayout) rootView;

      id = R.id.search_query_section_parent;
      FrameLayout searchQuerySectionParent = ViewBindings.findChildViewById(rootView, id);
      if (searchQuerySectionParent == null) {
        break missingId;
      }

      id = R.id.selected_currency;
      MaterialTextView selectedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (selectedCurrency == null) {
        break missingId;
      }

      id = R.id.selected_currency_parent;
      CardView selectedCurrencyParent = ViewBindings.findChildViewById(rootView, id);
      if (selectedCurrencyParent == null) {
        break missingId;
      }

      id = R.id.suggestion_section;
      View suggestionSection = ViewBindings.findChildViewById(rootView, id);
      if (suggestionSection == null) {
        break missingId;
      }
      // The suggestion section is bound last, so its own missing views are reported only after
      // every direct child here has been found.
      FloatingSearchSuggestionsSectionBinding bindingSuggestionSection = FloatingSearchSuggestionsSectionBinding.bind(suggestionSection);

      return new FloatingSearchLayoutBinding((LinearLayout) rootView, divider, bindingQuerySection,
          searchBar, searchQuerySectionParent, selectedCurrency, selectedCurrencyParent,
          bindingSuggestionSection);
    }
    // id holds whichever lookup broke out first. An include missing altogether is reported under
    // its include id, such as query_section, while views missing inside an include never reach
    // this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
