/*
 * Looks up a TourPageFragment's icon image view and its title and description text views under a
 * given root, and assigns them to the fragment's fields; unbind nulls those fields again. Each
 * lookup throws when the view is missing or has another type, so the root passed in must be the
 * inflated page layout and not some other view.
 */
package com.brideto.tour;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;

public class TourPageFragment_ViewBinding implements Unbinder {
  private TourPageFragment target;

  @UiThread
  public TourPageFragment_ViewBinding(TourPageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.icon_image_view, "field 'iconImageView'");
    target.iconImageView = Utils.castView(view, R.id.icon_image_view, "field 'iconImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_text_view, "field 'titleTextView'");
    target.titleTextView = Utils.castView(view, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.description_text_view, "field 'descriptionTextView'");
    target.descriptionTextView = Utils.castView(view, R.id.description_text_view, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TourPageFragment target = this.target;
    // Setting target to null before clearing the fields makes any later unbind call throw rather
    // than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
