/*
 * Holds typed references to the fifteen child views of the fragment_registration_address layout,
 * whose root is a NestedScrollView, so callers reach each input, button and check box without
 * doing their own lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind can also be called alone on a tree inflated elsewhere. bind finds every child by ID and
 * only then calls the private constructor, so a binding exists only when all views were found and
 * no public field is null. The object keeps no state beyond these final references.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public final class FragmentRegistrationAddressBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is typed as NestedScrollView because bind casts the
   * view it is given to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The city FormTextInputLayout. cityEditTextInternal is a separate TextInputEditText with its
   * own ID; it is found independently from the root, not through this view.
   */
  @NonNull
  public final FormTextInputLayout cityEditText;

  @NonNull
  public final TextInputEditText cityEditTextInternal;

  @NonNull
  public final LinearLayout dummy2;

  @NonNull
  public final FormTextInputLayout houseNumberAdditionEditText;

  @NonNull
  public final FormTextInputLayout houseNumberEditText;

  @NonNull
  public final TextInputEditText houseNumberEditTextInternal;

  @NonNull
  public final LinearLayout layoutPaymentInfo;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final FormTextInputLayout pecCodeEditText;

  @NonNull
  public final TextInputEditText pecCodeEditTextInternal;

  /**
   * Unlike the city, house number, pec code and street entries, the postal code entry has no
   * matching ...Internal TextInputEditText field in this binding.
   */
  @NonNull
  public final FormTextInputLayout postalCodeEditText;

  @NonNull
  public final TextInputEditText streetEditTextInternal;

  @NonNull
  public final FormTextInputLayout streetNameEditText;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView whyAskAnswer;

  /**
   * Only bind calls this, after checking that every argument is non-null, so the constructor just
   * stores the references.
   */
  private FragmentRegistrationAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull FormTextInputLayout cityEditText, @NonNull TextInputEditText cityEditTextInternal,
      @NonNull LinearLayout dummy2, @NonNull FormTextInputLayout houseNumberAdditionEditText,
      @NonNull FormTextInputLayout houseNumberEditText,
      @NonNull TextInputEditText houseNumberEditTextInternal,
      @NonNull LinearLayout layoutPaymentInfo, @NonNull MaterialButton nextButton,
      @NonNull FormTextInputLayout pecCodeEditText,
      @NonNull TextInputEditText pecCodeEditTextInternal,
      @NonNull FormTextInputLayout postalCodeEditText,
      @NonNull TextInputEditText streetEditTextInternal,
      @NonNull FormTextInputLayout streetNameEditText, @NonNull CheckBox termsCheckBox,
      @NonNull TextView whyAskAnswer) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.cityEditTextInternal = cityEditTextInternal;
    this.dummy2 = dummy2;
    this.houseNumberAdditionEditText = houseNumberAdditionEditText;
    this.houseNumberEditText = houseNumberEditText;
    this.houseNumberEditTextInternal = houseNumberEditTextInternal;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.nextButton = nextButton;
    this.pecCodeEditText = pecCodeEditText;
    this.pecCodeEditTextInternal = pecCodeEditTextInternal;
    this.postalCodeEditText = postalCodeEditText;
    this.streetEditTextInternal = streetEditTextInternal;
    this.streetNameEditText = streetNameEditText;
    this.termsCheckBox = termsCheckBox;
    this.whyAskAnswer = whyAskAnswer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no parent-derived
   * LayoutParams and is not attached anywhere.
   */
  @NonNull
  public static FragmentRegistrationAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build the root's LayoutParams from it. Attaching is kept
    // off here and done below with addView, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_registration_address, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so lookups start at the layout's own root even
    // after it has been attached.
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationAddressBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw with id still set to the failed ID. For example, if cityEditText and
    // cityEditTextInternal are found but dummy2 is not, id equals R.id.dummy2 when the block
    // exits, and the remaining twelve lookups never run.
    missingId: {
      id = R.id.cityEditText;
      // findChildViewById searches below rootView and returns null, rather than throwing, when no
      // view has this ID; the null check that follows relies on that.
      FormTextInputLayout cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityEditTextInternal;
      TextInputEditText cityEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (cityEditTextInternal == null) {
        break missingId;
      }

      id = R.id.dummy2;
      LinearLayout dummy2 = ViewBindings.findChildViewById(rootView, id);
      if (dummy2 == null) {
        break missingId;
      }

      id = R.id.houseNumberAdditionEditText;
      FormTextInputLayout houseNumberAdditionEditText = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberAdditionEditText == null) {
        break missingId;
      }

      id = R.id.houseNumberEditText;
      FormTextInputLayout houseNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberEditText == null) {
        break missingId;
      }

      id = R.id.houseNumberEditTextInternal;
      TextInputEditText houseNumberEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (houseNumberEditTextInternal == null) {
        break missingId;
      }

      // The IDs keep their resource names, so a snake_case ID such as layout_payment_info is
      // stored in the camelCase field layoutPaymentInfo.
      id = R.id.layout_payment_info;
      LinearLayout layoutPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pecCodeEditText;
      FormTextInputLayout pecCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (pecCodeEditText == null) {
        break missingId;
      }

      id = R.id.pecCodeEditTextInternal;
      TextInputEditText pecCodeEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (pecCodeEditTextInternal == null) {
        break missingId;
      }

      id = R.id.postalCodeEditText;
      FormTextInputLayout postalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalCodeEditText == null) {
        break missingId;
      }

      id = R.id.streetEditTextInternal;
      TextInputEditText streetEditTextInternal = ViewBindings.findChildViewById(rootView, id);
      if (streetEditTextInternal == null) {
        break missingId;
      }

      id = R.id.streetNameEditText;
      FormTextInputLayout streetNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (streetNameEditText == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.why_ask_answer;
      TextView whyAskAnswer = ViewBindings.findChildViewById(rootView, id);
      if (whyAskAnswer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a NestedScrollView, for example when bind is given the root of a different
      // layout.
      return new FragmentRegistrationAddressBinding((NestedScrollView) rootView, cityEditText,
          cityEditTextInternal, dummy2, houseNumberAdditionEditText, houseNumberEditText,
          houseNumberEditTextInternal, layoutPaymentInfo, nextButton, pecCodeEditText,
          pecCodeEditTextInternal, postalCodeEditText, streetEditTextInternal, streetNameEditText,
          termsCheckBox, whyAskAnswer);
    }
    // Produces a name such as "com.brideto:id/cityEditText". An ID unknown to rootView's
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, so callers that handle lookup failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
