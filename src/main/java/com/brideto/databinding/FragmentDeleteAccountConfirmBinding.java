/*
 * Binds the delete-account confirmation layout: a RelativeLayout root with buttons, an email
 * input, status views, a scroll container and a loading overlay, all held in final fields. inflate
 * loads the layout and passes the tree to bind. bind looks up each child under the root in a fixed
 * order and throws on the first one that is absent. The loading overlay is the one child not
 * stored as a bare view: it is wrapped in its own binding class, so callers reach its children
 * through loadingLayout.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.FormTextInputLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentDeleteAccountConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final FormTextInputLayout emailCurrentTextInputLayout;

  /**
   * Typed as the overlay's binding, not as a view. bind builds it from the view found under
   * loading_layout.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding loadingLayout;

  @NonNull
  public final MaterialButton logOutButton;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton recoverButton;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTextView;

  /**
   * The parameter order must match the call in bind. Four parameters are MaterialButtons and two
   * are LinearLayouts, so swapping two of the same type still compiles but stores the wrong view
   * in a field.
   */
  private FragmentDeleteAccountConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull LinearLayout confirmLayout,
      @NonNull MaterialButton deleteButton,
      @NonNull FormTextInputLayout emailCurrentTextInputLayout,
      @NonNull LayoutLoadingOverlayBinding loadingLayout, @NonNull MaterialButton logOutButton,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialButton recoverButton,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmLayout = confirmLayout;
    this.deleteButton = deleteButton;
    this.emailCurrentTextInputLayout = emailCurrentTextInputLayout;
    this.loadingLayout = loadingLayout;
    this.logOutButton = logOutButton;
    this.nestedScrollView = nestedScrollView;
    this.recoverButton = recoverButton;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent only supplies layout params. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_delete_account_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id moves ahead of each lookup, so a break leaves it naming the first child in this order
    // that was not found. Later children are never searched.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.emailCurrentTextInputLayout;
      FormTextInputLayout emailCurrentTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailCurrentTextInputLayout == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Fetched as a plain View because the field stores the overlay's binding, not a view
      // subclass.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // This runs while id still equals R.id.loading_layout. Anything this call throws is not
      // caught by the missingId block and leaves bind directly, without the missing-view message.
      LayoutLoadingOverlayBinding binding_loadingLayout = LayoutLoadingOverlayBinding.bind(loadingLayout);

      id = R.id.log_out_button;
      MaterialButton logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recover_button;
      MaterialButton recoverButton = ViewBindings.findChildViewById(rootView, id);
      if (recoverButton == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      // Reached only when all ten children are present. A root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new FragmentDeleteAccountConfirmBinding((RelativeLayout) rootView, cancelButton,
          confirmLayout, deleteButton, emailCurrentTextInputLayout, binding_loadingLayout,
          logOutButton, nestedScrollView, recoverButton, statusLayout, statusTextView);
    }
    // Example: if every view through recover_button is found but status_layout is absent, the
    // checks stop there. id holds R.id.status_layout, status_text_view is never searched, and the
    // exception names status_layout's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
