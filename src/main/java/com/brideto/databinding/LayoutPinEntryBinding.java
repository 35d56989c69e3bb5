/*
 * Binds the layout_pin_entry views to public fields: six input layouts with their edit fields, a
 * focus target, an input container and a status text. Unlike the other bindings here, the layout
 * is inflated straight into a caller's container, and that container becomes the root. Use inflate
 * with a real parent, or call bind on a container that already holds the inflated views. bind then
 * checks all fifteen children in turn and fails on the first one it cannot find.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.FormTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class LayoutPinEntryBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the caller supplied, not a view from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText edit1;

  @NonNull
  public final TextInputEditText edit2;

  @NonNull
  public final TextInputEditText edit3;

  @NonNull
  public final TextInputEditText edit4;

  @NonNull
  public final TextInputEditText edit5;

  @NonNull
  public final TextInputEditText edit6;

  @NonNull
  public final FrameLayout focusButton;

  @NonNull
  public final LinearLayout inputViews;

  @NonNull
  public final FormTextInputLayout pin1;

  @NonNull
  public final FormTextInputLayout pin2;

  @NonNull
  public final FormTextInputLayout pin3;

  @NonNull
  public final FormTextInputLayout pin4;

  @NonNull
  public final FormTextInputLayout pin5;

  @NonNull
  public final FormTextInputLayout pin6;

  @NonNull
  public final TextView statusTextView;

  private LayoutPinEntryBinding(@NonNull View rootView, @NonNull TextInputEditText edit1,
      @NonNull TextInputEditText edit2, @NonNull TextInputEditText edit3,
      @NonNull TextInputEditText edit4, @NonNull TextInputEditText edit5,
      @NonNull TextInputEditText edit6, @NonNull FrameLayout focusButton,
      @NonNull LinearLayout inputViews, @NonNull FormTextInputLayout pin1,
      @NonNull FormTextInputLayout pin2, @NonNull FormTextInputLayout pin3,
      @NonNull FormTextInputLayout pin4, @NonNull FormTextInputLayout pin5,
      @NonNull FormTextInputLayout pin6, @NonNull TextView statusTextView) {
    this.rootView = rootView;
    this.edit1 = edit1;
    this.edit2 = edit2;
    this.edit3 = edit3;
    this.edit4 = edit4;
    this.edit5 = edit5;
    this.edit6 = edit6;
    this.focusButton = focusButton;
    this.inputViews = inputViews;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pin6 = pin6;
    this.statusTextView = statusTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPinEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail here, with the message parent, before the
    // inflater runs; no overload builds this layout without a container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so its result
    // is dropped and parent is bound instead. Calling this twice on one container adds a second
    // set of views.
    inflater.inflate(R.layout.layout_pin_entry, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPinEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID held in id.
    int id;
    missingId: {
      // Each lookup searches the whole subtree of rootView, which here is the caller's container,
      // so the views must be under it. The fifteen checks run in field order: if edit_3 and pin_2
      // were both absent, the error would name edit_3.
      TextInputEditText edit1 = ViewBindings.findChildViewById(rootView, id = R.id.edit_1);
      if (edit1 == null) {
        break missingId;
      }

      TextInputEditText edit2 = ViewBindings.findChildViewById(rootView, id = R.id.edit_2);
      if (edit2 == null) {
        break missingId;
      }

      TextInputEditText edit3 = ViewBindings.findChildViewById(rootView, id = R.id.edit_3);
      if (edit3 == null) {
        break missingId;
      }

      TextInputEditText edit4 = ViewBindings.findChildViewById(rootView, id = R.id.edit_4);
      if (edit4 == null) {
        break missingId;
      }

      TextInputEditText edit5 = ViewBindings.findChildViewById(rootView, id = R.id.edit_5);
      if (edit5 == null) {
        break missingId;
      }

      TextInputEditText edit6 = ViewBindings.findChildViewById(rootView, id = R.id.edit_6);
      if (edit6 == null) {
        break missingId;
      }

      FrameLayout focusButton = ViewBindings.findChildViewById(rootView, id = R.id.focus_button);
      if (focusButton == null) {
        break missingId;
      }

      LinearLayout inputViews = ViewBindings.findChildViewById(rootView, id = R.id.input_views);
      if (inputViews == null) {
        break missingId;
      }

      FormTextInputLayout pin1 = ViewBindings.findChildViewById(rootView, id = R.id.pin_1);
      if (pin1 == null) {
        break missingId;
      }

      FormTextInputLayout pin2 = ViewBindings.findChildViewById(rootView, id = R.id.pin_2);
      if (pin2 == null) {
        break missingId;
      }

      FormTextInputLayout pin3 = ViewBindings.findChildViewById(rootView, id = R.id.pin_3);
      if (pin3 == null) {
        break missingId;
      }

      FormTextInputLayout pin4 = ViewBindings.findChildViewById(rootView, id = R.id.pin_4);
      if (pin4 == null) {
        break missingId;
      }

      FormTextInputLayout pin5 = ViewBindings.findChildViewById(rootView, id = R.id.pin_5);
      if (pin5 == null) {
        break missingId;
      }

      FormTextInputLayout pin6 = ViewBindings.findChildViewById(rootView, id = R.id.pin_6);
      if (pin6 == null) {
        break missingId;
      }

      TextView statusTextView = ViewBindings.findChildViewById(rootView, id = R.id.status_text_view);
      if (statusTextView == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View type is accepted as the root once all fifteen
      // children are found.
      return new LayoutPinEntryBinding(rootView, edit1, edit2, edit3, edit4, edit5, edit6,
          focusButton, inputViews, pin1, pin2, pin3, pin4, pin5, pin6, statusTextView);
    }
    // Reached only through a break; getResourceName turns the int held in id back into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
