/*
 * Connects InvoiceDetailActivity's annotated fields and click handlers to the views in its layout.
 * The constructor looks up each view by id under a root view and stores it in the activity. For
 * the four clickable views it also attaches a listener that forwards to the matching activity
 * method and remembers the view. unbind reverses this once: it clears the fields, detaches the
 * listeners and drops the references, so the activity and its views are no longer linked.
 */
package com.brideto.activities;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;

public class InvoiceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InvoiceDetailActivity target;

  /**
   * Clickable views are kept apart from the activity's fields so their listeners can be removed in
   * unbind; auctionDetailsView has no matching field at all.
   */
  private View auctionLocationView;

  private View viewPdfView;

  private View payInvoiceView;

  private View auctionDetailsView;

  public InvoiceDetailActivity_ViewBinding(InvoiceDetailActivity target) {
    // Uses the window's decor view as root, so every view in the activity's content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceDetailActivity_ViewBinding(final InvoiceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the field if the id is absent or the view has
    // another type, so a layout change breaks here at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loadingAndErrorLayout = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingAndErrorLayout'", LoadingAndErrorLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.auctionTitleTextView = Utils.findRequiredViewAsType(source, R.id.auctionTitleTextView, "field 'auctionTitleTextView'", TextView.class);
    target.amountIntegerTextView = Utils.findRequiredViewAsType(source, R.id.amountIntegerTextView, "field 'amountIntegerTextView'", TextView.class);
    target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
    target.invoiceDateTextView = Utils.findRequiredViewAsType(source, R.id.invoiceDateTextView, "field 'invoiceDateTextView'", TextView.class);
    target.invoiceNumberTextView = Utils.findRequiredViewAsType(source, R.id.invoiceNumberTextView, "field 'invoiceNumberTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auctionLocationTextView, "field 'auctionLocationTextView' and method 'onAuctionLocationClick'");
    target.auctionLocationTextView = Utils.castView(view, R.id.auctionLocationTextView, "field 'auctionLocationTextView'", TextView.class);
    auctionLocationView = view;
    // The debouncing listener ignores repeat clicks arriving in quick succession, so a double tap
    // does not, for example, start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuctionLocationClick();
      }
    });
    target.auctionDetailsLayout = Utils.findRequiredViewAsType(source, R.id.auctionDetailsLayout, "field 'auctionDetailsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.viewPdfButton, "field 'viewPdfButton' and method 'viewPdfClick'");
    target.viewPdfButton = Utils.castView(view, R.id.viewPdfButton, "field 'viewPdfButton'", Button.class);
    viewPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewPdfClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.payInvoiceButton, "field 'payInvoiceButton' and method 'payInvoiceClick'");
    target.payInvoiceButton = Utils.castView(view, R.id.payInvoiceButton, "field 'payInvoiceButton'", Button.class);
    payInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payInvoiceClick();
      }
    });
    // This view is looked up only for its click handler; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.auctionDetailsTextView, "method 'onAuctionDetailsClick'");
    auctionDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuctionDetailsClick();
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailActivity target = this.target;
    // Calling unbind twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.loadingAndErrorLayout = null;
    target.scrollView = null;
    target.auctionTitleTextView = null;
    target.amountIntegerTextView = null;
    target.statusTextView = null;
    target.invoiceDateTextView = null;
    target.invoiceNumberTextView = null;
    target.auctionLocationTextView = null;
    target.auctionDetailsLayout = null;
    target.viewPdfButton = null;
    target.payInvoiceButton = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // classes.
    auctionLocationView.setOnClickListener(null);
    auctionLocationView = null;
    viewPdfView.setOnClickListener(null);
    viewPdfView = null;
    payInvoiceView.setOnClickListener(null);
    payInvoiceView = null;
    auctionDetailsView.setOnClickListener(null);
    auctionDetailsView = null;
  }
}
