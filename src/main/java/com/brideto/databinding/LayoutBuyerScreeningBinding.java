/*
 * Gives typed access to the layout_buyer_screening view tree, whose LinearLayout root is exposed
 * twice, as getRoot() and as layoutVerification, along with its textVerification child. Both
 * inflate overloads inflate the root without attaching it, add it to the parent only when asked,
 * and then call bind. bind is the only place that looks up the child, and it throws if the child
 * is absent.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class LayoutBuyerScreeningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutVerification;

  @NonNull
  public final TextView textVerification;

  private LayoutBuyerScreeningBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVerification, @NonNull TextView textVerification) {
    this.rootView = rootView;
    this.layoutVerification = layoutVerification;
    this.textVerification = textVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyerScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is built without layout params from any parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyerScreeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, makes inflate return the layout root rather than
    // the parent, so bind receives the right view. addView then attaches it.
    View root = inflater.inflate(R.layout.layout_buyer_screening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyerScreeningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout layoutVerification = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.textVerification;
      TextView textVerification = ViewBindings.findChildViewById(rootView, id);
      if (textVerification == null) {
        break missingId;
      }

      return new LayoutBuyerScreeningBinding((LinearLayout) rootView, layoutVerification,
          textVerification);
    }
    // id still holds the id of the lookup that failed, so the message names exactly the view that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
