/*
 * Gives typed references to the views of the daily screen: an enable switch, a link label and a
 * list. inflate builds the fragment_daily layout and passes the root to bind. bind checks the root
 * and each required child in order, then passes them to the private constructor. A missing child
 * stops binding with a NullPointerException that names its resource.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final SwitchMaterial enableSwitch;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDailyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull SwitchMaterial enableSwitch,
      @NonNull TextView linkTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.enableSwitch = enableSwitch;
    this.linkTextView = linkTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the return value is the layout root; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // contentView is the root itself, so contentView and getRoot() are the same object. The cast
      // runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout contentView = (LinearLayout) rootView;

      // id is set before each lookup, so after a break it names the child that was not found; if
      // the list is missing, id ends as R.id.recycler_view.
      id = R.id.enable_switch;
      SwitchMaterial enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.link_text_view;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This second cast cannot fail, since the same object already passed the cast above.
      return new FragmentDailyBinding((LinearLayout) rootView, contentView, enableSwitch,
          linkTextView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name, ending for example in
    // id/link_text_view when the link label is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
