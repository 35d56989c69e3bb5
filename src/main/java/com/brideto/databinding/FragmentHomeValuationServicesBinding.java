/*
 * Gives typed access to a single button in a LinearLayout-rooted layout. Inflating builds the tree
 * and passes it to bind, which fails with the button's resource name if the button is missing.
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

import com.brideto.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_home_valuation_services that the code uses.
 */
public final class FragmentHomeValuationServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton evaluate;

  /**
   * The constructor is private, so only bind can pair a root with a button it has already found.
   */
  private FragmentHomeValuationServicesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton evaluate) {
    this.rootView = rootView;
    this.evaluate = evaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeValuationServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeValuationServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_home_valuation_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeValuationServicesBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs in this block, so a break here always means the evaluate view was not
    // found.
    missingId: {
      id = R.id.evaluate;
      MaterialButton evaluate = ViewBindings.findChildViewById(rootView, id);
      if (evaluate == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new FragmentHomeValuationServicesBinding((LinearLayout) rootView, evaluate);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
