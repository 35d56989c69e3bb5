/*
 * Binds fragment_home_closing_soon_auctions. inflate builds the tree, and bind casts the
 * ConstraintLayout root, looks up its one required recycler view by id and wraps both. If the
 * recycler is absent, bind throws a NullPointerException naming it. contentView is the root
 * itself, not a separate child.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FragmentHomeClosingSoonAuctionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHomeClosingSoonAuctionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeClosingSoonAuctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeClosingSoonAuctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true it must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_home_closing_soon_auctions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeClosingSoonAuctionsBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root of the wrong type throws ClassCastException
    // rather than the missing-view error.
    ConstraintLayout contentView = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentView and the cast rootView are the same object, so both constructor arguments hold
      // the root.
      return new FragmentHomeClosingSoonAuctionsBinding((ConstraintLayout) rootView, contentView,
          recyclerView);
    }
    // recyclerView is the only required id, so this message can name no other view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
