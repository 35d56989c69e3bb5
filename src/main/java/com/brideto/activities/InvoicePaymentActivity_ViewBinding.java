/*
 * Binds InvoicePaymentActivity's toolbar, web view and progress bar fields to the views with
 * matching ids, failing at bind time if any is missing or has another type. unbind clears the
 * three fields and the activity reference, and a second call throws because that reference is
 * already null.
 */
package com.brideto.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;

public class InvoicePaymentActivity_ViewBinding implements Unbinder {
  private InvoicePaymentActivity target;

  public InvoicePaymentActivity_ViewBinding(InvoicePaymentActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public InvoicePaymentActivity_ViewBinding(InvoicePaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    InvoicePaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
    target.progressBar = null;
  }
}
