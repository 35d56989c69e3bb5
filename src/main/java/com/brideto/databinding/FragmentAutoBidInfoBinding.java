/*
 * Wraps fragment_auto_bid_info, a LinearLayout root with a single required body text view. inflate
 * builds the tree and passes the root to bind, which finds the text view by id and throws, naming
 * it, if it is absent.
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

public final class FragmentAutoBidInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyTextView;

  private FragmentAutoBidInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoBidInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutoBidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auto_bid_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutoBidInfoBinding bind(@NonNull View rootView) {
    // With only one lookup, id always holds R.id.body_text_view when the throw below runs, so that
    // is the only id the error can name.
    int id;
    missingId: {
      id = R.id.body_text_view;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown even though the text view was found.
      return new FragmentAutoBidInfoBinding((LinearLayout) rootView, bodyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
