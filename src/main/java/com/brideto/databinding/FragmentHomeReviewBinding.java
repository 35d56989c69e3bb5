/*
 * Inflates the review home layout and binds its remind-later text and five star images under a
 * LinearLayout root. Either inflate overload ends in bind, which resolves remindLater and then
 * star1 through star5 in that order. It returns a binding only if all six exist. The first absent
 * id aborts the search and is named in a NullPointerException.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class FragmentHomeReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remindLater;

  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  /**
   * Each star has its own field and nothing here groups them, so code that treats them as a set
   * must list all five itself.
   */
  private FragmentHomeReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView remindLater, @NonNull AppCompatImageView star1,
      @NonNull AppCompatImageView star2, @NonNull AppCompatImageView star3,
      @NonNull AppCompatImageView star4, @NonNull AppCompatImageView star5) {
    this.rootView = rootView;
    this.remindLater = remindLater;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's LinearLayout root and not the
    // parent, which bind and its later cast require.
    View root = inflater.inflate(R.layout.fragment_home_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeReviewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.remindLater;
      TextView remindLater = ViewBindings.findChildViewById(rootView, id);
      if (remindLater == null) {
        break missingId;
      }

      // If remindLater is present but star1 and star3 are both missing, the search stops here and
      // the message names star1 only.
      id = R.id.star1;
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // The cast to LinearLayout is unchecked and raises ClassCastException for any other root
      // type, but only after all six children were found.
      return new FragmentHomeReviewBinding((LinearLayout) rootView, remindLater, star1, star2, star3,
          star4, star5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
