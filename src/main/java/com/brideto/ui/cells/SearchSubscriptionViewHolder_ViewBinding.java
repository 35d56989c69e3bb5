/*
 * Binds SearchSubscriptionViewHolder's two text fields to their layout views and routes remove
 * button taps to onRemoveButtonClick. unbind reverses all of this once and throws if it is called
 * again.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;

// Generated code from Butter Knife. Do not modify!
public class SearchSubscriptionViewHolder_ViewBinding implements Unbinder {
  private SearchSubscriptionViewHolder target;

  private View removeButtonClickView;

  public SearchSubscriptionViewHolder_ViewBinding(final SearchSubscriptionViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance_text_view, "field 'distanceTextView'", TextView.class);
    // The remove button has no field in the holder, so the description names only the method. The
    // view is kept solely so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.remove_button, "method 'onRemoveButtonClick'");
    removeButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchSubscriptionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.distanceTextView = null;

    // Clearing the listener drops the holder reference captured by the anonymous listener.
    removeButtonClickView.setOnClickListener(null);
    removeButtonClickView = null;
  }
}
