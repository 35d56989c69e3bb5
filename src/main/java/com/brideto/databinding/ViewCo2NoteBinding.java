/*
 * Binds the view_co2_note layout: a LinearLayout root with three TextViews for a calculation link,
 * a hint and a value. The inflate overloads inflate without attaching, add to the parent on
 * request and defer to bind. bind resolves the three children in declaration order and builds the
 * binding only if all exist. On the first absent id it throws a NullPointerException carrying that
 * id's resource name.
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

public final class ViewCo2NoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carbonCalculationLink;

  @NonNull
  public final TextView carbonEmissionsHint;

  @NonNull
  public final TextView carbonEmissionsValue;

  private ViewCo2NoteBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView carbonCalculationLink, @NonNull final TextView carbonEmissionsHint,
      @NonNull final TextView carbonEmissionsValue) {
    this.rootView = rootView;
    this.carbonCalculationLink = carbonCalculationLink;
    this.carbonEmissionsHint = carbonEmissionsHint;
    this.carbonEmissionsValue = carbonEmissionsValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCo2NoteBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCo2NoteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The null parent from the one-argument overload is fine here, since attachToParent is then
    // false and addView is skipped.
    final View root = inflater.inflate(R.layout.view_co2_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCo2NoteBinding bind(@NonNull final View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // For example, a layout with only carbon_calculation_link leaves id at carbon_emissions_hint
    // when the break fires, so the message names the hint, not the value.
    missingId: {
      id = R.id.carbon_calculation_link;
      final TextView carbonCalculationLink = ViewBindings.findChildViewById(rootView, id);
      if (carbonCalculationLink == null) {
        break missingId;
      }

      id = R.id.carbon_emissions_hint;
      final TextView carbonEmissionsHint = ViewBindings.findChildViewById(rootView, id);
      if (carbonEmissionsHint == null) {
        break missingId;
      }

      id = R.id.carbon_emissions_value;
      final TextView carbonEmissionsValue = ViewBindings.findChildViewById(rootView, id);
      if (carbonEmissionsValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups, so a missing child is reported
      // before a wrong root type.
      return new ViewCo2NoteBinding((LinearLayout) rootView, carbonCalculationLink, carbonEmissionsHint,
          carbonEmissionsValue);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
