/*
 * Holds typed references to fragment_recover_credentials: a NestedScrollView root, an email input
 * field and its inner edit text, a hint text and a reset button. inflate inflates the layout and
 * passes its root to bind. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first id not found.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.FormTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Instances come only from bind, so all five references are non-null.
 */
public final class FragmentRecoverCredentialsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final FormTextInputLayout emailField;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final MaterialButton resetButton;

  /**
   * emailField and emailEditText are looked up separately by their own ids, so both ids must exist
   * in the layout.
   */
  private FragmentRecoverCredentialsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText emailEditText, @NonNull FormTextInputLayout emailField,
      @NonNull TextView hintText, @NonNull MaterialButton resetButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailField = emailField;
    this.hintText = hintText;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoverCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoverCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout's own root for bind. Attaching, when
    // asked, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_recover_credentials, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecoverCredentialsBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so the error reports the exact missing view.
    int id;
    // Each break jumps straight to the throw after this block, skipping the later lookups.
    missingId: {
      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_field;
      FormTextInputLayout emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.reset_button;
      MaterialButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root throws
      // ClassCastException.
      return new FragmentRecoverCredentialsBinding((NestedScrollView) rootView, emailEditText,
          emailField, hintText, resetButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if reset_button is missing, the first three lookups succeed and the message names
    // reset_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
