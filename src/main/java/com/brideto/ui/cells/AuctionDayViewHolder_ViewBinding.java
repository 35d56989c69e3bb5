/*
 * Connects an AuctionDayViewHolder to its inflated views. The constructor looks up each required
 * view by id, stores it in the holder's package-visible fields, and attaches debounced click
 * listeners that call the holder's onAgendaClick and onLocationClick. unbind reverses this,
 * clearing the fields and detaching the listeners, and a second call throws IllegalStateException.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;

public class AuctionDayViewHolder_ViewBinding implements Unbinder {
  private AuctionDayViewHolder target;

  /**
   * Kept so unbind can detach the click listener set on this view; the same applies to
   * locationClickableView.
   */
  private View addToCalendarClickableView;

  private View locationClickableView;

  public AuctionDayViewHolder_ViewBinding(final AuctionDayViewHolder target, View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text_view, "field 'dateTextView'", TextView.class);
    View view;
    // The same view is both a text field and a click target, so it is fetched untyped for the
    // listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.add_to_calendar_text_view, "field 'addToCalendarTextView' and method 'onAgendaClick'");
    target.addToCalendarTextView = Utils.castView(view, R.id.add_to_calendar_text_view, "field 'addToCalendarTextView'", TextView.class);
    addToCalendarClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAgendaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.location_text_view, "field 'locationTextView' and method 'onLocationClick'");
    target.locationTextView = Utils.castView(view, R.id.location_text_view, "field 'locationTextView'", TextView.class);
    locationClickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.extraInfoTextView = Utils.findRequiredViewAsType(source, R.id.extra_info_text_view, "field 'extraInfoTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AuctionDayViewHolder target = this.target;
    // A null target means unbind already ran. Throwing reports the repeated call instead of
    // clearing listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.addToCalendarTextView = null;
    target.locationTextView = null;
    target.extraInfoTextView = null;

    addToCalendarClickableView.setOnClickListener(null);
    addToCalendarClickableView = null;
    locationClickableView.setOnClickListener(null);
    locationClickableView = null;
  }
}
