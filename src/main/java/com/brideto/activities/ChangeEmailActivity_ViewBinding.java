/*
 * Connects the views in ChangeEmailActivity's layout to its annotated fields and routes
 * submit-button clicks to onSubmitClick, and unbind reverses both.
 */
package com.brideto.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;
import com.brideto.ui.textinput.FormTextInputLayout;

public class ChangeEmailActivity_ViewBinding implements Unbinder {
  private ChangeEmailActivity target;

  private View view7f0a0470;

  public ChangeEmailActivity_ViewBinding(ChangeEmailActivity target) {
    // When no root view is given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeEmailActivity_ViewBinding(final ChangeEmailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup includes the quoted field description in its failure report if the id
    // is missing from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.newEmailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.newEmailTextInputLayout, "field 'newEmailTextInputLayout'", FormTextInputLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.confirmationTextView = Utils.findRequiredViewAsType(source, R.id.confirmationTextView, "field 'confirmationTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'submitButton' and method 'onSubmitClick'");
    target.submitButton = Utils.castView(view, R.id.submit_button, "field 'submitButton'", Button.class);
    // The view is kept so unbind can detach the click listener from the same view after the
    // activity's field has been cleared.
    view7f0a0470 = view;
    // The debouncing listener filters out rapid repeat taps before they reach onSubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeEmailActivity target = this.target;
    // A second unbind is rejected, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingView = null;
    target.newEmailTextInputLayout = null;
    target.progressBar = null;
    target.confirmationTextView = null;
    target.submitButton = null;

    view7f0a0470.setOnClickListener(null);
    view7f0a0470 = null;
  }
}
