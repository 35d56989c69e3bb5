/*
 * Gives typed access to the fragment_semi_modal_host layout: a LinearLayout root holding an app
 * bar, a frame container and an included toolbar layout. The toolbar is exposed as its own
 * ToolbarBinding. inflate builds the tree and passes it to bind. bind finds the three children by
 * ID, wraps the toolbar root with ToolbarBinding.bind, and throws on the first missing view.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A {@link ViewBinding} implementation for {@code R.layout.fragment_semi_modal_host}.
 */
public final class FragmentSemiModalHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding, so the toolbar's own views are reached through it rather than through fields
   * here.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  private FragmentSemiModalHostBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout fragmentContainer,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSemiModalHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSemiModalHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. If attachToParent is true,
    // parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.fragment_semi_modal_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSemiModalHostBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so the error message can name it after a break.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // Looked up as a plain View, because only the included layout's root is needed to bind it.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs its own lookups on the toolbar's children, so a view missing
      // inside the toolbar fails there rather than in this block.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // rootView must be this layout's LinearLayout root, or the cast throws
      // ClassCastException after all children were found.
      return new FragmentSemiModalHostBinding((LinearLayout) rootView, appBar,
          fragmentContainer, binding_toolbarInclude);
    }
    // Reached only after a break. It names the missing ID by its resource name in the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
