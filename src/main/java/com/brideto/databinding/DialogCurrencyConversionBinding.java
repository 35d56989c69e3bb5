/*
 * Binds the dialog_currency_conversion layout: two TextViews, confirmation and exchangeRate, and
 * two MaterialButtons, learnMore and ok, under a LinearLayout root. inflate builds the tree from
 * the layout resource and delegates to bind. bind finds each child by id and either returns a
 * fully populated binding or throws, naming the first id it could not find.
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
import com.google.android.material.button.MaterialButton;

public final class DialogCurrencyConversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmation;

  @NonNull
  public final TextView exchangeRate;

  @NonNull
  public final MaterialButton learnMore;

  @NonNull
  public final MaterialButton ok;

  private DialogCurrencyConversionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmation, @NonNull TextView exchangeRate,
      @NonNull MaterialButton learnMore, @NonNull MaterialButton ok) {
    this.rootView = rootView;
    this.confirmation = confirmation;
    this.exchangeRate = exchangeRate;
    this.learnMore = learnMore;
    this.ok = ok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCurrencyConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCurrencyConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_currency_conversion, parent, false);
    // Attaching after inflation, not inside inflate, means bind always receives the layout's own
    // root rather than the parent. With attachToParent true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCurrencyConversionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order confirmation, exchange_rate, learnMore, ok, and id is updated
    // before each one. A break therefore leaves id on the first missing view. For example, if only
    // ok is absent, the other three are found and the error names R.id.ok.
    missingId: {
      id = R.id.confirmation;
      TextView confirmation = ViewBindings.findChildViewById(rootView, id);
      if (confirmation == null) {
        break missingId;
      }

      id = R.id.exchange_rate;
      TextView exchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRate == null) {
        break missingId;
      }

      id = R.id.learnMore;
      MaterialButton learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      return new DialogCurrencyConversionBinding((LinearLayout) rootView, confirmation,
          exchangeRate, learnMore, ok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
