/*
 * Holds the four child views of a home-screen section: a button, a tab strip, a progress bar and a
 * pager, all inside a LinearLayout root. Inflating builds the tree and hands it to bind. bind
 * looks up the children one by one and throws on the first one it cannot find. Callers then work
 * with the fields directly, for example pairing the pager with the tab strip.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brideto.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_home_spotlight_auctions that the code uses.
 */
public final class FragmentHomeSpotlightAuctionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton exploreButton;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so every field is set from bind after its null check.
   */
  private FragmentHomeSpotlightAuctionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton exploreButton, @NonNull TabLayout pageIndicator,
      @NonNull LinearProgressIndicator progressIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.exploreButton = exploreButton;
    this.pageIndicator = pageIndicator;
    this.progressIndicator = progressIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSpotlightAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSpotlightAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attach stays false. The manual addView below then
    // attaches the view only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_home_spotlight_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSpotlightAuctionsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as explore_button, page_indicator, progress_indicator, then view_pager. For
    // example, if both page_indicator and view_pager were absent, id would still hold
    // page_indicator when the block is left, and the error would name only that one.
    missingId: {
      id = R.id.explore_button;
      MaterialButton exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TabLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentHomeSpotlightAuctionsBinding((LinearLayout) rootView, exploreButton,
          pageIndicator, progressIndicator, viewPager);
    }
    // This is reached only through a break, so id always refers to a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
