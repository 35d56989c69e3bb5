/*
 * Binds fragment_bid_history_modal, a LinearLayout with a fragment container and an included
 * toolbar, to typed fields. inflate creates the tree and passes the root to bind. bind resolves
 * the container, then the include, and wraps the include in a ToolbarBinding. A missing view ends
 * in a NullPointerException naming its resource.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

/**
 * Holds the views of fragment_bid_history_modal that the code uses.
 */
public final class FragmentBidHistoryModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  /**
   * Nested binding for the included toolbar, built from the include's root view, so its own views
   * are looked up during this same bind call.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  private FragmentBidHistoryModalBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBidHistoryModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBidHistoryModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the view is added separately when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bid_history_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBidHistoryModalBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the code after this block report exactly which view was
    // missing; nav_host_fragment is checked before toolbar_include.
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Runs only after the include is found; an exception from ToolbarBinding.bind propagates
      // unchanged rather than through the missing-id message.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      return new FragmentBidHistoryModalBinding((LinearLayout) rootView, navHostFragment,
          binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
