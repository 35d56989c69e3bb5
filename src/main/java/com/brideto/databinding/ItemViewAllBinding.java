/*
 * Gives typed access to the views of the item_view_all layout, whose root is a CardView. inflate
 * builds the layout and passes the root to bind. bind looks up an image view, a link TextView and
 * the inner ConstraintLayout by id, in that order, and stops at the first one absent with a
 * NullPointerException naming its resource id.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemViewAllBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a plain View, so a view of any class under image_view satisfies the lookup.
   */
  @NonNull
  public final View imageView;

  @NonNull
  public final TextView linkTextView;

  /**
   * Unlike in ItemSearchSubscriptionBinding, this is a child found by id rather than the root,
   * which here is the CardView.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private ItemViewAllBinding(@NonNull CardView rootView, @NonNull View imageView,
      @NonNull TextView linkTextView, @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.linkTextView = linkTextView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is always its root. Attachment is done
    // by addView below, and attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.link_text_view;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a CardView, even
      // after all three children were found.
      return new ItemViewAllBinding((CardView) rootView, imageView, linkTextView, parentLayout);
    }
    // id still holds the lookup that failed. For example, it names link_text_view when only
    // image_view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
