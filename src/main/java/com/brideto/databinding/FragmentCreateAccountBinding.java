/*
 * Exposes the button, the card, two text views and the root layout of an account-creation screen
 * as typed fields. The inflate overloads build the tree and hand it to bind, and bind checks each
 * required child in a fixed order. It fails fast with the resource name of the first child it
 * cannot find, so a mismatch between the layout and this holder shows up as soon as the view is
 * inflated.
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

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of fragment_create_account that the code uses.
 */
public final class FragmentCreateAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The constructor is private, so only bind creates instances, and bind has already checked every
   * argument for null.
   */
  private FragmentCreateAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull CardView contentCard,
      @NonNull ConstraintLayout contentView, @NonNull TextView descriptionTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentCard = contentCard;
    this.contentView = contentView;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here, and attaching is done separately
    // below. This means bind always gets the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the code after the block report exactly which lookup
    // broke out. The order is action_button, content_card, description_text_view, then
    // title_text_view.
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.content_card;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      // contentView is the root itself, not a child. findChildViewById searches only below the
      // root, so the root is taken by a cast and needs no null check. As a result, contentView and
      // the private root field refer to the same object.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentCreateAccountBinding((ConstraintLayout) rootView, actionButton,
          contentCard, contentView, descriptionTextView, titleTextView);
    }
    // Reaching this point means a lookup broke out of the block. The resource name of the id left
    // at that point goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
