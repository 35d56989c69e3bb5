/*
 * Exposes the views of a filter screen: two buttons, three lists, a loading overlay and a toolbar
 * that comes from an included layout. Inflating builds the tree and hands it to bind. bind looks
 * up each child in a fixed order and wraps the included toolbar in its own ToolbarBinding. A
 * missing child stops bind with an exception naming that child.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_lot_filters that the code uses.
 */
public final class FragmentLotFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final RecyclerView level2RecyclerView;

  @NonNull
  public final RecyclerView level3RecyclerView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton resetButton;

  /**
   * Holds a nested binding rather than a view, because the toolbar comes from an included layout.
   * Callers reach its views through this object.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  /**
   * The constructor is private, so every argument comes from bind after its null check.
   */
  private FragmentLotFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton applyButton, @NonNull RecyclerView level2RecyclerView,
      @NonNull RecyclerView level3RecyclerView, @NonNull FrameLayout loadingView,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton resetButton,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.level2RecyclerView = level2RecyclerView;
    this.level3RecyclerView = level3RecyclerView;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.resetButton = resetButton;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only, and the attach is done separately when requested.
    View root = inflater.inflate(R.layout.fragment_lot_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotFiltersBinding bind(@NonNull View rootView) {
    int id;
    // The search order is apply_button, level2_recycler_view, level3_recycler_view, loading_view,
    // recycler_view, reset_button, then toolbar_include. Because id is assigned before each
    // search, a break leaves it on the first view not found.
    missingId: {
      id = R.id.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.level2_recycler_view;
      RecyclerView level2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (level2RecyclerView == null) {
        break missingId;
      }

      id = R.id.level3_recycler_view;
      RecyclerView level3RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (level3RecyclerView == null) {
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
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // The include is found as a plain View, since its root type is left to the nested binding.
      // Only its presence is checked here.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The root of the included layout is handed to ToolbarBinding.bind, which builds the nested
      // holder; lookups inside the toolbar are left to that call.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentLotFiltersBinding((LinearLayout) rootView, applyButton, level2RecyclerView,
          level3RecyclerView, loadingView, recyclerView, resetButton, binding_toolbarInclude);
    }
    // Converts the id of the first missing child, including toolbar_include, into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
