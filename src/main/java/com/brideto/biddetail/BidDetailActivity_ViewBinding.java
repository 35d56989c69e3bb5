/*
 * Binds the views of the bid detail layout to a BidDetailActivity's fields, wires three listeners,
 * and undoes all of it in unbind. The constructor looks up each view under the source root by
 * resource id and casts it to the field's type. For the auto-bid switch, the bid button and the
 * bid-amount row, it also keeps the view in a private field so unbind can later detach the
 * listener it installed. The listeners forward to the activity's onSwitchChanged, onBidButtonClick
 * and onBidAmountClick. unbind may run only once per binding, because a second call throws.
 */
package com.brideto.biddetail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;
import com.brideto.ui.KeyboardControlEditText;
import com.google.android.material.tabs.TabLayout;

public class BidDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private BidDetailActivity target;

  /**
   * Auto-bid switch, kept so unbind can remove the checked-change listener installed on it.
   */
  private View view7f0a00cc;

  /**
   * Bid button, kept so unbind can remove its click listener.
   */
  private View view7f0a00ec;

  /**
   * Bid-amount row, kept so unbind can remove its click listener.
   */
  private View view7f0a03d3;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs or the required lookups fail.
   */
  public BidDetailActivity_ViewBinding(BidDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses the required variants of ButterKnife's Utils, so a missing id or a view of
   * the wrong type stops binding with an error that quotes the given description.
   */
  public BidDetailActivity_ViewBinding(final BidDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTextViewLotTitle = Utils.findRequiredViewAsType(source, R.id.textViewLotTitle, "field 'mTextViewLotTitle'", TextView.class);
    // The view is fetched once as a plain View so that the same instance can be cast to the field
    // type, stored for unbind and given the listener. The description names both the field and the
    // method for the error text.
    view = Utils.findRequiredView(source, R.id.autoBidSwitch, "field 'mAutoBidSwitch' and method 'onSwitchChanged'");
    target.mAutoBidSwitch = Utils.castView(view, R.id.autoBidSwitch, "field 'mAutoBidSwitch'", SwitchCompat.class);
    view7f0a00cc = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onSwitchChanged(isChecked);
      }
    });
    target.mTextViewBidAmountInteger = Utils.findRequiredViewAsType(source, R.id.textViewBidAmountInteger, "field 'mTextViewBidAmountInteger'", TextView.class);
    target.mEditTextBidAmount = Utils.findRequiredViewAsType(source, R.id.editTextBidAmount, "field 'mEditTextBidAmount'", KeyboardControlEditText.class);
    target.mLayoutBidInput = Utils.findRequiredViewAsType(source, R.id.layoutTextInput, "field 'mLayoutBidInput'", LinearLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mTextViewYourBidEntitlement = Utils.findRequiredViewAsType(source, R.id.textViewYourBidEntitlement, "field 'mTextViewYourBidEntitlement'", TextView.class);
    target.mTextViewAuctionCostEntitlement = Utils.findRequiredViewAsType(source, R.id.textViewAuctionCostEntitlement, "field 'mTextViewAuctionCostEntitlement'", TextView.class);
    target.mTextViewBelowIncrement = Utils.findRequiredViewAsType(source, R.id.belowIncrementTextView, "field 'mTextViewBelowIncrement'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mBidHistoryContainer = Utils.findRequiredViewAsType(source, R.id.bid_history_container, "field 'mBidHistoryContainer'", FrameLayout.class);
    target.mBidCostsLayout = Utils.findRequiredViewAsType(source, R.id.bid_costs_layout, "field 'mBidCostsLayout'", LinearLayout.class);
    target.mLinearLayoutAutomaticBid = Utils.findRequiredViewAsType(source, R.id.linearLayoutAutomaticBid, "field 'mLinearLayoutAutomaticBid'", ViewGroup.class);
    target.mTextViewYourAutomatedBid = Utils.findRequiredViewAsType(source, R.id.textViewYourAutomatedBid, "field 'mTextViewYourAutomatedBid'", TextView.class);
    target.mTextViewYourBid = Utils.findRequiredViewAsType(source, R.id.textViewYourBid, "field 'mTextViewYourBid'", TextView.class);
    target.mTextViewTaxes = Utils.findRequiredViewAsType(source, R.id.textViewTaxes, "field 'mTextViewTaxes'", TextView.class);
    target.mTextViewAuctionCost = Utils.findRequiredViewAsType(source, R.id.textViewAuctionCost, "field 'mTextViewAuctionCost'", TextView.class);
    target.mTextViewVehicleTax = Utils.findRequiredViewAsType(source, R.id.textViewVehicleTax, "field 'mTextViewVehicleTax'", TextView.class);
    target.mTextViewAdditionalCostEntitlement = Utils.findRequiredViewAsType(source, R.id.textViewAdditionalCostEntitlement, "field 'mTextViewAdditionalCostEntitlement'", TextView.class);
    target.mTextViewAdditionalCost = Utils.findRequiredViewAsType(source, R.id.textViewAdditionalCost, "field 'mTextViewAdditionalCost'", TextView.class);
    target.mTextViewTotal = Utils.findRequiredViewAsType(source, R.id.textViewTotal, "field 'mTextViewTotal'", TextView.class);
    target.mLayoutTerms = Utils.findRequiredViewAsType(source, R.id.termsLayout, "field 'mLayoutTerms'", LinearLayout.class);
    target.mCheckBoxExtraTerms = Utils.findRequiredViewAsType(source, R.id.extraTermsCheckBox, "field 'mCheckBoxExtraTerms'", CheckBox.class);
    target.mTextViewExtraTerms = Utils.findRequiredViewAsType(source, R.id.extraTermsTextView, "field 'mTextViewExtraTerms'", TextView.class);
    target.mBidTermsTextView = Utils.findRequiredViewAsType(source, R.id.bidTermsTextView, "field 'mBidTermsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bid_now_button, "field 'mButtonBid' and method 'onBidButtonClick'");
    target.mButtonBid = Utils.castView(view, R.id.bid_now_button, "field 'mButtonBid'", AppCompatButton.class);
    view7f0a00ec = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a quick double tap on the bid button yields one onBidButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBidButtonClick();
      }
    });
    // The row has no field on the activity; only its click is bound, so it is kept solely for
    // unbind.
    view = Utils.findRequiredView(source, R.id.relativeLayoutBidAmount, "method 'onBidAmountClick'");
    view7f0a03d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBidAmountClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local before the field is nulled, so the rest of the method can still
    // clear the activity's references.
    BidDetailActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references after teardown; any later use of
    // these fields in the activity sees null.
    target.mToolbar = null;
    target.mTextViewLotTitle = null;
    target.mAutoBidSwitch = null;
    target.mTextViewBidAmountInteger = null;
    target.mEditTextBidAmount = null;
    target.mLayoutBidInput = null;
    target.mProgressBar = null;
    target.mTextViewYourBidEntitlement = null;
    target.mTextViewAuctionCostEntitlement = null;
    target.mTextViewBelowIncrement = null;
    target.mTabLayout = null;
    target.mBidHistoryContainer = null;
    target.mBidCostsLayout = null;
    target.mLinearLayoutAutomaticBid = null;
    target.mTextViewYourAutomatedBid = null;
    target.mTextViewYourBid = null;
    target.mTextViewTaxes = null;
    target.mTextViewAuctionCost = null;
    target.mTextViewVehicleTax = null;
    target.mTextViewAdditionalCostEntitlement = null;
    target.mTextViewAdditionalCost = null;
    target.mTextViewTotal = null;
    target.mLayoutTerms = null;
    target.mCheckBoxExtraTerms = null;
    target.mTextViewExtraTerms = null;
    target.mBidTermsTextView = null;
    target.mButtonBid = null;

    ((CompoundButton) view7f0a00cc).setOnCheckedChangeListener(null);
    view7f0a00cc = null;
    view7f0a00ec.setOnClickListener(null);
    view7f0a00ec = null;
    view7f0a03d3.setOnClickListener(null);
    view7f0a03d3 = null;
  }
}
