/*
 * Binds fragment_checkout, a CoordinatorLayout root with nine tracked children, to typed fields.
 * The children include an app bar, a custom error layout, a header view, text notices, a list and
 * its swipe-refresh container. An included loading overlay is wrapped in a
 * LayoutLoadingOverlayBinding. inflate creates the tree and passes the root to bind. bind checks
 * every child in a fixed order and either returns the full binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.mylots.MyLotsHeaderView;
import com.brideto.ui.LoadingAndErrorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of fragment_checkout that the code uses.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the given view to CoordinatorLayout, so the layout's top view
   * must have that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as LoadingAndErrorLayout and header as MyLotsHeaderView, so the views found under
   * error_layout and header must be those classes.
   */
  @NonNull
  public final LoadingAndErrorLayout errorLayout;

  @NonNull
  public final MyLotsHeaderView header;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView invoiceNotice;

  /**
   * Nested binding for the included overlay, made from the include's root, so the overlay's own
   * views are resolved within this bind call.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding loadingInclude;

  @NonNull
  public final TextView paymentsNotification;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LoadingAndErrorLayout errorLayout,
      @NonNull MyLotsHeaderView header, @NonNull LinearLayout infoLayout,
      @NonNull TextView invoiceNotice, @NonNull LayoutLoadingOverlayBinding loadingInclude,
      @NonNull TextView paymentsNotification, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.errorLayout = errorLayout;
    this.header = header;
    this.infoLayout = infoLayout;
    this.invoiceNotice = invoiceNotice;
    this.loadingInclude = loadingInclude;
    this.paymentsNotification = paymentsNotification;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; the root joins it afterwards when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, and the nine checks run in field order, so a break always
    // carries the earliest missing view in that order.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LoadingAndErrorLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.header;
      MyLotsHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.invoice_notice;
      TextView invoiceNotice = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNotice == null) {
        break missingId;
      }

      id = R.id.loading_include;
      View loadingInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadingInclude == null) {
        break missingId;
      }
      // The overlay is bound between invoice_notice and payments_notification, so an exception
      // from LayoutLoadingOverlayBinding.bind stops before the last three lookups run.
      LayoutLoadingOverlayBinding binding_loadingInclude = LayoutLoadingOverlayBinding.bind(loadingInclude);

      id = R.id.payments_notification;
      TextView paymentsNotification = ViewBindings.findChildViewById(rootView, id);
      if (paymentsNotification == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast to CoordinatorLayout is the last
      // check on the root.
      return new FragmentCheckoutBinding((CoordinatorLayout) rootView, appBarLayout, errorLayout,
          header, infoLayout, invoiceNotice, binding_loadingInclude, paymentsNotification,
          recyclerView, swipeRefreshLayout);
    }
    // Names the missing view by resource name; for example, if header and recycler_view are both
    // absent, only header is reported, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
