/*
 * Binds the three child views of the dialog_confirm_currency_change layout to final fields: two
 * MaterialButtons and a MaterialCheckBox under a LinearLayout root. Both inflate overloads build
 * the view tree and hand it to bind. bind can also be called on a tree inflated elsewhere. It
 * returns a binding only when every child is found, so no field is left null.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class DialogConfirmCurrencyChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialCheckBox confirmation;

  @NonNull
  public final MaterialButton save;

  private DialogConfirmCurrencyChangeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cancel, @NonNull MaterialCheckBox confirmation,
      @NonNull MaterialButton save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirmation = confirmation;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCurrencyChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCurrencyChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. If attachToParent
    // is true and the parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm_currency_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCurrencyChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirmation;
      MaterialCheckBox confirmation = ViewBindings.findChildViewById(rootView, id);
      if (confirmation == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new DialogConfirmCurrencyChangeBinding((LinearLayout) rootView, cancel, confirmation,
          save);
    }
    // Reached only through a break, when id still holds the lookup that failed. For example, if
    // only save is missing, the message names the resource of R.id.save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
