/*
 * Connects the activity_lot_detail layout to typed references, so callers can reach its views
 * without looking each one up by ID. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root to bind directly.
 * bind walks a fixed list of IDs under the root and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. Otherwise it hands every found view to the
 * private constructor, so a returned binding never holds a null field. Five entries are included
 * sub-layouts, and each is wrapped in its own binding class rather than stored as a plain view.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.lotdetail.view.SaleTermView;
import com.brideto.ui.InAppBlockWrapper;
import com.brideto.ui.LoadingAndErrorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one final reference per bound view. The fields are set once by the constructor and never
 * reassigned, so an instance stays tied to the view tree it was bound from.
 */
public final class ActivityLotDetailBinding implements ViewBinding {
  /**
   * The view the whole layout hangs from, and the one getRoot returns. bind casts it to
   * CoordinatorLayout before construction, so any other root type fails with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout attentionPleaseContainer;

  @NonNull
  public final TextView attentionPleaseText;

  @NonNull
  public final FragmentContainerView auctionDaysFragment;

  @NonNull
  public final TextView auctionInfoButton;

  /**
   * Binding for an included layout. bind finds the include's root as a plain View and passes it to
   * LayoutSectionSeparatorBinding.bind, so the separator's own children are reached through this
   * object, not as fields here.
   */
  @NonNull
  public final LayoutSectionSeparatorBinding auctionInfoSeparator;

  @NonNull
  public final LinearLayout b2bRestrictedLayout;

  @NonNull
  public final LinearLayout biddingRestrictedLayout;

  @NonNull
  public final TextView biddingRestrictedText;

  @NonNull
  public final MaterialButton buttonBid;

  @NonNull
  public final MaterialButton buttonSaveForLater;

  /**
   * Same include pattern as auctionInfoSeparator: the view found under the carbon_emissions ID is
   * wrapped by ViewCo2NoteBinding.bind before construction.
   */
  @NonNull
  public final ViewCo2NoteBinding carbonEmissions;

  @NonNull
  public final LinearLayout carbonEmissionsWrapper;

  /**
   * A second, separate LayoutSectionSeparatorBinding instance. It shares a type with
   * auctionInfoSeparator but wraps a different included view found under a different ID.
   */
  @NonNull
  public final LayoutSectionSeparatorBinding co2Separator;

  @NonNull
  public final MaterialButton contactSupportButton;

  /**
   * Wraps the view found under cost_breakdown through LayoutBidBreakdownBinding.bind, so the
   * breakdown's inner views are reached through this nested binding.
   */
  @NonNull
  public final LayoutBidBreakdownBinding costBreakdown;

  @NonNull
  public final MaterialButton createCompanyAccountButton;

  @NonNull
  public final FragmentContainerView descriptionFragment;

  @NonNull
  public final LinearLayout documentList;

  @NonNull
  public final LinearLayout documentsSection;

  @NonNull
  public final TextView followCountTextView;

  @NonNull
  public final FragmentContainerView galleryFragment;

  @NonNull
  public final InAppBlockWrapper inAppBlock;

  @NonNull
  public final FragmentContainerView infoFragment;

  @NonNull
  public final FrameLayout layoutLotStatus;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout linearLayoutBidSystem;

  @NonNull
  public final LoadingAndErrorLayout loadingAndErrorLayoutAtLotDetail;

  @NonNull
  public final MaterialButton logInButton;

  @NonNull
  public final LinearLayout loggedOutViews;

  /**
   * Not looked up by ID: bind casts rootView itself into this field, so mainContent and the object
   * returned by getRoot are the same view.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView nextBidLocalAmount;

  @NonNull
  public final LinearLayout profileVerificationRequiredBanner;

  @NonNull
  public final FragmentContainerView recommendedAuctionLotsContainer;

  @NonNull
  public final FragmentContainerView recommendedLotsContainer;

  @NonNull
  public final FragmentContainerView recommendedSellerLotsContainer;

  @NonNull
  public final MaterialButton registerButton;

  @NonNull
  public final SaleTermView saleTermView;

  @NonNull
  public final FragmentContainerView sameLocationLotsContainer;

  @NonNull
  public final NestedScrollView scrollViewLotDetail;

  @NonNull
  public final MaterialButton signInAsCompanyButton;

  @NonNull
  public final SwipeRefreshLayout swipeView;

  @NonNull
  public final TextView textViewClosingTime;

  @NonNull
  public final TextView textViewDepositInfo;

  @NonNull
  public final TextView textViewExtraCosts;

  @NonNull
  public final TextView textViewHomeDelivery;

  @NonNull
  public final TextView textViewLotPriceToBidInteger;

  @NonNull
  public final TextView textViewLotStatus;

  @NonNull
  public final TextView textViewLotTitle;

  @NonNull
  public final TextView textViewShowBreakdown;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView textViewWithdrawal;

  /**
   * Nested binding for the included toolbar, built by ToolbarBinding.bind from the view found
   * under toolbar_include.
   */
  @NonNull
  public final ToolbarBinding toolbarInclude;

  @NonNull
  public final TextView totalCostLocalAmount;

  @NonNull
  public final MaterialButton viewSimilarLotsButton;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * found and checked for null by the time it arrives. It does no checks of its own and only
   * stores the references it is given.
   */
  private ActivityLotDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout attentionPleaseContainer, @NonNull TextView attentionPleaseText,
      @NonNull FragmentContainerView auctionDaysFragment, @NonNull TextView auctionInfoButton,
      @NonNull LayoutSectionSeparatorBinding auctionInfoSeparator,
      @NonNull LinearLayout b2bRestrictedLayout, @NonNull LinearLayout biddingRestrictedLayout,
      @NonNull TextView biddingRestrictedText, @NonNull MaterialButton buttonBid,
      @NonNull MaterialButton buttonSaveForLater, @NonNull ViewCo2NoteBinding carbonEmissions,
      @NonNull LinearLayout carbonEmissionsWrapper, @NonNull LayoutSectionSeparatorBinding co2Separator,
      @NonNull MaterialButton contactSupportButton, @NonNull LayoutBidBreakdownBinding costBreakdown,
      @NonNull MaterialButton createCompanyAccountButton,
      @NonNull FragmentContainerView descriptionFragment, @NonNull LinearLayout documentList,
      @NonNull LinearLayout documentsSection, @NonNull TextView followCountTextView,
      @NonNull FragmentContainerView galleryFragment, @NonNull InAppBlockWrapper inAppBlock,
      @NonNull FragmentContainerView infoFragment, @NonNull FrameLayout layoutLotStatus,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout linearLayoutBidSystem,
      @NonNull LoadingAndErrorLayout loadingAndErrorLayoutAtLotDetail,
      @NonNull MaterialButton logInButton, @NonNull LinearLayout loggedOutViews,
      @NonNull CoordinatorLayout mainContent, @NonNull TextView nextBidLocalAmount,
      @NonNull LinearLayout profileVerificationRequiredBanner,
      @NonNull FragmentContainerView recommendedAuctionLotsContainer,
      @NonNull FragmentContainerView recommendedLotsContainer,
      @NonNull FragmentContainerView recommendedSellerLotsContainer,
      @NonNull MaterialButton registerButton, @NonNull SaleTermView saleTermView,
      @NonNull FragmentContainerView sameLocationLotsContainer,
      @NonNull NestedScrollView scrollViewLotDetail, @NonNull MaterialButton signInAsCompanyButton,
      @NonNull SwipeRefreshLayout swipeView, @NonNull TextView textViewClosingTime,
      @NonNull TextView textViewDepositInfo, @NonNull TextView textViewExtraCosts,
      @NonNull TextView textViewHomeDelivery, @NonNull TextView textViewLotPriceToBidInteger,
      @NonNull TextView textViewLotStatus, @NonNull TextView textViewLotTitle,
      @NonNull TextView textViewShowBreakdown, @NonNull TextView textViewStatus,
      @NonNull TextView textViewWithdrawal, @NonNull ToolbarBinding toolbarInclude,
      @NonNull TextView totalCostLocalAmount, @NonNull MaterialButton viewSimilarLotsButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.attentionPleaseContainer = attentionPleaseContainer;
    this.attentionPleaseText = attentionPleaseText;
    this.auctionDaysFragment = auctionDaysFragment;
    this.auctionInfoButton = auctionInfoButton;
    this.auctionInfoSeparator = auctionInfoSeparator;
    this.b2bRestrictedLayout = b2bRestrictedLayout;
    this.biddingRestrictedLayout = biddingRestrictedLayout;
    this.biddingRestrictedText = biddingRestrictedText;
    this.buttonBid = buttonBid;
    this.buttonSaveForLater = buttonSaveForLater;
    this.carbonEmissions = carbonEmissions;
    this.carbonEmissionsWrapper = carbonEmissionsWrapper;
    this.co2Separator = co2Separator;
    this.contactSupportButton = contactSupportButton;
    this.costBreakdown = costBreakdown;
    this.createCompanyAccountButton = createCompanyAccountButton;
    this.descriptionFragment = descriptionFragment;
    this.documentList = documentList;
    this.documentsSection = documentsSection;
    this.followCountTextView = followCountTextView;
    this.galleryFragment = galleryFragment;
    this.inAppBlock = inAppBlock;
    this.infoFragment = infoFragment;
    this.layoutLotStatus = layoutLotStatus;
    this.linearLayout = linearLayout;
    this.linearLayoutBidSystem = linearLayoutBidSystem;
    this.loadingAndErrorLayoutAtLotDetail = loadingAndErrorLayoutAtLotDetail;
    this.logInButton = logInButton;
    this.loggedOutViews = loggedOutViews;
    this.mainContent = mainContent;
    this.nextBidLocalAmount = nextBidLocalAmount;
    this.profileVerificationRequiredBanner = profileVerificationRequiredBanner;
    this.recommendedAuctionLotsContainer = recommendedAuctionLotsContainer;
    this.recommendedLotsContainer = recommendedLotsContainer;
    this.recommendedSellerLotsContainer = recommendedSellerLotsContainer;
    this.registerButton = registerButton;
    this.saleTermView = saleTermView;
    this.sameLocationLotsContainer = sameLocationLotsContainer;
    this.scrollViewLotDetail = scrollViewLotDetail;
    this.signInAsCompanyButton = signInAsCompanyButton;
    this.swipeView = swipeView;
    this.textViewClosingTime = textViewClosingTime;
    this.textViewDepositInfo = textViewDepositInfo;
    this.textViewExtraCosts = textViewExtraCosts;
    this.textViewHomeDelivery = textViewHomeDelivery;
    this.textViewLotPriceToBidInteger = textViewLotPriceToBidInteger;
    this.textViewLotStatus = textViewLotStatus;
    this.textViewLotTitle = textViewLotTitle;
    this.textViewShowBreakdown = textViewShowBreakdown;
    this.textViewStatus = textViewStatus;
    this.textViewWithdrawal = textViewWithdrawal;
    this.toolbarInclude = toolbarInclude;
    this.totalCostLocalAmount = totalCostLocalAmount;
    this.viewSimilarLotsButton = viewSimilarLotsButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root passed to bind, which is the same object as mainContent. After the
    // one-argument inflate this root has no parent, so the caller must attach it, for example by
    // passing it to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityLotDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false. Because attachment is off, the
    // parent.addView branch is skipped, so the null parent cannot cause a NullPointerException
    // there.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null: the root is added with parent.addView,
   * and a null parent would throw a NullPointerException at that call.
   */
  @NonNull
  public static ActivityLotDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // parent. parent is still passed so the inflater can give the root layout parameters that fit
    // parent's type.
    View root = inflater.inflate(R.layout.activity_lot_detail, parent, false);
    // Attaching is done by hand after inflation, so bind below always receives the layout root,
    // never the parent it was added to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere, as long as the views under it carry the same IDs and
   * classes as activity_lot_detail. The lookup is generic, so a view of the wrong class under a
   * bound ID raises ClassCastException at its assignment rather than being reported as missing.
   */
  @NonNull
  public static ActivityLotDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the value from the last attempted lookup is still
    // readable after a break. Each step assigns id before searching, so after a break id names the
    // lookup that failed.
    int id;
    // The labeled block gives every failure a single exit: each missing view breaks out to the
    // throw below. The only normal way out is the return at the end of the block.
    missingId: {
      id = R.id.appBar;
      // Lookups run in this fixed order, and the first missing ID is the one reported. If both
      // appBar and swipeView were absent, only appBar would appear in the exception, because the
      // break happens before later IDs are tried.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.attention_please_container;
      LinearLayout attentionPleaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (attentionPleaseContainer == null) {
        break missingId;
      }

      id = R.id.attention_please_text;
      TextView attentionPleaseText = ViewBindings.findChildViewById(rootView, id);
      if (attentionPleaseText == null) {
        break missingId;
      }

      id = R.id.auctionDaysFragment;
      FragmentContainerView auctionDaysFragment = ViewBindings.findChildViewById(rootView, id);
      if (auctionDaysFragment == null) {
        break missingId;
      }

      id = R.id.auctionInfoButton;
      TextView auctionInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (auctionInfoButton == null) {
        break missingId;
      }

      id = R.id.auctionInfoSeparator;
      // An included layout is fetched as a plain View first, since only the root of the include
      // carries this ID. It is then wrapped by the included layout's own binding.
      View auctionInfoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (auctionInfoSeparator == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining lookups. Anything it throws is not
      // caught here, so it leaves this method unchanged, ahead of any check on later IDs.
      LayoutSectionSeparatorBinding binding_auctionInfoSeparator = LayoutSectionSeparatorBinding.bind(auctionInfoSeparator);

      id = R.id.b2bRestrictedLayout;
      LinearLayout b2bRestrictedLayout = ViewBindings.findChildViewById(rootView, id);
      if (b2bRestrictedLayout == null) {
        break missingId;
      }

      id = R.id.biddingRestrictedLayout;
      LinearLayout biddingRestrictedLayout = ViewBindings.findChildViewById(rootView, id);
      if (biddingRestrictedLayout == null) {
        break missingId;
      }

      id = R.id.biddingRestrictedText;
      TextView biddingRestrictedText = ViewBindings.findChildViewById(rootView, id);
      if (biddingRestrictedText == null) {
        break missingId;
      }

      id = R.id.buttonBid;
      MaterialButton buttonBid = ViewBindings.findChildViewById(rootView, id);
      if (buttonBid == null) {
        break missingId;
      }

      id = R.id.buttonSaveForLater;
      MaterialButton buttonSaveForLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveForLater == null) {
        break missingId;
      }

      id = R.id.carbon_emissions;
      View carbonEmissions = ViewBindings.findChildViewById(rootView, id);
      if (carbonEmissions == null) {
        break missingId;
      }
      ViewCo2NoteBinding binding_carbonEmissions = ViewCo2NoteBinding.bind(carbonEmissions);

      id = R.id.carbon_emissions_wrapper;
      LinearLayout carbonEmissionsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (carbonEmissionsWrapper == null) {
        break missingId;
      }

      id = R.id.co2Separator;
      View co2Separator = ViewBindings.findChildViewById(rootView, id);
      if (co2Separator == null) {
        break missingId;
      }
      LayoutSectionSeparatorBinding binding_co2Separator = LayoutSectionSeparatorBinding.bind(co2Separator);

      id = R.id.contactSupportButton;
      MaterialButton contactSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportButton == null) {
        break missingId;
      }

      id = R.id.cost_breakdown;
      View costBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (costBreakdown == null) {
        break missingId;
      }
      LayoutBidBreakdownBinding binding_costBreakdown = LayoutBidBreakdownBinding.bind(costBreakdown);

      id = R.id.createCompanyAccountButton;
      MaterialButton createCompanyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createCompanyAccountButton == null) {
        break missingId;
      }

      id = R.id.descriptionFragment;
      FragmentContainerView descriptionFragment = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFragment == null) {
        break missingId;
      }

      // Worked trace: if document_list is absent, id is left at R.id.document_list when the break
      // runs, and the exception message ends with that ID's resource name instead of any later
      // one.
      id = R.id.document_list;
      LinearLayout documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.documents_section;
      LinearLayout documentsSection = ViewBindings.findChildViewById(rootView, id);
      if (documentsSection == null) {
        break missingId;
      }

      id = R.id.followCountTextView;
      TextView followCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (followCountTextView == null) {
        break missingId;
      }

      id = R.id.galleryFragment;
      FragmentContainerView galleryFragment = ViewBindings.findChildViewById(rootView, id);
      if (galleryFragment == null) {
        break missingId;
      }

      id = R.id.inAppBlock;
      InAppBlockWrapper inAppBlock = ViewBindings.findChildViewById(rootView, id);
      if (inAppBlock == null) {
        break missingId;
      }

      id = R.id.infoFragment;
      FragmentContainerView infoFragment = ViewBindings.findChildViewById(rootView, id);
      if (infoFragment == null) {
        break missingId;
      }

      id = R.id.layoutLotStatus;
      FrameLayout layoutLotStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutLotStatus == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutBidSystem;
      ConstraintLayout linearLayoutBidSystem = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBidSystem == null) {
        break missingId;
      }

      id = R.id.loadingAndErrorLayoutAtLotDetail;
      LoadingAndErrorLayout loadingAndErrorLayoutAtLotDetail = ViewBindings.findChildViewById(rootView, id);
      if (loadingAndErrorLayoutAtLotDetail == null) {
        break missingId;
      }

      id = R.id.logInButton;
      MaterialButton logInButton = ViewBindings.findChildViewById(rootView, id);
      if (logInButton == null) {
        break missingId;
      }

      id = R.id.loggedOutViews;
      LinearLayout loggedOutViews = ViewBindings.findChildViewById(rootView, id);
      if (loggedOutViews == null) {
        break missingId;
      }

      // No ID lookup and no null check here: the root itself fills this field. The cast throws
      // ClassCastException if rootView is not a CoordinatorLayout, and it runs only after every
      // lookup above has succeeded.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.next_bid_local_amount;
      TextView nextBidLocalAmount = ViewBindings.findChildViewById(rootView, id);
      if (nextBidLocalAmount == null) {
        break missingId;
      }

      id = R.id.profile_verification_required_banner;
      LinearLayout profileVerificationRequiredBanner = ViewBindings.findChildViewById(rootView, id);
      if (profileVerificationRequiredBanner == null) {
        break missingId;
      }

      id = R.id.recommended_auction_lots_container;
      FragmentContainerView recommendedAuctionLotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedAuctionLotsContainer == null) {
        break missingId;
      }

      id = R.id.recommended_lots_container;
      FragmentContainerView recommendedLotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedLotsContainer == null) {
        break missingId;
      }

      id = R.id.recommended_seller_lots_container;
      FragmentContainerView recommendedSellerLotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedSellerLotsContainer == null) {
        break missingId;
      }

      id = R.id.registerButton;
      MaterialButton registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.sale_term_view;
      // A custom view class from the lotdetail package. As with every other lookup, this code
      // checks only that a view with the ID exists and that it can be assigned to this type.
      SaleTermView saleTermView = ViewBindings.findChildViewById(rootView, id);
      if (saleTermView == null) {
        break missingId;
      }

      id = R.id.same_location_lots_container;
      FragmentContainerView sameLocationLotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (sameLocationLotsContainer == null) {
        break missingId;
      }

      id = R.id.scrollViewLotDetail;
      NestedScrollView scrollViewLotDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLotDetail == null) {
        break missingId;
      }

      id = R.id.signInAsCompanyButton;
      MaterialButton signInAsCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (signInAsCompanyButton == null) {
        break missingId;
      }

      id = R.id.swipeView;
      SwipeRefreshLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.textViewClosingTime;
      TextView textViewClosingTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewClosingTime == null) {
        break missingId;
      }

      id = R.id.textViewDepositInfo;
      TextView textViewDepositInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewDepositInfo == null) {
        break missingId;
      }

      id = R.id.textViewExtraCosts;
      TextView textViewExtraCosts = ViewBindings.findChildViewById(rootView, id);
      if (textViewExtraCosts == null) {
        break missingId;
      }

      id = R.id.textViewHomeDelivery;
      TextView textViewHomeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeDelivery == null) {
        break missingId;
      }

      id = R.id.textViewLotPriceToBidInteger;
      TextView textViewLotPriceToBidInteger = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotPriceToBidInteger == null) {
        break missingId;
      }

      id = R.id.textViewLotStatus;
      TextView textViewLotStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotStatus == null) {
        break missingId;
      }

      id = R.id.textViewLotTitle;
      TextView textViewLotTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotTitle == null) {
        break missingId;
      }

      id = R.id.textViewShowBreakdown;
      TextView textViewShowBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (textViewShowBreakdown == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.textViewWithdrawal;
      TextView textViewWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (textViewWithdrawal == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Same pattern as the other includes. The toolbar's inner views are bound now, so a failure
      // inside the toolbar layout surfaces before total_cost_local_amount is even checked.
      ToolbarBinding binding_toolbarInclude = ToolbarBinding.bind(toolbarInclude);

      id = R.id.total_cost_local_amount;
      TextView totalCostLocalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalCostLocalAmount == null) {
        break missingId;
      }

      id = R.id.viewSimilarLotsButton;
      MaterialButton viewSimilarLotsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSimilarLotsButton == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so all arguments satisfy the
      // @NonNull fields. For the five includes, the nested bindings are passed instead of their
      // raw views. The root is cast again here to fit the constructor's CoordinatorLayout
      // parameter.
      return new ActivityLotDetailBinding((CoordinatorLayout) rootView, appBar,
          attentionPleaseContainer, attentionPleaseText, auctionDaysFragment, auctionInfoButton,
          binding_auctionInfoSeparator, b2bRestrictedLayout, biddingRestrictedLayout,
          biddingRestrictedText, buttonBid, buttonSaveForLater, binding_carbonEmissions,
          carbonEmissionsWrapper, binding_co2Separator, contactSupportButton, binding_costBreakdown,
          createCompanyAccountButton, descriptionFragment, documentList, documentsSection,
          followCountTextView, galleryFragment, inAppBlock, infoFragment, layoutLotStatus,
          linearLayout, linearLayoutBidSystem, loadingAndErrorLayoutAtLotDetail, logInButton,
          loggedOutViews, mainContent, nextBidLocalAmount, profileVerificationRequiredBanner,
          recommendedAuctionLotsContainer, recommendedLotsContainer,
          recommendedSellerLotsContainer, registerButton, saleTermView,
          sameLocationLotsContainer, scrollViewLotDetail, signInAsCompanyButton, swipeView,
          textViewClosingTime, textViewDepositInfo, textViewExtraCosts, textViewHomeDelivery,
          textViewLotPriceToBidInteger, textViewLotStatus, textViewLotTitle, textViewShowBreakdown,
          textViewStatus, textViewWithdrawal, binding_toolbarInclude, totalCostLocalAmount,
          viewSimilarLotsButton);
    }
    // This line runs only after a break, so id is the first view that was not found. The resource
    // name has the form package:type/entry, for example "com.brideto:id/appBar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods never
    // receive a null or partly filled binding. concat joins the fixed prefix with the resource
    // name of the first missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
