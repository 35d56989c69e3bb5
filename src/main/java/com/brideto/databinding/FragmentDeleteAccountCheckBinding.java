/*
 * Inflates the delete-account check layout, or wraps a tree that is already inflated, and exposes
 * its RelativeLayout root and three child views as final fields. Both inflate overloads end in
 * bind. bind resolves each child by id and either builds an instance or throws. The private
 * constructor is called only from bind, so a returned instance always holds all three views.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDeleteAccountCheckBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton proceedButton;

  private FragmentDeleteAccountCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull MaterialButton proceedButton) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.nestedScrollView = nestedScrollView;
    this.proceedButton = proceedButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached, so the parent only supplies layout params. Attaching
    // happens below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_delete_account_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still names the view that was not
    // found. The first absent view in this order is the one reported.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      MaterialButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      // This cast runs only after every child is found. A root that is not a RelativeLayout throws
      // ClassCastException here instead.
      return new FragmentDeleteAccountCheckBinding((RelativeLayout) rootView, errorLayout,
          nestedScrollView, proceedButton);
    }
    // Example: if error_layout exists but nestedScrollView does not, id still holds
    // R.id.nestedScrollView, and that resource's full name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
