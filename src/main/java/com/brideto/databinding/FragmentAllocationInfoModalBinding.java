/*
 * Binds the fragment_allocation_info_modal layout: a LinearLayout root with an AppBarLayout and
 * two included layouts. bind finds each include's root by id and passes it to
 * FragmentAutoBidInfoBinding.bind and then ToolbarBinding.bind, keeping the results as fields. The
 * content include is bound before the toolbar include is looked up. A failure inside the content
 * include is therefore thrown from its own bind ahead of any missing toolbar_include.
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
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAllocationInfoModalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentAutoBidInfoBinding contentViewInclude;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  private FragmentAllocationInfoModalBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FragmentAutoBidInfoBinding contentViewInclude,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentViewInclude = contentViewInclude;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllocationInfoModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllocationInfoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_allocation_info_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllocationInfoModalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_view_include;
      View contentViewInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentViewInclude == null) {
        break missingId;
      }
      // An exception from this nested bind is not caught here and leaves this method directly. The
      // message below therefore only ever names app_bar, content_view_include or toolbar_include.
      FragmentAutoBidInfoBinding bindingContentViewInclude = FragmentAutoBidInfoBinding.bind(contentViewInclude);

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding bindingToolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // The root must be a LinearLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentAllocationInfoModalBinding((LinearLayout) rootView, appBar,
          bindingContentViewInclude, bindingToolbarInclude);
    }
    // With app_bar and toolbar_include both absent, the message names app_bar, the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
