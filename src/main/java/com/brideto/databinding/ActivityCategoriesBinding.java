/*
 * Typed references to the views of the activity_categories layout, found once when bind runs.
 * inflate creates the layout and then calls bind, which looks up each view by id in a fixed order.
 * bind throws NullPointerException naming the first id it cannot find. The bottom_layout view is
 * wrapped in its own ElementBottomNavigationBinding.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of activity_categories that the code uses.
 */
public final class ActivityCategoriesBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ElementBottomNavigationBinding bottomLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final LinearLayout spinnerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to get an instance, and every field has been checked non-null
   * first.
   */
  private ActivityCategoriesBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ElementBottomNavigationBinding bottomLayout,
      @NonNull FragmentContainerView navHostFragment, @NonNull AppCompatSpinner spinner,
      @NonNull LinearLayout spinnerLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomLayout = bottomLayout;
    this.navHostFragment = navHostFragment;
    this.spinner = spinner;
    this.spinnerLayout = spinnerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand, so the parent's layout params still
    // apply. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoriesBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error names the view that was missing.
    int id;
    missingId: {
      id = R.id.appbar;
      // Looks through rootView's children; a view that is missing gives null and breaks out to the
      // throw.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included layout is bound only after its root was found, so its own lookups run on a
      // non-null view.
      ElementBottomNavigationBinding binding_bottomLayout = ElementBottomNavigationBinding.bind(bottomLayout);

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_layout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the layout root has another
      // type.
      return new ActivityCategoriesBinding((LinearLayout) rootView, appbar,
          binding_bottomLayout, navHostFragment, spinner, spinnerLayout, toolbar);
    }
    // getResourceName gives the full name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
