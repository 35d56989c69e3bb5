/*
 * Wraps the inflated fragment_archive layout and exposes its app bar, fragment container and
 * included toolbar as typed fields. Callers start with either inflate overload, which inflates the
 * layout and hands the root to bind. bind can also be called directly on a view already inflated
 * from that layout. It looks up each required child by id and builds the immutable holder only
 * when all of them are found; otherwise it throws, naming the first missing id.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentArchiveBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentContainerView myLotsContainer;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  /**
   * Private, so instances come only from bind, which guarantees that every field is non-null.
   */
  private FragmentArchiveBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FragmentContainerView myLotsContainer,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.myLotsContainer = myLotsContainer;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root, and
    // attaching is done separately below. Calling with attachToParent true and a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.my_lots_container;
      FragmentContainerView myLotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myLotsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // The include is fetched as a plain View and wrapped by ToolbarBinding.bind, so any
      // exception from that nested call propagates out of this method.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      return new FragmentArchiveBinding((CoordinatorLayout) rootView, appBar, myLotsContainer,
          binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
