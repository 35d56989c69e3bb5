/*
 * Holds typed references to the views of the fragment_my_details layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate that layout and pass the root to bind. bind
 * looks up each required child by id, then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. The buyer_screening child is
 * wrapped in its own LayoutBuyerScreeningBinding instead of being stored as a plain view, and
 * scrollView is the root itself. Every field is final, so a binding stays tied to the one view
 * tree it was bound to.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

/**
 * Instances come only from bind, because the constructor is private, so every public field has
 * already passed bind's null check and is safe to dereference without further checks.
 */
public final class FragmentMyDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView accountTypeTextView;

  @NonNull
  public final TextView buyerIdTextView;

  /**
   * This is a binding object for an included layout, not a view: its root is reached with
   * buyerScreening.getRoot() and its children through its own fields.
   */
  @NonNull
  public final LayoutBuyerScreeningBinding buyerScreening;

  /**
   * changeEmailButton, changePasswordButton and deleteAccountButton are typed as TextView, so
   * callers get only the TextView API on them.
   */
  @NonNull
  public final TextView changeEmailButton;

  @NonNull
  public final TextView changePasswordButton;

  @NonNull
  public final TextView contactNumberTextView;

  @NonNull
  public final TextView deleteAccountButton;

  @NonNull
  public final TextView depositAmountText;

  @NonNull
  public final TextView depositExplanationText;

  @NonNull
  public final MaterialButton depositRejectedButton;

  /**
   * depositStatusNone, depositStatusPaid and depositStatusRejected are all required, so bind fails
   * if any one of the three is absent from the layout, whichever of them is meant to be visible.
   */
  @NonNull
  public final LinearLayout depositStatusNone;

  @NonNull
  public final LinearLayout depositStatusPaid;

  @NonNull
  public final LinearLayout depositStatusRejected;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final LinearLayout layoutDeposits;

  /**
   * Typed as ConstraintLayout, so it is a container view with that type and not a MaterialButton.
   */
  @NonNull
  public final ConstraintLayout myDetailsButton;

  @NonNull
  public final TextView noDepositHint;

  @NonNull
  public final MaterialButton payDepositButton;

  @NonNull
  public final TextView rejectReasonText;

  @NonNull
  public final TextView rejectReasonTitle;

  @NonNull
  public final MaterialButton requestRefundButton;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView usernameTextView;

  /**
   * Parameter order must match the call in bind exactly. Many parameters share the TextView type,
   * so swapping two of them still compiles but wires the wrong view to a field.
   */
  private FragmentMyDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView accountTypeTextView, @NonNull TextView buyerIdTextView,
      @NonNull LayoutBuyerScreeningBinding buyerScreening, @NonNull TextView changeEmailButton,
      @NonNull TextView changePasswordButton, @NonNull TextView contactNumberTextView,
      @NonNull TextView deleteAccountButton, @NonNull TextView depositAmountText,
      @NonNull TextView depositExplanationText, @NonNull MaterialButton depositRejectedButton,
      @NonNull LinearLayout depositStatusNone, @NonNull LinearLayout depositStatusPaid,
      @NonNull LinearLayout depositStatusRejected, @NonNull TextView emailTextView,
      @NonNull TextView fullNameTextView, @NonNull LinearLayout layoutDeposits,
      @NonNull ConstraintLayout myDetailsButton, @NonNull TextView noDepositHint,
      @NonNull MaterialButton payDepositButton, @NonNull TextView rejectReasonText,
      @NonNull TextView rejectReasonTitle, @NonNull MaterialButton requestRefundButton,
      @NonNull NestedScrollView scrollView, @NonNull TextView usernameTextView) {
    this.rootView = rootView;
    this.accountTypeTextView = accountTypeTextView;
    this.buyerIdTextView = buyerIdTextView;
    this.buyerScreening = buyerScreening;
    this.changeEmailButton = changeEmailButton;
    this.changePasswordButton = changePasswordButton;
    this.contactNumberTextView = contactNumberTextView;
    this.deleteAccountButton = deleteAccountButton;
    this.depositAmountText = depositAmountText;
    this.depositExplanationText = depositExplanationText;
    this.depositRejectedButton = depositRejectedButton;
    this.depositStatusNone = depositStatusNone;
    this.depositStatusPaid = depositStatusPaid;
    this.depositStatusRejected = depositStatusRejected;
    this.emailTextView = emailTextView;
    this.fullNameTextView = fullNameTextView;
    this.layoutDeposits = layoutDeposits;
    this.myDetailsButton = myDetailsButton;
    this.noDepositHint = noDepositHint;
    this.payDepositButton = payDepositButton;
    this.rejectReasonText = rejectReasonText;
    this.rejectReasonTitle = rejectReasonTitle;
    this.requestRefundButton = requestRefundButton;
    this.scrollView = scrollView;
    this.usernameTextView = usernameTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; the caller must
   * attach it or give it params itself.
   */
  @NonNull
  public static FragmentMyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // the parent without adding the root. Adding, if requested, happens on the next step.
    View root = inflater.inflate(R.layout.fragment_my_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Routes through bind, so inflated views get the same missing-view checks as views bound from
    // an existing tree.
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, for example a fragment's existing view. Lookups run
   * in declaration order, and the first missing id stops the method.
   */
  @NonNull
  public static FragmentMyDetailsBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the exception below.
    int id;
    // Each step assigns id before its lookup, so when a step breaks out, id still names the view
    // that was not found. For example, if deposit_amount_text is absent, id equals
    // R.id.deposit_amount_text at the break.
    missingId: {
      id = R.id.account_type_text_view;
      TextView accountTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeTextView == null) {
        break missingId;
      }

      id = R.id.buyer_id_text_view;
      TextView buyerIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (buyerIdTextView == null) {
        break missingId;
      }

      id = R.id.buyer_screening;
      View buyerScreening = ViewBindings.findChildViewById(rootView, id);
      if (buyerScreening == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and may throw for one of them
      // before any of the later lookups in this method run.
      LayoutBuyerScreeningBinding binding_buyerScreening = LayoutBuyerScreeningBinding.bind(buyerScreening);

      id = R.id.change_email_button;
      TextView changeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.id.change_password_button;
      TextView changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.contact_number_text_view;
      TextView contactNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactNumberTextView == null) {
        break missingId;
      }

      id = R.id.delete_account_button;
      TextView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.deposit_amount_text;
      TextView depositAmountText = ViewBindings.findChildViewById(rootView, id);
      if (depositAmountText == null) {
        break missingId;
      }

      id = R.id.deposit_explanation_text;
      TextView depositExplanationText = ViewBindings.findChildViewById(rootView, id);
      if (depositExplanationText == null) {
        break missingId;
      }

      id = R.id.deposit_rejected_button;
      MaterialButton depositRejectedButton = ViewBindings.findChildViewById(rootView, id);
      if (depositRejectedButton == null) {
        break missingId;
      }

      id = R.id.deposit_status_none;
      LinearLayout depositStatusNone = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusNone == null) {
        break missingId;
      }

      id = R.id.deposit_status_paid;
      LinearLayout depositStatusPaid = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusPaid == null) {
        break missingId;
      }

      id = R.id.deposit_status_rejected;
      LinearLayout depositStatusRejected = ViewBindings.findChildViewById(rootView, id);
      if (depositStatusRejected == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.full_name_text_view;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = R.id.layout_deposits;
      LinearLayout layoutDeposits = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeposits == null) {
        break missingId;
      }

      id = R.id.my_details_button;
      ConstraintLayout myDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (myDetailsButton == null) {
        break missingId;
      }

      id = R.id.no_deposit_hint;
      TextView noDepositHint = ViewBindings.findChildViewById(rootView, id);
      if (noDepositHint == null) {
        break missingId;
      }

      id = R.id.pay_deposit_button;
      MaterialButton payDepositButton = ViewBindings.findChildViewById(rootView, id);
      if (payDepositButton == null) {
        break missingId;
      }

      id = R.id.reject_reason_text;
      TextView rejectReasonText = ViewBindings.findChildViewById(rootView, id);
      if (rejectReasonText == null) {
        break missingId;
      }

      id = R.id.reject_reason_title;
      TextView rejectReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (rejectReasonTitle == null) {
        break missingId;
      }

      id = R.id.request_refund_button;
      MaterialButton requestRefundButton = ViewBindings.findChildViewById(rootView, id);
      if (requestRefundButton == null) {
        break missingId;
      }

      // Needs no lookup because the root is the scroll view. A root of any other type throws
      // ClassCastException here, before username_text_view is even checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.username_text_view;
      TextView usernameTextView = ViewBindings.findChildViewById(rootView, id);
      if (usernameTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and scrollView end up as the
      // same reference.
      return new FragmentMyDetailsBinding((NestedScrollView) rootView, accountTypeTextView,
          buyerIdTextView, binding_buyerScreening, changeEmailButton, changePasswordButton,
          contactNumberTextView, deleteAccountButton, depositAmountText, depositExplanationText,
          depositRejectedButton, depositStatusNone, depositStatusPaid, depositStatusRejected,
          emailTextView, fullNameTextView, layoutDeposits, myDetailsButton, noDepositHint,
          payDepositButton, rejectReasonText, rejectReasonTitle, requestRefundButton, scrollView,
          usernameTextView);
    }
    // getResourceName returns the "package:type/entry" form, so a missing username_text_view
    // yields a name ending in ":id/username_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message; any later absent views are not reported
    // until this one is fixed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
