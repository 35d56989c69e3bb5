/*
 * Binds the dialog_review layout, whose CoordinatorLayout root holds an AppBarLayout and two
 * included layouts. bind does not keep the included views raw; it wraps them in their own
 * bindings, FragmentReviewContentBinding and ToolbarBinding. Callers then reach their children
 * through contentViewInclude and toolbarInclude. inflate builds the tree and passes it to bind,
 * which returns a binding only when all three ids resolve and both nested binds succeed.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FragmentReviewContentBinding contentViewInclude;

  @NonNull
  public final ToolbarBinding toolbarInclude;

  private DialogReviewBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FragmentReviewContentBinding contentViewInclude,
      @NonNull ToolbarBinding toolbarInclude) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentViewInclude = contentViewInclude;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The included layout's root is found by this id and handed whole to the nested binding's
      // bind.
      id = R.id.content_view_include;
      View contentViewInclude = ViewBindings.findChildViewById(rootView, id);
      if (contentViewInclude == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup. Any exception it raises for its own
      // children therefore surfaces first, even when toolbar_include is also missing.
      FragmentReviewContentBinding binding_contentViewInclude = FragmentReviewContentBinding.bind(contentViewInclude);

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      // The cast requires the layout root to be a CoordinatorLayout; any other root type throws a
      // ClassCastException.
      return new DialogReviewBinding((CoordinatorLayout) rootView, appBar,
          binding_contentViewInclude, binding_toolbarInclude);
    }
    // Here id is always the outer-layout id that failed, never an id from inside the includes,
    // because only the outer lookups break to this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
