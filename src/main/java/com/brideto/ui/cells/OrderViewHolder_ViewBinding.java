/*
 * Connects an OrderViewHolder to its item layout. The constructor looks up each id in source,
 * stores the views in the holder's fields and attaches click listeners that call the holder's four
 * handler methods. The four click views are also kept here, so unbind can later detach their
 * listeners and null every field it set. unbind may run only once, and the target reference serves
 * as the bound flag.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;

// Generated code from Butter Knife. Do not modify!
public class OrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it before anything else.
   */
  private OrderViewHolder target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View trackAndTraceClickView;

  private View viewInvoiceClickView;

  private View trackingCodeClickView;

  private View returnsClickView;

  public OrderViewHolder_ViewBinding(final OrderViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting the description string, when the id is absent or the
    // view has another type.
    target.lotNameTextView = Utils.findRequiredViewAsType(source, R.id.lot_name_text_view, "field 'lotNameTextView'", TextView.class);
    target.lotNumberTextView = Utils.findRequiredViewAsType(source, R.id.lot_number_text_view, "field 'lotNumberTextView'", TextView.class);
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.location_text_view, "field 'locationTextView'", TextView.class);
    // The view is looked up as a plain View and then cast, because the same view is both stored in
    // the field and given a click listener. The description names both uses, so a missing id
    // reports each of them.
    view = Utils.findRequiredView(source, R.id.track_and_trace_button, "field 'trackAndTraceButton' and method 'onTrackAndTraceClick'");
    target.trackAndTraceButton = Utils.castView(view, R.id.track_and_trace_button, "field 'trackAndTraceButton'", Button.class);
    trackAndTraceClickView = view;
    // A debouncing listener filters rapid repeated clicks before forwarding to the holder's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackAndTraceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_invoice_button, "field 'viewInvoiceButton' and method 'onViewInvoiceClick'");
    target.viewInvoiceButton = Utils.castView(view, R.id.view_invoice_button, "field 'viewInvoiceButton'", Button.class);
    viewInvoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewInvoiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.code_text_view, "field 'codeTextView' and method 'onTrackingCodeClick'");
    target.codeTextView = Utils.castView(view, R.id.code_text_view, "field 'codeTextView'", TextView.class);
    trackingCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrackingCodeClick();
      }
    });
    // These views take no clicks, so each is found and typed in one call.
    target.expectedDateTextView = Utils.findRequiredViewAsType(source, R.id.expected_date_text_view, "field 'expectedDateTextView'", TextView.class);
    target.remarkTextView = Utils.findRequiredViewAsType(source, R.id.remark_text_view, "field 'remarkTextView'", TextView.class);
    target.providerImageView = Utils.findRequiredViewAsType(source, R.id.provider_image_view, "field 'providerImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.returns_button, "field 'returnsButton' and method 'onReturnClick'");
    target.returnsButton = Utils.castView(view, R.id.returns_button, "field 'returnsButton'", Button.class);
    returnsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderViewHolder target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lotNameTextView = null;
    target.lotNumberTextView = null;
    target.locationTextView = null;
    target.trackAndTraceButton = null;
    target.viewInvoiceButton = null;
    target.codeTextView = null;
    target.expectedDateTextView = null;
    target.remarkTextView = null;
    target.providerImageView = null;
    target.returnsButton = null;

    // Detaching the listeners releases the anonymous classes, which capture the holder, from views
    // that may outlive it.
    trackAndTraceClickView.setOnClickListener(null);
    trackAndTraceClickView = null;
    viewInvoiceClickView.setOnClickListener(null);
    viewInvoiceClickView = null;
    trackingCodeClickView.setOnClickListener(null);
    trackingCodeClickView = null;
    returnsClickView.setOnClickListener(null);
    returnsClickView = null;
  }
}
