/*
 * Exposes the views of activity_my_lots over a CoordinatorLayout root. A LinearLayout, a TextView,
 * a TabLayout and a ViewPager2 are held as plain views, and three included layouts are held as
 * nested bindings for bottom navigation, buyer screening and the toolbar. bind visits the IDs in
 * alphabetical order, wrapping each include right after it is found, and builds the binding only
 * once all seven are present. Otherwise it throws a NullPointerException naming the first absent
 * ID. Both inflate methods end in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.brideto.R;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_my_lots that the code uses.
 */
public final class ActivityMyLotsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ElementBottomNavigationBinding bottomLayout;

  /**
   * Built by LayoutBuyerScreeningBinding.bind from the view with ID buyer_screening.
   */
  @NonNull
  public final LayoutBuyerScreeningBinding buyerScreening;

  @NonNull
  public final LinearLayout notificationBannerContainer;

  @NonNull
  public final TextView paymentsNotification;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ToolbarBinding, not a Toolbar: the view with ID toolbar is an include, so callers reach the
   * toolbar's widgets through this nested binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMyLotsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ElementBottomNavigationBinding bottomLayout,
      @NonNull LayoutBuyerScreeningBinding buyerScreening,
      @NonNull LinearLayout notificationBannerContainer, @NonNull TextView paymentsNotification,
      @NonNull TabLayout tabLayout, @NonNull ToolbarBinding toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buyerScreening = buyerScreening;
    this.notificationBannerContainer = notificationBannerContainer;
    this.paymentsNotification = paymentsNotification;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root. It is added to
    // parent only on request, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_lots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checked order is bottom_layout, buyer_screening, notification_banner_container,
   * payments_notification, tab_layout, toolbar, view_pager.
   */
  @NonNull
  public static ActivityMyLotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Each nested bind happens as soon as its view is found, before later lookups, so a later
      // missing ID still aborts after earlier wraps have run.
      ElementBottomNavigationBinding binding_bottomLayout = ElementBottomNavigationBinding.bind(bottomLayout);

      id = R.id.buyer_screening;
      View buyerScreening = ViewBindings.findChildViewById(rootView, id);
      if (buyerScreening == null) {
        break missingId;
      }
      LayoutBuyerScreeningBinding binding_buyerScreening = LayoutBuyerScreeningBinding.bind(buyerScreening);

      id = R.id.notification_banner_container;
      LinearLayout notificationBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationBannerContainer == null) {
        break missingId;
      }

      id = R.id.payments_notification;
      TextView paymentsNotification = ViewBindings.findChildViewById(rootView, id);
      if (paymentsNotification == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View because it is wrapped in ToolbarBinding on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityMyLotsBinding((CoordinatorLayout) rootView, binding_bottomLayout,
          binding_buyerScreening, notificationBannerContainer, paymentsNotification, tabLayout,
          binding_toolbar, viewPager);
    }
    // id holds the last ID assigned before the break, e.g. payments_notification if the banner
    // container was found but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
