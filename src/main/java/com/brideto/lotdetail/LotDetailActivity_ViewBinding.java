/*
 * Binds the views of the lot detail screen to fields on LotDetailActivity and sends clicks on ten
 * of those views to its handler methods. The constructor looks up every view by resource id under
 * one root view, casts it to the field's type and attaches debouncing click listeners. The
 * clickable views are also kept in this object's own fields so that unbind can later remove their
 * listeners. unbind must run at most once: it clears the activity's fields and those listeners,
 * and then drops its reference to the activity.
 */
package com.brideto.lotdetail;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public class LotDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, so a null value means the bindings are
   * already cleared and a second unbind call is rejected.
   */
  private LotDetailActivity target;

  /**
   * Each of these view fields holds a view that got a click listener in the constructor. They are
   * kept only so unbind can detach those listeners, including on views that have no matching field
   * on the activity.
   */
  private View bidButtonView;

  private View auctionNameView;

  private View favoriteButtonView;

  private View saveForLaterButtonView;

  private View requestPermissionButtonView;

  private View reserveMetView;

  private View allocationInfoView;

  private View auctionInfoButtonView;

  private View logInButtonView;

  private View registerButtonView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The activity's content view must already be set, or the required lookups below fail.
   */
  public LotDetailActivity_ViewBinding(LotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an IllegalStateException naming the field when the id is missing
   * from the layout or the view has the wrong type. Binding therefore fails at construction rather
   * than leaving a field null.
   */
  public LotDetailActivity_ViewBinding(final LotDetailActivity target, View source) {
    this.target = target;

    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBarLayout'", AppBarLayout.class);
    // This is the only optional lookup. If the layout has no appBarContent view, mAppBarContent is
    // left null, so code that uses it must check for null.
    target.mAppBarContent = Utils.findOptionalViewAsType(source, R.id.appBarContent, "field 'mAppBarContent'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mLoadingAndErrorLayout = Utils.findRequiredViewAsType(source, R.id.loadingAndErrorLayoutAtLotDetail, "field 'mLoadingAndErrorLayout'", LoadingAndErrorLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeView, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mScrollViewLotDetail = Utils.findRequiredViewAsType(source, R.id.scrollViewLotDetail, "field 'mScrollViewLotDetail'", NestedScrollView.class);
    // The two pager limit views are bound as plain View with no cast, so any view type in the
    // layout works here.
    target.mLeftLimitPager = Utils.findRequiredView(source, R.id.leftLimitPager, "field 'mLeftLimitPager'");
    target.mRightLimitPager = Utils.findRequiredView(source, R.id.rightLimitPager, "field 'mRightLimitPager'");
    target.mTextViewLotTitle = Utils.findRequiredViewAsType(source, R.id.textViewLotTitle, "field 'mTextViewLotTitle'", TextView.class);
    target.mTextViewHomeDelivery = Utils.findRequiredViewAsType(source, R.id.textViewHomeDelivery, "field 'mTextViewHomeDelivery'", TextView.class);
    target.mTextViewLotStatus = Utils.findRequiredViewAsType(source, R.id.textViewLotStatus, "field 'mTextViewLotStatus'", TextView.class);
    target.mLayoutLotStatus = Utils.findRequiredViewAsType(source, R.id.layoutLotStatus, "field 'mLayoutLotStatus'", FrameLayout.class);
    target.mLinearLayoutBidSystem = Utils.findRequiredViewAsType(source, R.id.linearLayoutBidSystem, "field 'mLinearLayoutBidSystem'", ConstraintLayout.class);
    target.mTextViewLotPriceToBidInteger = Utils.findRequiredViewAsType(source, R.id.textViewLotPriceToBidInteger, "field 'mTextViewLotPriceToBidInteger'", TextView.class);
    // One local variable is reused for each clickable view. It is found first, cast into its
    // field, saved for unbind, and then given its listener.
    View view;
    // The description names both the field and the handler method, so an error for a missing view
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.buttonBid, "field 'mButtonBid' and method 'bidClicked'");
    target.mButtonBid = Utils.castView(view, R.id.buttonBid, "field 'mButtonBid'", Button.class);
    bidButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its next
    // posted task. A fast double tap on bid therefore calls bidClicked once. The same applies to
    // every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bidClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAuctionName, "field 'mTextViewAuctionName' and method 'auctionNameClicked'");
    target.mTextViewAuctionName = Utils.castView(view, R.id.textViewAuctionName, "field 'mTextViewAuctionName'", TextView.class);
    auctionNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.auctionNameClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFavorite, "field 'mButtonFavorite' and method 'favoriteClicked'");
    target.mButtonFavorite = Utils.castView(view, R.id.buttonFavorite, "field 'mButtonFavorite'", ImageButton.class);
    favoriteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteClicked();
      }
    });
    target.mTextViewStatus = Utils.findRequiredViewAsType(source, R.id.textViewStatus, "field 'mTextViewStatus'", TextView.class);
    target.mTextViewExtraCosts = Utils.findRequiredViewAsType(source, R.id.textViewExtraCosts, "field 'mTextViewExtraCosts'", TextView.class);
    target.mViewsLoggedOut = Utils.findRequiredViewAsType(source, R.id.loggedOutViews, "field 'mViewsLoggedOut'", LinearLayout.class);
    // The save-for-later button calls the same favoriteClicked handler as the favorite button.
    // Either view toggles the same action, and the handler cannot tell which view was tapped.
    view = Utils.findRequiredView(source, R.id.buttonSaveForLater, "field 'mButtonSaveForLater' and method 'favoriteClicked'");
    target.mButtonSaveForLater = Utils.castView(view, R.id.buttonSaveForLater, "field 'mButtonSaveForLater'", MaterialButton.class);
    saveForLaterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favoriteClicked();
      }
    });
    target.mTextViewNotOpened = Utils.findRequiredViewAsType(source, R.id.textViewNotOpen, "field 'mTextViewNotOpened'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonRequestPermission, "field 'mButtonRequestPermission' and method 'requestPermissionClicked'");
    target.mButtonRequestPermission = Utils.castView(view, R.id.buttonRequestPermission, "field 'mButtonRequestPermission'", MaterialButton.class);
    requestPermissionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestPermissionClicked();
      }
    });
    target.mTextViewAmountTitle = Utils.findRequiredViewAsType(source, R.id.textViewAmountTitle, "field 'mTextViewAmountTitle'", TextView.class);
    target.mTextViewAmountInteger = Utils.findRequiredViewAsType(source, R.id.textViewAmountInteger, "field 'mTextViewAmountInteger'", TextView.class);
    target.mTextViewBidsTitle = Utils.findRequiredViewAsType(source, R.id.textViewNumberBidsTitle, "field 'mTextViewBidsTitle'", TextView.class);
    target.mTextViewBids = Utils.findRequiredViewAsType(source, R.id.textViewNumberBids, "field 'mTextViewBids'", TextView.class);
    // The reserve-met text view is clickable as well as showing text, so it is found, cast and
    // given a listener like a button.
    view = Utils.findRequiredView(source, R.id.textViewReserveMet, "field 'mTextViewReserveMet' and method 'reserveMetClicked'");
    target.mTextViewReserveMet = Utils.castView(view, R.id.textViewReserveMet, "field 'mTextViewReserveMet'", TextView.class);
    reserveMetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reserveMetClicked();
      }
    });
    target.mTextViewAllocation = Utils.findRequiredViewAsType(source, R.id.textViewAllocation, "field 'mTextViewAllocation'", TextView.class);
    // The allocation info view is clickable, while the allocation text bound just above it is
    // display only.
    view = Utils.findRequiredView(source, R.id.textViewAllocationInfo, "field 'mTextViewAllocationInfo' and method 'allocationInfoClicked'");
    target.mTextViewAllocationInfo = Utils.castView(view, R.id.textViewAllocationInfo, "field 'mTextViewAllocationInfo'", TextView.class);
    allocationInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allocationInfoClicked();
      }
    });
    target.mLayoutClosingTime = Utils.findRequiredView(source, R.id.layoutClosingTime, "field 'mLayoutClosingTime'");
    target.mTextViewClosingTime = Utils.findRequiredViewAsType(source, R.id.textViewClosingTime, "field 'mTextViewClosingTime'", TextView.class);
    // No activity field is bound here, only the auctionInfoClicked listener. The saved view is the
    // only reference that unbind can use to remove the listener. The log-in and register buttons
    // below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.auctionInfoButton, "method 'auctionInfoClicked'");
    auctionInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.auctionInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.logInButton, "method 'logInClicked'");
    logInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logInClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerButton, "method 'registerClicked'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LotDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null stops the activity from holding views after unbinding.
    // Activity code that runs afterwards sees null in these fields.
    target.mAppBarLayout = null;
    target.mAppBarContent = null;
    target.mToolbar = null;
    target.mLoadingAndErrorLayout = null;
    target.mSwipeRefreshLayout = null;
    target.mScrollViewLotDetail = null;
    target.mLeftLimitPager = null;
    target.mRightLimitPager = null;
    target.mTextViewLotTitle = null;
    target.mTextViewHomeDelivery = null;
    target.mTextViewLotStatus = null;
    target.mLayoutLotStatus = null;
    target.mLinearLayoutBidSystem = null;
    target.mTextViewLotPriceToBidInteger = null;
    target.mButtonBid = null;
    target.mTextViewAuctionName = null;
    target.mButtonFavorite = null;
    target.mTextViewStatus = null;
    target.mTextViewExtraCosts = null;
    target.mViewsLoggedOut = null;
    target.mButtonSaveForLater = null;
    target.mTextViewNotOpened = null;
    target.mButtonRequestPermission = null;
    target.mTextViewAmountTitle = null;
    target.mTextViewAmountInteger = null;
    target.mTextViewBidsTitle = null;
    target.mTextViewBids = null;
    target.mTextViewReserveMet = null;
    target.mTextViewAllocation = null;
    target.mTextViewAllocationInfo = null;
    target.mLayoutClosingTime = null;
    target.mTextViewClosingTime = null;

    // Each anonymous listener captured the final target parameter. Setting the listener to null
    // removes that reference from the view to the activity. Nulling the saved field then releases
    // the view itself from this binding.
    bidButtonView.setOnClickListener(null);
    bidButtonView = null;
    auctionNameView.setOnClickListener(null);
    auctionNameView = null;
    favoriteButtonView.setOnClickListener(null);
    favoriteButtonView = null;
    saveForLaterButtonView.setOnClickListener(null);
    saveForLaterButtonView = null;
    requestPermissionButtonView.setOnClickListener(null);
    requestPermissionButtonView = null;
    reserveMetView.setOnClickListener(null);
    reserveMetView = null;
    allocationInfoView.setOnClickListener(null);
    allocationInfoView = null;
    auctionInfoButtonView.setOnClickListener(null);
    auctionInfoButtonView = null;
    logInButtonView.setOnClickListener(null);
    logInButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
