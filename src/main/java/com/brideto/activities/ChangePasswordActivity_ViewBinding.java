/*
 * Connects the views in ChangePasswordActivity's layout to its annotated fields and sends
 * submit-button clicks to onSubmitClick, and unbind undoes both.
 */
package com.brideto.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;
import com.brideto.ui.textinput.FormTextInputLayout;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view7f0a0470;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // When no root view is given, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup includes the quoted field in its failure report if the id is missing
    // from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.currentPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordCurrentTextInputLayout, "field 'currentPasswordTextInputLayout'", FormTextInputLayout.class);
    target.newPasswordTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordNewTextInputLayout, "field 'newPasswordTextInputLayout'", FormTextInputLayout.class);
    target.newPasswordConfirmTextInputLayout = Utils.findRequiredViewAsType(source, R.id.passwordConfirmTextInputLayout, "field 'newPasswordConfirmTextInputLayout'", FormTextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.passwordStrengthTextView = Utils.findRequiredViewAsType(source, R.id.passwordStrengthTextView, "field 'passwordStrengthTextView'", TextView.class);
    // The activity has no field for the submit button, only a click method, so the view is looked
    // up just to attach its listener.
    view = Utils.findRequiredView(source, R.id.submit_button, "method 'onSubmitClick'");
    // The view is held here because the activity keeps no reference that unbind could use to
    // detach the listener.
    view7f0a0470 = view;
    // Debouncing drops rapid repeat taps before they reach onSubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Unbinding twice is refused, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingView = null;
    target.currentPasswordTextInputLayout = null;
    target.newPasswordTextInputLayout = null;
    target.newPasswordConfirmTextInputLayout = null;
    target.progressBar = null;
    target.passwordStrengthTextView = null;

    view7f0a0470.setOnClickListener(null);
    view7f0a0470 = null;
  }
}
