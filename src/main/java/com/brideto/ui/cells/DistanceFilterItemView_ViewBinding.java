/*
 * Binds a DistanceFilterItemView's location field, spinner and empty-state text to required views
 * under the given root, and fails if any of them is missing or has another type. unbind nulls the
 * three fields once, and a second call throws IllegalStateException.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;

public class DistanceFilterItemView_ViewBinding implements Unbinder {
  private DistanceFilterItemView target;

  public DistanceFilterItemView_ViewBinding(DistanceFilterItemView target, View source) {
    this.target = target;

    // These fields must be assigned before the view's constructor continues past ButterKnife.bind,
    // because it immediately sets up the spinner and the field's editor listener.
    target.locationEditText = Utils.findRequiredViewAsType(source, R.id.locationEditText, "field 'locationEditText'", EditText.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DistanceFilterItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationEditText = null;
    target.spinner = null;
    target.emptyTextView = null;
  }
}
