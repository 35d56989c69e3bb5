/*
 * Binds the view_deposit layout: a LinearLayout root with title, explanation, info and refund
 * TextViews, two MaterialButtons, a MaterialDivider, a ProgressBar, and a section separator
 * wrapped in its own LayoutSectionSeparatorBinding. inflate creates the tree without attaching,
 * optionally adds it to the parent, then calls bind. bind resolves the ten children by id in order
 * and builds the nested binding as soon as the divider view is found. It constructs this binding
 * only after every lookup succeeds; the first missing id ends the search and is reported in a
 * NullPointerException.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;

public final class ViewDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialDivider coloredDivider;

  @NonNull
  public final TextView depositExplanationText;

  @NonNull
  public final TextView depositPaidTitle;

  @NonNull
  public final TextView depositRequiredTitle;

  /**
   * This is a nested binding, created by passing the view with id divider to
   * LayoutSectionSeparatorBinding.bind. The separator's inner views are reached through this field
   * rather than through direct fields here.
   */
  @NonNull
  public final LayoutSectionSeparatorBinding divider;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialButton payDepositButton;

  @NonNull
  public final MaterialButton payDepositOutlinedButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView refundText;

  private ViewDepositBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialDivider coloredDivider,
      @NonNull final TextView depositExplanationText, @NonNull final TextView depositPaidTitle,
      @NonNull final TextView depositRequiredTitle, @NonNull final LayoutSectionSeparatorBinding divider,
      @NonNull final TextView infoText, @NonNull final MaterialButton payDepositButton,
      @NonNull final MaterialButton payDepositOutlinedButton, @NonNull final ProgressBar progressBar,
      @NonNull final TextView refundText) {
    this.rootView = rootView;
    this.coloredDivider = coloredDivider;
    this.depositExplanationText = depositExplanationText;
    this.depositPaidTitle = depositPaidTitle;
    this.depositRequiredTitle = depositRequiredTitle;
    this.divider = divider;
    this.infoText = infoText;
    this.payDepositButton = payDepositButton;
    this.payDepositOutlinedButton = payDepositOutlinedButton;
    this.progressBar = progressBar;
    this.refundText = refundText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDepositBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDepositBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException after the
    // layout has already been inflated.
    final View root = inflater.inflate(R.layout.view_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDepositBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The lookup order is fixed, coloredDivider through refundText as listed. For example, with
    // both info_text and refund_text absent, id stops at R.id.info_text and only that name is
    // reported.
    missingId: {
      id = R.id.coloredDivider;
      final MaterialDivider coloredDivider = ViewBindings.findChildViewById(rootView, id);
      if (coloredDivider == null) {
        break missingId;
      }

      id = R.id.deposit_explanation_text;
      final TextView depositExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (depositExplanationText == null) {
        break missingId;
      }

      id = R.id.deposit_paid_title;
      final TextView depositPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositPaidTitle == null) {
        break missingId;
      }

      id = R.id.deposit_required_title;
      final TextView depositRequiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (depositRequiredTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // This view is typed as plain View because the nested binding, not this one, decides what
      // that view and its children must be.
      final View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // ahead of a missing info_text or later view. Its result stays in a local until the
      // constructor call.
      final LayoutSectionSeparatorBinding binddivider = LayoutSectionSeparatorBinding.bind(divider);

      id = R.id.info_text;
      final TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.pay_deposit_button;
      final MaterialButton payDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (payDepositButton == null) {
        break missingId;
      }

      id = R.id.pay_deposit_outlined_button;
      final MaterialButton payDepositOutlinedButton = ViewBindings.findChildViewById(rootView, id);
      if (payDepositOutlinedButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refund_text;
      final TextView refundText = ViewBindings.findChildViewById(rootView, id);
      if (refundText == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw divider view, which is why the
      // divider field has the binding type.
      return new ViewDepositBinding((LinearLayout) rootView, coloredDivider, depositExplanationText,
          depositPaidTitle, depositRequiredTitle, binddivider, infoText, payDepositButton,
          payDepositOutlinedButton, progressBar, refundText);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
