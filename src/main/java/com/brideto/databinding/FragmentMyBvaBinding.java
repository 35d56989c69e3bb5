/*
 * Wraps the view tree of the fragment_my_bva layout in an object whose public final fields hold
 * typed references to its named views, so callers reach them without searching the tree
 * themselves. Either inflate overload builds the tree and hands its root to bind, which resolves
 * each required id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. Only bind calls the private constructor, and only after every lookup has succeeded,
 * so each looked-up view in a returned instance is non-null. The root must be a NestedScrollView,
 * and getRoot returns it.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding so code that works with any binding can call getRoot; instances come only
 * from the static inflate and bind factories, because the constructor is private.
 */
public final class FragmentMyBvaBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot; bind fills it by
   * casting the view it was given, so it is that very object.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a view: bind finds the view with id buyer_screening and passes it
   * to LayoutBuyerScreeningBinding.bind, so the views of that included layout are reached through
   * this object's own fields.
   */
  @NonNull
  public final LayoutBuyerScreeningBinding buyerScreening;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView completeProfile;

  @NonNull
  public final ConstraintLayout completeProfileLayout;

  @NonNull
  public final TextView completeProfileText;

  @NonNull
  public final ConstraintLayout customerServiceButton;

  @NonNull
  public final LinearLayout customerServiceContainer;

  @NonNull
  public final ImageView faqImageView;

  @NonNull
  public final ConstraintLayout faqSectionButton;

  @NonNull
  public final TextView faqTextView;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final ConstraintLayout myDetailsButton;

  @NonNull
  public final ImageView myDetailsImageView;

  @NonNull
  public final TextView myDetailsTextView;

  /**
   * Looked up by its own id like every other field, so a variant of the layout without this view
   * would make bind throw.
   */
  @NonNull
  public final TextView myLotsBadge;

  @NonNull
  public final ConstraintLayout myLotsButton;

  @NonNull
  public final ImageView myLotsImageView;

  @NonNull
  public final TextView myLotsTextView;

  @NonNull
  public final ConstraintLayout myOrdersButton;

  @NonNull
  public final ImageView myOrdersImageView;

  @NonNull
  public final TextView myOrdersTextView;

  @NonNull
  public final TextView myPurchasesBadge;

  @NonNull
  public final ConstraintLayout myPurchasesButton;

  @NonNull
  public final ImageView myPurchasesImageView;

  @NonNull
  public final TextView myPurchasesTextView;

  @NonNull
  public final ConstraintLayout pickupCalendarButton;

  @NonNull
  public final ImageView pickupCalendarImageView;

  @NonNull
  public final TextView pickupCalendarTextView;

  @NonNull
  public final ConstraintLayout preferredCurrencyButton;

  @NonNull
  public final ImageView preferredCurrencyImageView;

  @NonNull
  public final TextView preferredCurrencyTextView;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root rather than by an id
   * lookup, so it can never be the cause of the missing-view exception.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout settingsButton;

  @NonNull
  public final ImageView settingsImageView;

  @NonNull
  public final TextView settingsTextView;

  @NonNull
  public final ConstraintLayout termsButton;

  @NonNull
  public final ImageView termsImageView;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView versionTextView;

  @NonNull
  public final TextView welcomeTextView;

  /**
   * Only stores references and performs no lookups or checks, relying on bind to have resolved
   * every argument first. The parameter order matches the single call in bind, so adding a view
   * means adding a field, a parameter here and a lookup there in the same position.
   */
  private FragmentMyBvaBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutBuyerScreeningBinding buyerScreening, @NonNull ImageView chevron,
      @NonNull TextView completeProfile, @NonNull ConstraintLayout completeProfileLayout,
      @NonNull TextView completeProfileText, @NonNull ConstraintLayout customerServiceButton,
      @NonNull LinearLayout customerServiceContainer, @NonNull ImageView faqImageView,
      @NonNull ConstraintLayout faqSectionButton, @NonNull TextView faqTextView,
      @NonNull FrameLayout headerLayout, @NonNull ImageView infoImageView,
      @NonNull TextView infoTextView, @NonNull MaterialButton logoutButton,
      @NonNull ConstraintLayout myDetailsButton, @NonNull ImageView myDetailsImageView,
      @NonNull TextView myDetailsTextView, @NonNull TextView myLotsBadge,
      @NonNull ConstraintLayout myLotsButton, @NonNull ImageView myLotsImageView,
      @NonNull TextView myLotsTextView, @NonNull ConstraintLayout myOrdersButton,
      @NonNull ImageView myOrdersImageView, @NonNull TextView myOrdersTextView,
      @NonNull TextView myPurchasesBadge, @NonNull ConstraintLayout myPurchasesButton,
      @NonNull ImageView myPurchasesImageView, @NonNull TextView myPurchasesTextView,
      @NonNull ConstraintLayout pickupCalendarButton,
      @NonNull ImageView pickupCalendarImageView, @NonNull TextView pickupCalendarTextView,
      @NonNull ConstraintLayout preferredCurrencyButton,
      @NonNull ImageView preferredCurrencyImageView,
      @NonNull TextView preferredCurrencyTextView, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout settingsButton, @NonNull ImageView settingsImageView,
      @NonNull TextView settingsTextView, @NonNull ConstraintLayout termsButton,
      @NonNull ImageView termsImageView, @NonNull TextView termsTextView,
      @NonNull TextView versionTextView, @NonNull TextView welcomeTextView) {
    this.rootView = rootView;
    this.buyerScreening = buyerScreening;
    this.chevron = chevron;
    this.completeProfile = completeProfile;
    this.completeProfileLayout = completeProfileLayout;
    this.completeProfileText = completeProfileText;
    this.customerServiceButton = customerServiceButton;
    this.customerServiceContainer = customerServiceContainer;
    this.faqImageView = faqImageView;
    this.faqSectionButton = faqSectionButton;
    this.faqTextView = faqTextView;
    this.headerLayout = headerLayout;
    this.infoImageView = infoImageView;
    this.infoTextView = infoTextView;
    this.logoutButton = logoutButton;
    this.myDetailsButton = myDetailsButton;
    this.myDetailsImageView = myDetailsImageView;
    this.myDetailsTextView = myDetailsTextView;
    this.myLotsBadge = myLotsBadge;
    this.myLotsButton = myLotsButton;
    this.myLotsImageView = myLotsImageView;
    this.myLotsTextView = myLotsTextView;
    this.myOrdersButton = myOrdersButton;
    this.myOrdersImageView = myOrdersImageView;
    this.myOrdersTextView = myOrdersTextView;
    this.myPurchasesBadge = myPurchasesBadge;
    this.myPurchasesButton = myPurchasesButton;
    this.myPurchasesImageView = myPurchasesImageView;
    this.myPurchasesTextView = myPurchasesTextView;
    this.pickupCalendarButton = pickupCalendarButton;
    this.pickupCalendarImageView = pickupCalendarImageView;
    this.pickupCalendarTextView = pickupCalendarTextView;
    this.preferredCurrencyButton = preferredCurrencyButton;
    this.preferredCurrencyImageView = preferredCurrencyImageView;
    this.preferredCurrencyTextView = preferredCurrencyTextView;
    this.scrollView = scrollView;
    this.settingsButton = settingsButton;
    this.settingsImageView = settingsImageView;
    this.settingsTextView = settingsTextView;
    this.termsButton = termsButton;
    this.termsImageView = termsImageView;
    this.termsTextView = termsTextView;
    this.versionTextView = versionTextView;
    this.welcomeTextView = welcomeTextView;
  }

  /**
   * Returns the NestedScrollView that bind received; under the ViewBinding contract this is the
   * view a fragment hands back as its content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach: the layout's root then gets no layout
   * params from a parent, and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyBvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root.
   */
  @NonNull
  public static FragmentMyBvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot so the call returns the layout's own root rather than
    // parent, which is the view bind needs; a non-null parent still supplies layout params for
    // that root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_bva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the root may already sit
    // inside parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a NestedScrollView whose tree holds every required id with the
   * type its field expects. A missing id ends in the NullPointerException after the labelled
   * block, while a view of the wrong type fails earlier with a ClassCastException at its
   * assignment.
   */
  @NonNull
  public static FragmentMyBvaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block works as a forward jump: break missingId skips the rest of the block,
    // including the return, and lands on the throw after it, so success returns from inside the
    // block and only failure reaches the code below it.
    missingId: {
      id = R.id.buyer_screening;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null instead of throwing when the id is absent, so these null checks
      // are the only place a missing view is detected.
      View buyerScreening = ViewBindings.findChildViewById(rootView, id);
      if (buyerScreening == null) {
        break missingId;
      }
      // Binding the included layout here hands the lookup of its inner views to
      // LayoutBuyerScreeningBinding.bind; at this level, only the container id buyer_screening is
      // checked.
      LayoutBuyerScreeningBinding binding_buyerScreening = LayoutBuyerScreeningBinding.bind(buyerScreening);

      // Lookup order follows the field order, so when several views are missing, the exception
      // reports whichever comes first here. For example, if both chevron and logout_button are
      // absent, the message names chevron.
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.complete_profile;
      TextView completeProfile = ViewBindings.findChildViewById(rootView, id);
      if (completeProfile == null) {
        break missingId;
      }

      id = R.id.complete_profile_layout;
      ConstraintLayout completeProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileLayout == null) {
        break missingId;
      }

      id = R.id.complete_profile_text;
      TextView completeProfileText = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileText == null) {
        break missingId;
      }

      id = R.id.customer_service_button;
      ConstraintLayout customerServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceButton == null) {
        break missingId;
      }

      id = R.id.customer_service_container;
      LinearLayout customerServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceContainer == null) {
        break missingId;
      }

      id = R.id.faq_image_view;
      ImageView faqImageView = ViewBindings.findChildViewById(rootView, id);
      if (faqImageView == null) {
        break missingId;
      }

      id = R.id.faq_section_button;
      ConstraintLayout faqSectionButton = ViewBindings.findChildViewById(rootView, id);
      if (faqSectionButton == null) {
        break missingId;
      }

      id = R.id.faq_text_view;
      TextView faqTextView = ViewBindings.findChildViewById(rootView, id);
      if (faqTextView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.info_text_view;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      // Typed as MaterialButton, so the layout must declare that class or a subclass at this id; a
      // view of any other class fails the cast here.
      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.my_details_button;
      ConstraintLayout myDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (myDetailsButton == null) {
        break missingId;
      }

      id = R.id.my_details_image_view;
      ImageView myDetailsImageView = ViewBindings.findChildViewById(rootView, id);
      if (myDetailsImageView == null) {
        break missingId;
      }

      id = R.id.my_details_text_view;
      TextView myDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myDetailsTextView == null) {
        break missingId;
      }

      id = R.id.my_lots_badge;
      TextView myLotsBadge = ViewBindings.findChildViewById(rootView, id);
      if (myLotsBadge == null) {
        break missingId;
      }

      id = R.id.my_lots_button;
      ConstraintLayout myLotsButton = ViewBindings.findChildViewById(rootView, id);
      if (myLotsButton == null) {
        break missingId;
      }

      id = R.id.my_lots_image_view;
      ImageView myLotsImageView = ViewBindings.findChildViewById(rootView, id);
      if (myLotsImageView == null) {
        break missingId;
      }

      id = R.id.my_lots_text_view;
      TextView myLotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (myLotsTextView == null) {
        break missingId;
      }

      id = R.id.my_orders_button;
      ConstraintLayout myOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersButton == null) {
        break missingId;
      }

      id = R.id.my_orders_image_view;
      ImageView myOrdersImageView = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersImageView == null) {
        break missingId;
      }

      id = R.id.my_orders_text_view;
      TextView myOrdersTextView = ViewBindings.findChildViewById(rootView, id);
      if (myOrdersTextView == null) {
        break missingId;
      }

      // Both badges are required; bind never treats an id as optional, so every id in this list
      // must exist in every variant of fragment_my_bva.
      id = R.id.my_purchases_badge;
      TextView myPurchasesBadge = ViewBindings.findChildViewById(rootView, id);
      if (myPurchasesBadge == null) {
        break missingId;
      }

      id = R.id.my_purchases_button;
      ConstraintLayout myPurchasesButton = ViewBindings.findChildViewById(rootView, id);
      if (myPurchasesButton == null) {
        break missingId;
      }

      id = R.id.my_purchases_image_view;
      ImageView myPurchasesImageView = ViewBindings.findChildViewById(rootView, id);
      if (myPurchasesImageView == null) {
        break missingId;
      }

      id = R.id.my_purchases_text_view;
      TextView myPurchasesTextView = ViewBindings.findChildViewById(rootView, id);
      if (myPurchasesTextView == null) {
        break missingId;
      }

      id = R.id.pickup_calendar_button;
      ConstraintLayout pickupCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupCalendarButton == null) {
        break missingId;
      }

      id = R.id.pickup_calendar_image_view;
      ImageView pickupCalendarImageView = ViewBindings.findChildViewById(rootView, id);
      if (pickupCalendarImageView == null) {
        break missingId;
      }

      id = R.id.pickup_calendar_text_view;
      TextView pickupCalendarTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickupCalendarTextView == null) {
        break missingId;
      }

      id = R.id.preferred_currency_button;
      ConstraintLayout preferredCurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (preferredCurrencyButton == null) {
        break missingId;
      }

      id = R.id.preferred_currency_image_view;
      ImageView preferredCurrencyImageView = ViewBindings.findChildViewById(rootView, id);
      if (preferredCurrencyImageView == null) {
        break missingId;
      }

      id = R.id.preferred_currency_text_view;
      TextView preferredCurrencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (preferredCurrencyTextView == null) {
        break missingId;
      }

      // No lookup and no null check here, because the root itself is the scroll view. Nothing on
      // this step can break to missingId, so a root of the wrong class fails here with a
      // ClassCastException, and only after every earlier lookup has succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.settings_button;
      ConstraintLayout settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.settings_image_view;
      ImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.settings_text_view;
      TextView settingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingsTextView == null) {
        break missingId;
      }

      id = R.id.terms_button;
      ConstraintLayout termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.terms_image_view;
      ImageView termsImageView = ViewBindings.findChildViewById(rootView, id);
      if (termsImageView == null) {
        break missingId;
      }

      id = R.id.terms_text_view;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      id = R.id.version_text_view;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Last required lookup; reaching the constructor call below means every id from
      // buyer_screening through welcome_text_view was found.
      id = R.id.welcome_text_view;
      TextView welcomeTextView = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTextView == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and scrollView end up as one
      // object.
      return new FragmentMyBvaBinding((NestedScrollView) rootView, binding_buyerScreening, chevron,
          completeProfile, completeProfileLayout, completeProfileText, customerServiceButton,
          customerServiceContainer, faqImageView, faqSectionButton, faqTextView, headerLayout,
          infoImageView, infoTextView, logoutButton, myDetailsButton, myDetailsImageView,
          myDetailsTextView, myLotsBadge, myLotsButton, myLotsImageView, myLotsTextView,
          myOrdersButton, myOrdersImageView, myOrdersTextView, myPurchasesBadge, myPurchasesButton,
          myPurchasesImageView, myPurchasesTextView, pickupCalendarButton, pickupCalendarImageView,
          pickupCalendarTextView, preferredCurrencyButton, preferredCurrencyImageView,
          preferredCurrencyTextView, scrollView, settingsButton, settingsImageView,
          settingsTextView, termsButton, termsImageView, termsTextView, versionTextView,
          welcomeTextView);
    }
    // id still holds the id of the failed lookup, because each step assigns id before searching.
    // getResourceName gives the qualified form, e.g. "com.brideto:id/chevron" when the chevron
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, in keeping with the @NonNull return; concat appends the
    // resolved name to the fixed prefix. Neither inflate overload catches this exception, so it
    // passes unchanged through them to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
