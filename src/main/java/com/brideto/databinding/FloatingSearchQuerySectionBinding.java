/*
 * Binds the floating_search_query_section layout, a CardView root holding a SearchInputView, a
 * MenuView, a ProgressBar, two ImageViews, a TextView and two FrameLayouts. The class is used on
 * its own through inflate and also as a nested binding, since FloatingSearchLayoutBinding passes
 * its included query_section view to bind here. bind resolves eight children by id in a fixed
 * order, then reuses the root as searchQuerySection. It either returns a binding with every field
 * set or throws naming the first missing id.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.search.floatingsearchview.util.view.MenuView;
import com.brideto.search.floatingsearchview.util.view.SearchInputView;

public final class FloatingSearchQuerySectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final ImageView leftAction;

  @NonNull
  public final MenuView menuView;

  @NonNull
  public final TextView resultsCount;

  @NonNull
  public final FrameLayout searchBarLeftActionContainer;

  @NonNull
  public final ProgressBar searchBarSearchProgress;

  @NonNull
  public final SearchInputView searchBarText;

  @NonNull
  public final FrameLayout searchInputParent;

  @NonNull
  public final CardView searchQuerySection;

  private FloatingSearchQuerySectionBinding(@NonNull CardView rootView,
      @NonNull ImageView clearBtn, @NonNull ImageView leftAction, @NonNull MenuView menuView,
      @NonNull TextView resultsCount, @NonNull FrameLayout searchBarLeftActionContainer,
      @NonNull ProgressBar searchBarSearchProgress, @NonNull SearchInputView searchBarText,
      @NonNull FrameLayout searchInputParent, @NonNull CardView searchQuerySection) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.leftAction = leftAction;
    this.menuView = menuView;
    this.resultsCount = resultsCount;
    this.searchBarLeftActionContainer = searchBarLeftActionContainer;
    this.searchBarSearchProgress = searchBarSearchProgress;
    this.searchBarText = searchBarText;
    this.searchInputParent = searchInputParent;
    this.searchQuerySection = searchQuerySection;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingSearchQuerySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingSearchQuerySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.floating_search_query_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingSearchQuerySectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Order only affects which id is reported. If clear_btn and search_bar_text are both absent,
      // the exception names clear_btn, because its lookup runs first and sets id before breaking
      // out.
      id = R.id.clear_btn;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.left_action;
      ImageView leftAction = ViewBindings.findChildViewById(rootView, id);
      if (leftAction == null) {
        break missingId;
      }

      id = R.id.menu_view;
      // findChildViewById's generic result is cast to the declared type on assignment. A view of
      // another class under this id throws ClassCastException rather than being reported as
      // missing, so the layout must declare exactly MenuView here and SearchInputView below.
      MenuView menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.results_count;
      TextView resultsCount = ViewBindings.findChildViewById(rootView, id);
      if (resultsCount == null) {
        break missingId;
      }

      id = R.id.search_bar_left_action_container;
      FrameLayout searchBarLeftActionContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLeftActionContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_search_progress;
      ProgressBar searchBarSearchProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchBarSearchProgress == null) {
        break missingId;
      }

      id = R.id.search_bar_text;
      SearchInputView searchBarText = ViewBindings.findChildViewById(rootView, id);
      if (searchBarText == null) {
        break missingId;
      }

      id = R.id.search_input_parent;
      FrameLayout searchInputParent = ViewBindings.findChildViewById(rootView, id);
      if (searchInputParent == null) {
        break missingId;
      }

      // The root doubles as searchQuerySection, so that field and getRoot return the same
      // CardView. A root of another type throws ClassCastException here, after all eight lookups
      // have passed.
      CardView searchQuerySection = (CardView) rootView;

      return new FloatingSearchQuerySectionBinding((CardView) rootView, clearBtn, leftAction,
          menuView, resultsCount, searchBarLeftActionContainer, searchBarSearchProgress,
          searchBarText, searchInputParent, searchQuerySection);
    }
    // When bound inside the floating search layout, this exception leaves that binding's bind
    // unchanged, so the reported id belongs to this section's layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
