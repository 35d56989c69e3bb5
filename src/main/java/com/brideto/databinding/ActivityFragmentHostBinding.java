/*
 * Typed references to the views of activity_fragment_host: a FrameLayout container and an included
 * toolbar wrapped in ToolbarBinding. inflate builds the layout and passes its root to bind. bind
 * throws NullPointerException naming whichever of container and toolbar_binding it fails to find
 * first.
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

/**
 * Holds the views of activity_fragment_host that the code uses.
 */
public final class ActivityFragmentHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * Private; instances come only from bind, once both views are found.
   */
  private ActivityFragmentHostBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added with addView if asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentHostBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the message after a break.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar_binding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // The toolbar include is wrapped only after its root was found, so ToolbarBinding.bind never
      // gets null.
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

      // rootView is cast to LinearLayout; a different root type throws ClassCastException.
      return new ActivityFragmentHostBinding((LinearLayout) rootView, container,
          binding_toolbarBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
