/*
 * Looks up the query and place fields, distance spinner and progress bar of
 * SearchSubscriptionDialogFragment by id in the inflated dialog layout and assigns them to its
 * fields; unbind sets them back to null and may run only once.
 */
package com.brideto.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;
import com.brideto.ui.textinput.FormTextInputLayout;

public class SearchSubscriptionDialogFragment_ViewBinding implements Unbinder {
  private SearchSubscriptionDialogFragment target;

  @UiThread
  public SearchSubscriptionDialogFragment_ViewBinding(SearchSubscriptionDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or has another type.
    target.queryEditText = Utils.findRequiredViewAsType(source, R.id.query_edit_text, "field 'queryEditText'", FormTextInputLayout.class);
    target.placeEditText = Utils.findRequiredViewAsType(source, R.id.place_edit_text, "field 'placeEditText'", FormTextInputLayout.class);
    target.distanceSpinner = Utils.findRequiredViewAsType(source, R.id.distance_spinner, "field 'distanceSpinner'", Spinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSubscriptionDialogFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryEditText = null;
    target.placeEditText = null;
    target.distanceSpinner = null;
    target.progressBar = null;
  }
}
