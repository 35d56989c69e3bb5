/*
 * Holds typed references to the children of the layout_custom_tab view tree: two text views and an
 * icon under a LinearLayout root. inflate builds the root detached from any parent, adds it to the
 * parent only when attachToParent is true, and hands it to bind. bind looks up the children in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class LayoutCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView icon;

  private LayoutCustomTabBinding(@NonNull LinearLayout rootView, @NonNull TextView allText,
      @NonNull TextView countText, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.allText = allText;
    this.countText = countText;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root even when a parent is given, so bind gets the
    // tab root rather than the parent.
    View root = inflater.inflate(R.layout.layout_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so breaking out after a failed lookup leaves
    // that view's id for the message. For example, if count_text is absent, all_text succeeds and
    // the error names count_text.
    missingId: {
      id = R.id.all_text;
      TextView allText = ViewBindings.findChildViewById(rootView, id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is cast without a check, so bind requires a LinearLayout at the root of the tree
      // it receives.
      return new LayoutCustomTabBinding((LinearLayout) rootView, allText, countText, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
