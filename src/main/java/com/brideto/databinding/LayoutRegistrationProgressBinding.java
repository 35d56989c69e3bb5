/*
 * Binds layout_registration_progress, whose LinearLayout root holds one required ProgressBar, to a
 * holder; inflate creates the tree and bind checks the bar before keeping it.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class LayoutRegistrationProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutRegistrationProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRegistrationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRegistrationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached below by addView when asked,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_registration_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRegistrationProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID held in id.
    int id;
    missingId: {
      // If progress_bar is found but is not a ProgressBar, the generic result is cast at this
      // assignment and throws ClassCastException instead of reaching the missing-view path.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id = R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutRegistrationProgressBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
