/*
 * Gives typed access to the views of fragment_auction_filters: an app bar with an included
 * toolbar, a recycler view, a loading frame, a reset image, an apply button and a button frame.
 * The inflate overloads inflate the layout and hand its root to bind, which looks up each of the
 * seven children by id and returns a holder only after all of them succeed. A missing child throws
 * with the name of the first id that failed, and a root that is not a CoordinatorLayout fails at
 * the final cast.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentAuctionFiltersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final FrameLayout buttonLayout;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView resetButton;

  /**
   * A nested binding object, built from the include's root view during bind, rather than a plain
   * View.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  private FragmentAuctionFiltersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton applyButton,
      @NonNull FrameLayout buttonLayout, @NonNull FrameLayout loadingView,
      @NonNull RecyclerView recyclerView, @NonNull ImageView resetButton,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.applyButton = applyButton;
    this.buttonLayout = buttonLayout;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.resetButton = resetButton;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuctionFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuctionFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auction_filters, parent, false);
    if (attachToParent) {
      // addView is called without layout params, so the root keeps the params the inflater created
      // from the parent above.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuctionFiltersBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.apply_button;
      // The declared local type drives the generic return of findChildViewById. A view of another
      // type at this id fails with ClassCastException at this assignment instead of returning
      // null.
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.button_layout;
      FrameLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reset_button;
      ImageView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs only after the include is found and is the last step before
      // construction, so any failure inside it is raised after every other id here has been
      // verified.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      return new FragmentAuctionFiltersBinding((CoordinatorLayout) rootView, appBar, applyButton,
          buttonLayout, loadingView, recyclerView, resetButton, binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
