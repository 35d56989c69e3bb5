/*
 * Holds typed references to the thirteen child views of the fragment_registration_mobile layout
 * under a NestedScrollView root, among them a CountryCodePicker, a PinView and four MaterialButton
 * views. The inflate overloads inflate the layout and hand its root to bind, which finds each view
 * by ID and builds the binding only when all are present. enterMobileLayout and
 * confirmMobileLayout are both required at bind time. The tree must therefore contain both
 * sections whatever their visibility, since lookup by ID does not depend on visibility.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.createaccount.view.PinView;
import com.brideto.ui.FormTextInputLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;

public final class FragmentRegistrationMobileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout confirmMobileLayout;

  @NonNull
  public final CountryCodePicker countryPicker;

  @NonNull
  public final LinearLayout dummy;

  @NonNull
  public final LinearLayout enterMobileLayout;

  /**
   * mobileEditText is the FormTextInputLayout, and mobileEditTextInternal is a TextInputEditText
   * found by its own ID rather than through this layout.
   */
  @NonNull
  public final FormTextInputLayout mobileEditText;

  @NonNull
  public final TextInputEditText mobileEditTextInternal;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView requestAssistanceTextView;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final TextView smsCodeTextView;

  /**
   * Only bind calls this, after checking every view for null; it stores the references as given.
   */
  private FragmentRegistrationMobileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout confirmMobileLayout, @NonNull CountryCodePicker countryPicker,
      @NonNull LinearLayout dummy, @NonNull LinearLayout enterMobileLayout,
      @NonNull FormTextInputLayout mobileEditText,
      @NonNull TextInputEditText mobileEditTextInternal, @NonNull MaterialButton nextButton,
      @NonNull PinView pinView, @NonNull TextView requestAssistanceTextView,
      @NonNull MaterialButton resendButton, @NonNull MaterialButton sendButton,
      @NonNull MaterialButton skipButton, @NonNull TextView smsCodeTextView) {
    this.rootView = rootView;
    this.confirmMobileLayout = confirmMobileLayout;
    this.countryPicker = countryPicker;
    this.dummy = dummy;
    this.enterMobileLayout = enterMobileLayout;
    this.mobileEditText = mobileEditText;
    this.mobileEditTextInternal = mobileEditTextInternal;
    this.nextButton = nextButton;
    this.pinView = pinView;
    this.requestAssistanceTextView = requestAssistanceTextView;
    this.resendButton = resendButton;
    this.sendButton = sendButton;
    this.skipButton = skipButton;
    this.smsCodeTextView = smsCodeTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent-derived LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root LayoutParams from parent while
    // leaving it detached, so the addView call below is the only attaching step.
    View root = inflater.inflate(R.layout.fragment_registration_mobile, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationMobileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // If pin_view is missing, id equals R.id.pin_view when the break fires, and the five later
    // lookups are skipped.
    missingId: {
      // The lookups run in alphabetical order of ID name. When several views are missing, only the
      // first one in this order is reported.
      id = R.id.confirm_mobile_layout;
      LinearLayout confirmMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmMobileLayout == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryCodePicker countryPicker = ViewBindings.findChildViewById(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.dummy;
      LinearLayout dummy = ViewBindings.findChildViewById(rootView, id);
      if (dummy == null) {
        break missingId;
      }

      id = R.id.enter_mobile_layout;
      LinearLayout enterMobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterMobileLayout == null) {
        break missingId;
      }

      id = R.id.mobileEditText;
      FormTextInputLayout mobileEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditText == null) {
        break missingId;
      }

      id = R.id.mobileEditTextInternal;
      TextInputEditText mobileEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (mobileEditTextInternal == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pin_view;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.request_assistance_text_view;
      TextView requestAssistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestAssistanceTextView == null) {
        break missingId;
      }

      id = R.id.resend_button;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.sms_code_text_view;
      TextView smsCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeTextView == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found. A root that is not a NestedScrollView
      // makes this cast throw ClassCastException.
      return new FragmentRegistrationMobileBinding((NestedScrollView) rootView, confirmMobileLayout,
          countryPicker, dummy, enterMobileLayout, mobileEditText, mobileEditTextInternal,
          nextButton, pinView, requestAssistanceTextView, resendButton, sendButton, skipButton,
          smsCodeTextView);
    }
    // Produces a name such as "com.brideto:id/pin_view". An ID unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with a NullPointerException naming the resource, so no partly
    // filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
