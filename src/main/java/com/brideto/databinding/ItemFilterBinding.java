/*
 * Gives typed access to a filter row built on a ConstraintLayout: a checkbox, a count text, a
 * level-3 icon and a nested RecyclerView. inflate creates the layout and passes it to bind. bind
 * also works on any view already inflated from item_filter. bind looks up each child in a fixed
 * order and reports the first one missing by resource name.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. The same instance is also exposed as checkboxLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Refers to the root itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout checkboxLayout;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final ImageView level3Icon;

  @NonNull
  public final RecyclerView recyclerView;

  private ItemFilterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout checkboxLayout, @NonNull TextView countTextView,
      @NonNull ImageView level3Icon, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkboxLayout = checkboxLayout;
    this.countTextView = countTextView;
    this.level3Icon = level3Icon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must add the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root parent-specific layout
    // parameters. addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.item_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name
    int id;
    // Lookup order is checkBox, count_text_view, level_3_icon, then recycler_view. For example, if
    // the count text and the icon are both absent, the error names count_text_view.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // checkboxLayout is the root cast directly, so it needs no lookup and cannot be the missing
      // view.
      ConstraintLayout checkboxLayout = (ConstraintLayout) rootView;

      id = R.id.count_text_view;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.level_3_icon;
      ImageView level3Icon = ViewBindings.findChildViewById(rootView, id);
      if (level3Icon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and checkboxLayout are passed as the same object. Changes through either field
      // affect the same view.
      return new ItemFilterBinding((ConstraintLayout) rootView, checkBox, checkboxLayout,
          countTextView, level3Icon, recyclerView);
    }
    // The id reached by the break becomes a readable resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
