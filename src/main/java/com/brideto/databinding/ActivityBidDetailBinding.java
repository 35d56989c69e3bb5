/*
 * Holds direct, typed references to the views of the activity_bid_detail layout so callers can use
 * them without repeated id lookups. An instance comes from inflate, which builds the layout from
 * R.layout.activity_bid_detail and hands its root to bind, or from calling bind directly on a tree
 * that is already inflated. bind resolves each required id beneath the root in a fixed order and
 * stops at the first one it cannot find, throwing a NullPointerException that names that id's
 * resource. Two entries, the loading overlay and the toolbar, are kept as their own binding
 * objects rather than as raw views. Nothing changes after construction: every field is final and
 * is assigned once.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.biddetail.view.DepositView;
import com.brideto.lotdetail.view.SaleTermView;
import com.brideto.ui.KeyboardControlEditText;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding, whose one requirement is getRoot. Each public field corresponds to
 * exactly one id resolved in bind, and the class has no setters, so the set of references is fixed
 * at creation.
 */
public final class ActivityBidDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its type is RelativeLayout because bind casts the
   * view it receives to that class before constructing the instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, non-null by construction: bind creates an instance only after
   * every lookup has returned a view, so callers need no null checks on these fields.
   */
  @NonNull
  public final LinearLayout additionalCostsRow;

  @NonNull
  public final RelativeLayout animateLayout1;

  @NonNull
  public final RelativeLayout animateLayout2;

  @NonNull
  public final RelativeLayout animateLayout3;

  @NonNull
  public final RelativeLayout animateLayout4;

  @NonNull
  public final LinearLayout animateLayout8;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView autoBidHowButton;

  @NonNull
  public final SwitchCompat autoBidSwitch;

  @NonNull
  public final TextView belowIncrementTextView;

  @NonNull
  public final LinearLayout bidCostsLayout;

  @NonNull
  public final FrameLayout bidHistoryContainer;

  @NonNull
  public final MaterialButton bidNowButton;

  @NonNull
  public final TextView bidTermsTextView;

  @NonNull
  public final TextView closingTimerValue;

  @NonNull
  public final TextView currentLocalBidValue;

  @NonNull
  public final TextView deliveryWarningText;

  /**
   * Project-specific view type. The typed local in bind receives whatever view carries
   * deposit_layout, so if the layout declares a different class under that id, the assignment
   * fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final DepositView depositLayout;

  @NonNull
  public final LinearLayout depositPaidLayout;

  @NonNull
  public final TextView depositPaidText;

  /**
   * Also a project view class, subject to the same type rule as the other custom views: the layout
   * must declare editTextBidAmount with a class assignable to KeyboardControlEditText.
   */
  @NonNull
  public final KeyboardControlEditText editTextBidAmount;

  @NonNull
  public final CheckBox extraTermsCheckBox;

  @NonNull
  public final TextView extraTermsTextView;

  @NonNull
  public final LinearLayout homeDeliveryWarning;

  @NonNull
  public final LinearLayout layoutTextInput;

  @NonNull
  public final RelativeLayout linearLayoutAutomaticBid;

  @NonNull
  public final LinearLayout linearLayoutSummaryEntitlements;

  /**
   * Holds a nested binding for the view found under R.id.loading_layout, not the view itself; bind
   * wraps that view with LayoutLoadingOverlayBinding.bind before storing it.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding loadingLayout;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout placeBidLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeLayoutBidAmount;

  @NonNull
  public final SaleTermView saleTermView;

  @NonNull
  public final NestedScrollView scrollViewLotDetail;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView textViewAuctionCost;

  @NonNull
  public final TextView textViewAuctionCostEntitlement;

  @NonNull
  public final TextView textViewAutomaticBiddingEntitlement;

  @NonNull
  public final TextView textViewBidAmountInteger;

  @NonNull
  public final TextView textViewTaxes;

  @NonNull
  public final TextView textViewTaxesEntitlement;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textViewTotalEntitlement;

  @NonNull
  public final TextView textViewVatExcluded;

  @NonNull
  public final TextView textViewVatOnAdditionalCostEntitlement;

  @NonNull
  public final TextView textViewVatOnAdditionalCosts;

  @NonNull
  public final TextView textViewVatOnAuctionCost;

  @NonNull
  public final TextView textViewVatOnAuctionCostEntitlement;

  @NonNull
  public final TextView textViewVehicleTax;

  @NonNull
  public final TextView textViewYourAutomatedBid;

  @NonNull
  public final TextView textViewYourBid;

  @NonNull
  public final TextView textViewYourBidEntitlement;

  /**
   * Nested binding built from the view found under R.id.toolbar_include, following the same
   * wrapping step as loadingLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final TextView totalLocalBidValue;

  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final RelativeLayout vatOnAdditionalCostsRow;

  @NonNull
  public final RelativeLayout vehicleTaxRow;

  /**
   * Private, so the single call at the end of bind is the only way an instance is made. That call
   * passes arguments in the same order as these parameters. Many of them share a type, such as
   * TextView, RelativeLayout and LinearLayout, so reordering either list without the other would
   * still compile but would swap which view each field holds.
   */
  private ActivityBidDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionalCostsRow, @NonNull RelativeLayout animateLayout1,
      @NonNull RelativeLayout animateLayout2, @NonNull RelativeLayout animateLayout3,
      @NonNull RelativeLayout animateLayout4, @NonNull LinearLayout animateLayout8,
      @NonNull AppBarLayout appbar, @NonNull TextView autoBidHowButton,
      @NonNull SwitchCompat autoBidSwitch, @NonNull TextView belowIncrementTextView,
      @NonNull LinearLayout bidCostsLayout, @NonNull FrameLayout bidHistoryContainer,
      @NonNull MaterialButton bidNowButton, @NonNull TextView bidTermsTextView,
      @NonNull TextView closingTimerValue, @NonNull TextView currentLocalBidValue,
      @NonNull TextView deliveryWarningText, @NonNull DepositView depositLayout,
      @NonNull LinearLayout depositPaidLayout, @NonNull TextView depositPaidText,
      @NonNull KeyboardControlEditText editTextBidAmount, @NonNull CheckBox extraTermsCheckBox,
      @NonNull TextView extraTermsTextView, @NonNull LinearLayout homeDeliveryWarning,
      @NonNull LinearLayout layoutTextInput, @NonNull RelativeLayout linearLayoutAutomaticBid,
      @NonNull LinearLayout linearLayoutSummaryEntitlements, @NonNull LayoutLoadingOverlayBinding loadingLayout,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout placeBidLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayoutBidAmount,
      @NonNull SaleTermView saleTermView, @NonNull NestedScrollView scrollViewLotDetail,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout termsLayout,
      @NonNull TextView textViewAuctionCost, @NonNull TextView textViewAuctionCostEntitlement,
      @NonNull TextView textViewAutomaticBiddingEntitlement,
      @NonNull TextView textViewBidAmountInteger, @NonNull TextView textViewTaxes,
      @NonNull TextView textViewTaxesEntitlement, @NonNull TextView textViewTotal,
      @NonNull TextView textViewTotalEntitlement, @NonNull TextView textViewVatExcluded,
      @NonNull TextView textViewVatOnAdditionalCostEntitlement,
      @NonNull TextView textViewVatOnAdditionalCosts, @NonNull TextView textViewVatOnAuctionCost,
      @NonNull TextView textViewVatOnAuctionCostEntitlement, @NonNull TextView textViewVehicleTax,
      @NonNull TextView textViewYourAutomatedBid, @NonNull TextView textViewYourBid,
      @NonNull TextView textViewYourBidEntitlement, @NonNull ToolbarBinding toolbarInclude,
      @NonNull TextView totalLocalBidValue, @NonNull MaterialButton updateButton,
      @NonNull RelativeLayout vatOnAdditionalCostsRow, @NonNull RelativeLayout vehicleTaxRow) {
    // The root is stored apart from the looked-up views because it is the tree bind searched, not
    // one of the ids it resolved.
    this.rootView = rootView;
    this.additionalCostsRow = additionalCostsRow;
    this.animateLayout1 = animateLayout1;
    this.animateLayout2 = animateLayout2;
    this.animateLayout3 = animateLayout3;
    this.animateLayout4 = animateLayout4;
    this.animateLayout8 = animateLayout8;
    this.appbar = appbar;
    this.autoBidHowButton = autoBidHowButton;
    this.autoBidSwitch = autoBidSwitch;
    this.belowIncrementTextView = belowIncrementTextView;
    this.bidCostsLayout = bidCostsLayout;
    this.bidHistoryContainer = bidHistoryContainer;
    this.bidNowButton = bidNowButton;
    this.bidTermsTextView = bidTermsTextView;
    this.closingTimerValue = closingTimerValue;
    this.currentLocalBidValue = currentLocalBidValue;
    this.deliveryWarningText = deliveryWarningText;
    this.depositLayout = depositLayout;
    this.depositPaidLayout = depositPaidLayout;
    this.depositPaidText = depositPaidText;
    this.editTextBidAmount = editTextBidAmount;
    this.extraTermsCheckBox = extraTermsCheckBox;
    this.extraTermsTextView = extraTermsTextView;
    this.homeDeliveryWarning = homeDeliveryWarning;
    this.layoutTextInput = layoutTextInput;
    this.linearLayoutAutomaticBid = linearLayoutAutomaticBid;
    this.linearLayoutSummaryEntitlements = linearLayoutSummaryEntitlements;
    this.loadingLayout = loadingLayout;
    this.mainContent = mainContent;
    this.placeBidLayout = placeBidLayout;
    this.progressBar = progressBar;
    this.relativeLayoutBidAmount = relativeLayoutBidAmount;
    this.saleTermView = saleTermView;
    this.scrollViewLotDetail = scrollViewLotDetail;
    this.tabLayout = tabLayout;
    this.termsLayout = termsLayout;
    this.textViewAuctionCost = textViewAuctionCost;
    this.textViewAuctionCostEntitlement = textViewAuctionCostEntitlement;
    this.textViewAutomaticBiddingEntitlement = textViewAutomaticBiddingEntitlement;
    this.textViewBidAmountInteger = textViewBidAmountInteger;
    this.textViewTaxes = textViewTaxes;
    this.textViewTaxesEntitlement = textViewTaxesEntitlement;
    this.textViewTotal = textViewTotal;
    this.textViewTotalEntitlement = textViewTotalEntitlement;
    this.textViewVatExcluded = textViewVatExcluded;
    this.textViewVatOnAdditionalCostEntitlement = textViewVatOnAdditionalCostEntitlement;
    this.textViewVatOnAdditionalCosts = textViewVatOnAdditionalCosts;
    this.textViewVatOnAuctionCost = textViewVatOnAuctionCost;
    this.textViewVatOnAuctionCostEntitlement = textViewVatOnAuctionCostEntitlement;
    this.textViewVehicleTax = textViewVehicleTax;
    this.textViewYourAutomatedBid = textViewYourAutomatedBid;
    this.textViewYourBid = textViewYourBid;
    this.textViewYourBidEntitlement = textViewYourBidEntitlement;
    this.toolbarInclude = toolbarInclude;
    this.totalLocalBidValue = totalLocalBidValue;
    this.updateButton = updateButton;
    this.vatOnAdditionalCostsRow = vatOnAdditionalCostsRow;
    this.vehicleTaxRow = vehicleTaxRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that bind received, already narrowed to RelativeLayout by the
    // cast in bind.
    return rootView;
  }

  /**
   * Convenience overload for when no container is involved. With a null parent, LayoutInflater has
   * no parent from which to build layout params for the root, so any sizing that depends on a
   * container applies only once the caller attaches the returned root somewhere.
   */
  @NonNull
  public static ActivityBidDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent matters here, since the other overload calls parent.addView
    // when that flag is true, and parent is null in this call.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. The parent, when given, supplies layout params for the new
   * root. The root is attached to it only when attachToParent is true.
   */
  @NonNull
  public static ActivityBidDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater. When that flag is true, LayoutInflater returns the
    // parent instead of the inflated root, and bind would then search and cast the wrong view.
    // Attaching is done by hand just below instead.
    View root = inflater.inflate(R.layout.activity_bid_detail, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise
    // parent.addView throws NullPointerException. The view is added before binding, so a later
    // bind failure leaves the partly wired root in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root itself, whether or not it was attached, so
    // getRoot returns the layout's own RelativeLayout.
    return bind(root);
  }

  /**
   * Resolves every required id beneath rootView and returns a fully populated binding, or throws
   * if any one is absent. Works on any view tree that contains these ids, not only one produced by
   * inflate, provided the root is a RelativeLayout.
   */
  @NonNull
  public static ActivityBidDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a single failure exit. Each null check breaks out of it, and the
    // successful path returns from inside, so control reaches the code after the block only when a
    // lookup failed. At that point id still holds the id that was just attempted.
    missingId: {
      // Assigning id before each lookup is what lets the exception name the right view. Lookups
      // run in the order written, so if both appbar and progressBar are absent, the first six
      // lookups succeed, id becomes R.id.appbar, and the exception reports appbar, never
      // progressBar.
      id = R.id.additional_costs_row;
      // ViewBindings.findChildViewById returns a view typed by the receiving variable, or null
      // when no view beneath rootView has this id. A view with the id but an unrelated class fails
      // here with ClassCastException instead of taking the null branch.
      LinearLayout additionalCostsRow = ViewBindings.findChildViewById(rootView, id);
      if (additionalCostsRow == null) {
        break missingId;
      }

      id = R.id.animateLayout1;
      RelativeLayout animateLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout1 == null) {
        break missingId;
      }

      id = R.id.animateLayout2;
      RelativeLayout animateLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout2 == null) {
        break missingId;
      }

      id = R.id.animateLayout3;
      RelativeLayout animateLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout3 == null) {
        break missingId;
      }

      id = R.id.animateLayout4;
      RelativeLayout animateLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout4 == null) {
        break missingId;
      }

      id = R.id.animateLayout8;
      LinearLayout animateLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (animateLayout8 == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.auto_bid_how_button;
      TextView autoBidHowButton = ViewBindings.findChildViewById(rootView, id);
      if (autoBidHowButton == null) {
        break missingId;
      }

      id = R.id.autoBidSwitch;
      SwitchCompat autoBidSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoBidSwitch == null) {
        break missingId;
      }

      id = R.id.belowIncrementTextView;
      TextView belowIncrementTextView = ViewBindings.findChildViewById(rootView, id);
      if (belowIncrementTextView == null) {
        break missingId;
      }

      id = R.id.bid_costs_layout;
      LinearLayout bidCostsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidCostsLayout == null) {
        break missingId;
      }

      id = R.id.bid_history_container;
      FrameLayout bidHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidHistoryContainer == null) {
        break missingId;
      }

      id = R.id.bid_now_button;
      MaterialButton bidNowButton = ViewBindings.findChildViewById(rootView, id);
      if (bidNowButton == null) {
        break missingId;
      }

      id = R.id.bidTermsTextView;
      TextView bidTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bidTermsTextView == null) {
        break missingId;
      }

      id = R.id.closing_timer_value;
      TextView closingTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (closingTimerValue == null) {
        break missingId;
      }

      id = R.id.current_local_bid_value;
      TextView currentLocalBidValue = ViewBindings.findChildViewById(rootView, id);
      if (currentLocalBidValue == null) {
        break missingId;
      }

      id = R.id.delivery_warning_text;
      TextView deliveryWarningText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryWarningText == null) {
        break missingId;
      }

      id = R.id.deposit_layout;
      // Looked up with the same generic call as the framework views. The custom type only changes
      // which class the result must be assignable to.
      DepositView depositLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositLayout == null) {
        break missingId;
      }

      id = R.id.deposit_paid_layout;
      LinearLayout depositPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (depositPaidLayout == null) {
        break missingId;
      }

      id = R.id.deposit_paid_text;
      TextView depositPaidText = ViewBindings.findChildViewById(rootView, id);
      if (depositPaidText == null) {
        break missingId;
      }

      id = R.id.editTextBidAmount;
      KeyboardControlEditText editTextBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextBidAmount == null) {
        break missingId;
      }

      id = R.id.extraTermsCheckBox;
      CheckBox extraTermsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (extraTermsCheckBox == null) {
        break missingId;
      }

      id = R.id.extraTermsTextView;
      TextView extraTermsTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraTermsTextView == null) {
        break missingId;
      }

      id = R.id.home_delivery_warning;
      LinearLayout homeDeliveryWarning = ViewBindings.findChildViewById(rootView, id);
      if (homeDeliveryWarning == null) {
        break missingId;
      }

      id = R.id.layoutTextInput;
      LinearLayout layoutTextInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextInput == null) {
        break missingId;
      }

      id = R.id.linearLayoutAutomaticBid;
      RelativeLayout linearLayoutAutomaticBid = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAutomaticBid == null) {
        break missingId;
      }

      id = R.id.linearLayoutSummaryEntitlements;
      LinearLayout linearLayoutSummaryEntitlements = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSummaryEntitlements == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // Held as a plain View first because it is the root of an included layout. Its type depends
      // on that layout, which the nested binding class knows.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never sees null. Any exception it
      // raises for the included layout's own views propagates out of this method unchanged.
      LayoutLoadingOverlayBinding binding_loadingLayout = LayoutLoadingOverlayBinding.bind(loadingLayout);

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.place_bid_layout;
      LinearLayout placeBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeBidLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeLayoutBidAmount;
      RelativeLayout relativeLayoutBidAmount = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutBidAmount == null) {
        break missingId;
      }

      id = R.id.sale_term_view;
      SaleTermView saleTermView = ViewBindings.findChildViewById(rootView, id);
      if (saleTermView == null) {
        break missingId;
      }

      id = R.id.scrollViewLotDetail;
      NestedScrollView scrollViewLotDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLotDetail == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.textViewAuctionCost;
      TextView textViewAuctionCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuctionCost == null) {
        break missingId;
      }

      id = R.id.textViewAuctionCostEntitlement;
      TextView textViewAuctionCostEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewAuctionCostEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewAutomaticBiddingEntitlement;
      TextView textViewAutomaticBiddingEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewAutomaticBiddingEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewBidAmountInteger;
      TextView textViewBidAmountInteger = ViewBindings.findChildViewById(rootView, id);
      if (textViewBidAmountInteger == null) {
        break missingId;
      }

      id = R.id.textViewTaxes;
      TextView textViewTaxes = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaxes == null) {
        break missingId;
      }

      id = R.id.textViewTaxesEntitlement;
      TextView textViewTaxesEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewTaxesEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewTotalEntitlement;
      TextView textViewTotalEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotalEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewVatExcluded;
      TextView textViewVatExcluded = ViewBindings.findChildViewById(rootView, id);
      if (textViewVatExcluded == null) {
        break missingId;
      }

      id = R.id.textViewVatOnAdditionalCostEntitlement;
      TextView textViewVatOnAdditionalCostEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewVatOnAdditionalCostEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewVatOnAdditionalCosts;
      TextView textViewVatOnAdditionalCosts = ViewBindings.findChildViewById(rootView, id);
      if (textViewVatOnAdditionalCosts == null) {
        break missingId;
      }

      id = R.id.textViewVatOnAuctionCost;
      TextView textViewVatOnAuctionCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewVatOnAuctionCost == null) {
        break missingId;
      }

      id = R.id.textViewVatOnAuctionCostEntitlement;
      TextView textViewVatOnAuctionCostEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewVatOnAuctionCostEntitlement == null) {
        break missingId;
      }

      id = R.id.textViewVehicleTax;
      TextView textViewVehicleTax = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleTax == null) {
        break missingId;
      }

      id = R.id.textViewYourAutomatedBid;
      TextView textViewYourAutomatedBid = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourAutomatedBid == null) {
        break missingId;
      }

      id = R.id.textViewYourBid;
      TextView textViewYourBid = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourBid == null) {
        break missingId;
      }

      id = R.id.textViewYourBidEntitlement;
      TextView textViewYourBidEntitlement = ViewBindings.findChildViewById(rootView, id);
      if (textViewYourBidEntitlement == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // Same pattern as loading_layout. The included toolbar's root is found as a generic View and
      // must exist before it is wrapped.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, becomes the toolbarInclude field, so callers reach
      // toolbar content through ToolbarBinding's fields.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      id = R.id.total_local_bid_value;
      TextView totalLocalBidValue = ViewBindings.findChildViewById(rootView, id);
      if (totalLocalBidValue == null) {
        break missingId;
      }

      id = R.id.update_button;
      MaterialButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.vat_on_additional_costs_row;
      RelativeLayout vatOnAdditionalCostsRow = ViewBindings.findChildViewById(rootView, id);
      if (vatOnAdditionalCostsRow == null) {
        break missingId;
      }

      // Last required id. If this lookup succeeds, every check above has passed, because any
      // earlier null would already have left the block.
      id = R.id.vehicle_tax_row;
      RelativeLayout vehicleTaxRow = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTaxRow == null) {
        break missingId;
      }

      // Reached only with every local non-null. The cast throws ClassCastException if the root
      // given to bind is not a RelativeLayout, even when every id was found.
      return new ActivityBidDetailBinding((RelativeLayout) rootView, additionalCostsRow,
          animateLayout1, animateLayout2, animateLayout3, animateLayout4, animateLayout8, appbar,
          autoBidHowButton, autoBidSwitch, belowIncrementTextView, bidCostsLayout,
          bidHistoryContainer, bidNowButton, bidTermsTextView, closingTimerValue,
          currentLocalBidValue, deliveryWarningText, depositLayout, depositPaidLayout,
          depositPaidText, editTextBidAmount, extraTermsCheckBox, extraTermsTextView,
          homeDeliveryWarning, layoutTextInput, linearLayoutAutomaticBid,
          linearLayoutSummaryEntitlements, binding_loadingLayout, mainContent, placeBidLayout,
          progressBar, relativeLayoutBidAmount, saleTermView, scrollViewLotDetail, tabLayout,
          termsLayout, textViewAuctionCost, textViewAuctionCostEntitlement,
          textViewAutomaticBiddingEntitlement, textViewBidAmountInteger, textViewTaxes,
          textViewTaxesEntitlement, textViewTotal, textViewTotalEntitlement, textViewVatExcluded,
          textViewVatOnAdditionalCostEntitlement, textViewVatOnAdditionalCosts,
          textViewVatOnAuctionCost, textViewVatOnAuctionCostEntitlement, textViewVehicleTax,
          textViewYourAutomatedBid, textViewYourBid, textViewYourBidEntitlement,
          binding_toolbarInclude, totalLocalBidValue, updateButton, vatOnAdditionalCostsRow,
          vehicleTaxRow);
    }
    // getResourceName turns the numeric id into its resource name, in the form package:type/entry,
    // so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type thrown for any missing required view. For example, if no
    // view carries vehicle_tax_row, every earlier lookup succeeds and the message ends with that
    // resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
