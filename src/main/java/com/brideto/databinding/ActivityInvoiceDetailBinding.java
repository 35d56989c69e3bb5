/*
 * Binds the activity_invoice_detail layout, whose root is a CoordinatorLayout, to typed fields for
 * an invoice detail screen. The inflate overloads create the tree and pass it to bind. bind looks
 * up each required child by ID in a fixed order and fails with a NullPointerException naming the
 * first one not found; otherwise it hands all of them to the private constructor. Unlike the other
 * views, mainContent is not searched for: it is the root itself, so mainContent and getRoot return
 * the same object.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityInvoiceDetailBinding implements ViewBinding {
  /**
   * The same object as mainContent; both are set from the one root view that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView amountIntegerTextView;

  @NonNull
  public final TextView amountTitleTextView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout auctionDetailsLayout;

  @NonNull
  public final TextView auctionDetailsTextView;

  @NonNull
  public final TextView auctionLocationTextView;

  @NonNull
  public final TextView auctionTitleTextView;

  @NonNull
  public final TextView invoiceDateTextView;

  @NonNull
  public final TextView invoiceNumberTextView;

  @NonNull
  public final LinearLayout linearLayoutBidSystem;

  /**
   * Typed as the app's LoadingAndErrorLayout, so the view under this ID must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadingAndErrorLayout loadingView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppCompatButton payInvoiceButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView statusTitleTextView;

  @NonNull
  public final AppCompatButton viewPdfButton;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded, so none of the stored
   * views is null.
   */
  private ActivityInvoiceDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView amountIntegerTextView, @NonNull TextView amountTitleTextView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout auctionDetailsLayout,
      @NonNull TextView auctionDetailsTextView, @NonNull TextView auctionLocationTextView,
      @NonNull TextView auctionTitleTextView, @NonNull TextView invoiceDateTextView,
      @NonNull TextView invoiceNumberTextView, @NonNull LinearLayout linearLayoutBidSystem,
      @NonNull LoadingAndErrorLayout loadingView, @NonNull CoordinatorLayout mainContent,
      @NonNull AppCompatButton payInvoiceButton, @NonNull NestedScrollView scrollView,
      @NonNull TextView statusTextView, @NonNull TextView statusTitleTextView,
      @NonNull AppCompatButton viewPdfButton) {
    this.rootView = rootView;
    this.amountIntegerTextView = amountIntegerTextView;
    this.amountTitleTextView = amountTitleTextView;
    this.appbar = appbar;
    this.auctionDetailsLayout = auctionDetailsLayout;
    this.auctionDetailsTextView = auctionDetailsTextView;
    this.auctionLocationTextView = auctionLocationTextView;
    this.auctionTitleTextView = auctionTitleTextView;
    this.invoiceDateTextView = invoiceDateTextView;
    this.invoiceNumberTextView = invoiceNumberTextView;
    this.linearLayoutBidSystem = linearLayoutBidSystem;
    this.loadingView = loadingView;
    this.mainContent = mainContent;
    this.payInvoiceButton = payInvoiceButton;
    this.scrollView = scrollView;
    this.statusTextView = statusTextView;
    this.statusTitleTextView = statusTitleTextView;
    this.viewPdfButton = viewPdfButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false leaves the new tree unattached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent decides below whether the
    // root is added, and a true value with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its ID kept for the error message.
    int id;
    // The order of lookups fixes which ID is reported: if both appbar and viewPdfButton are
    // missing, appbar is checked first, so the message names appbar.
    missingId: {
      id = R.id.amountIntegerTextView;
      TextView amountIntegerTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountIntegerTextView == null) {
        break missingId;
      }

      id = R.id.amountTitleTextView;
      TextView amountTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTitleTextView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.auctionDetailsLayout;
      LinearLayout auctionDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (auctionDetailsLayout == null) {
        break missingId;
      }

      id = R.id.auctionDetailsTextView;
      TextView auctionDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (auctionDetailsTextView == null) {
        break missingId;
      }

      id = R.id.auctionLocationTextView;
      TextView auctionLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (auctionLocationTextView == null) {
        break missingId;
      }

      id = R.id.auctionTitleTextView;
      TextView auctionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (auctionTitleTextView == null) {
        break missingId;
      }

      id = R.id.invoiceDateTextView;
      TextView invoiceDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateTextView == null) {
        break missingId;
      }

      id = R.id.invoiceNumberTextView;
      TextView invoiceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumberTextView == null) {
        break missingId;
      }

      id = R.id.linearLayoutBidSystem;
      LinearLayout linearLayoutBidSystem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBidSystem == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingAndErrorLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // No lookup is done here, because findChildViewById searches only below the root; the root
      // is cast instead. A root that is not a CoordinatorLayout therefore throws
      // ClassCastException at this point, before the remaining lookups run.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.payInvoiceButton;
      AppCompatButton payInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (payInvoiceButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.statusTitleTextView;
      TextView statusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTextView == null) {
        break missingId;
      }

      id = R.id.viewPdfButton;
      AppCompatButton viewPdfButton = ViewBindings.findChildViewById(rootView, id);
      if (viewPdfButton == null) {
        break missingId;
      }

      // Casting rootView again cannot fail at this point, since the same cast already succeeded
      // for mainContent.
      return new ActivityInvoiceDetailBinding((CoordinatorLayout) rootView, amountIntegerTextView,
          amountTitleTextView, appbar, auctionDetailsLayout, auctionDetailsTextView,
          auctionLocationTextView, auctionTitleTextView, invoiceDateTextView, invoiceNumberTextView,
          linearLayoutBidSystem, loadingView, mainContent, payInvoiceButton, scrollView,
          statusTextView, statusTitleTextView, viewPdfButton);
    }
    // Resolves the numeric ID to its resource name, in package:type/entry form, so the exception
    // text shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
