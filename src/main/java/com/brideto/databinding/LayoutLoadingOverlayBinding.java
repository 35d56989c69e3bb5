/*
 * Binds the views of the layout_loading_overlay layout to typed fields. The inflate overloads
 * build the view tree and hand its root to bind, which looks up the one required child and either
 * builds the holder or throws naming the missing ID. The root itself fills both rootView and
 * loadingView.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class LayoutLoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final ProgressBar loginLoadingSpinner;

  private LayoutLoadingOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingView, @NonNull ProgressBar loginLoadingSpinner) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.loginLoadingSpinner = loginLoadingSpinner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingOverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID held in id.
    FrameLayout loadingView = (FrameLayout) rootView;

    // The root cast above runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException, never with the missing-view error.
    int id;
    missingId: {
      ProgressBar loginLoadingSpinner = ViewBindings.findChildViewById(rootView, id = R.id.login_loading_spinner);
      if (loginLoadingSpinner == null) {
        break missingId;
      }

      return new LayoutLoadingOverlayBinding((FrameLayout) rootView, loadingView, loginLoadingSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
