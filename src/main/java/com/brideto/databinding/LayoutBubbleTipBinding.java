/*
 * Binds the layout_bubble_tip layout: a ConstraintLayout root holding a BubbleLayout, a
 * FrameLayout named shadow and a TextView. inflate builds the layout and passes the root to bind.
 * bind checks the three ids in order and either returns the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.daasuu.bl.BubbleLayout;

public final class LayoutBubbleTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * BubbleLayout comes from the com.daasuu.bl library. A view of another class under bubble_layout
   * fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final FrameLayout shadow;

  @NonNull
  public final TextView textView;

  private LayoutBubbleTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull FrameLayout shadow, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.shadow = shadow;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBubbleTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBubbleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned view is its root. Attaching, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bubble_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBubbleTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubble_layout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.shadow;
      FrameLayout shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // text_view is looked up last, so it is reported missing only when bubble_layout and shadow
      // were both present.
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though all
      // three children were found.
      return new LayoutBubbleTipBinding((ConstraintLayout) rootView, bubbleLayout, shadow,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
