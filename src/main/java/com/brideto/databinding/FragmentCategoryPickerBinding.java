/*
 * Binds fragment_category_picker, a LinearLayout holding a confirm button and a RecyclerView, to
 * typed fields. inflate builds the tree and hands its root to bind. bind looks up both views by id
 * and either returns the binding or throws a NullPointerException naming the first missing one.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_category_picker that the code uses.
 */
public final class FragmentCategoryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCategoryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params; attaching is a separate step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryPickerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so the code after this block can name the view that
    // caused the break; confirm_button is checked before recycler_view.
    missingId: {
      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentCategoryPickerBinding((LinearLayout) rootView, confirmButton,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
