/*
 * Gives typed access to the loading layout and the list inside one inflated fragment layout, so
 * callers avoid repeated view lookups. Both inflate overloads create the view tree and pass it to
 * bind, and callers may also call bind on a tree inflated elsewhere. Every path ends in bind,
 * which checks that both required children exist before it builds the holder.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;

/**
 * Holds the views of fragment_communications_settings that the code uses.
 */
public final class FragmentCommunicationsSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingAndErrorLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so every instance comes from bind, which passes only views it has
   * already checked for null.
   */
  private FragmentCommunicationsSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingAndErrorLayout loadingLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunicationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunicationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater derive layout params from the
    // parent without adding the view to it. The optional attach is done by hand just below, so
    // bind receives the same root either way.
    View root = inflater.inflate(R.layout.fragment_communications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunicationsSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this labelled block leaves id holding
    // the first child that was not found. The checks run in a fixed order, loading_layout then
    // recycler_view, and stop at the first miss.
    missingId: {
      id = R.id.loading_layout;
      LoadingAndErrorLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragmentCommunicationsSettingsBinding((FrameLayout) rootView, loadingLayout,
          recyclerView);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view that is missing. For example, a layout without recycler_view reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
