/*
 * Inflates the newsletter home layout and exposes its four required children, with a FrameLayout
 * as root. bind searches the root's children for each id in turn and returns a binding only when
 * every one is found. Otherwise it throws NullPointerException naming the first id it failed on.
 * The inflate overloads differ only in whether a parent supplies layout params and receives the
 * new root.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentHomeNewsletterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout baseView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout contentView;

  private FragmentHomeNewsletterBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ConstraintLayout baseView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout contentView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.baseView = baseView;
    this.closeButton = closeButton;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeNewsletterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeNewsletterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, which bind depends on; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_home_newsletter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeNewsletterBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The search covers only views beneath the root, so baseView is a separate view from the
      // FrameLayout returned by getRoot.
      id = R.id.baseView;
      ConstraintLayout baseView = ViewBindings.findChildViewById(rootView, id);
      if (baseView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new FragmentHomeNewsletterBinding((FrameLayout) rootView, actionButton, baseView,
          closeButton, contentView);
    }
    // Reached only through a break, so id holds the first lookup that returned null;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
