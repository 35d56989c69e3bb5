/*
 * Binds layout_widget, a LinearLayout with a title, a list and an empty-state text, to a holder.
 * inflate builds the tree, and bind collects the three children by ID, using the root itself as
 * mainContent. It throws a NullPointerException naming the first child not found.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class LayoutWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView titleView;

  private LayoutWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView,
      @NonNull ListView listView, @NonNull LinearLayout mainContent, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.mainContent = mainContent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by the addView below rather than by the inflater, so true with
    // a null parent is not supported.
    View root = inflater.inflate(R.layout.layout_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID held in id.
    int id;
    missingId: {
      TextView emptyView = ViewBindings.findChildViewById(rootView, id = R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      ListView listView = ViewBindings.findChildViewById(rootView, id = R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      // mainContent is the root itself, not a lookup, so it sets no id and cannot cause the break.
      // The cast sits between lookups, so a non-LinearLayout root with both earlier children
      // present throws ClassCastException before title_view is checked.
      LinearLayout mainContent = (LinearLayout) rootView;

      TextView titleView = ViewBindings.findChildViewById(rootView, id = R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      return new LayoutWidgetBinding((LinearLayout) rootView, emptyView, listView, mainContent,
          titleView);
    }
    // id holds whichever of empty_view, list_view or title_view was looked up last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
