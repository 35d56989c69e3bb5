/*
 * Wraps the fragment_payment_order layout, exposing its toolbar, app bar, order details rows, item
 * list, checkout button and overlays as typed, non-null fields. inflate creates the tree and calls
 * bind, and bind can also take a tree inflated elsewhere. bind looks up each child by id, wraps
 * the two included layouts in their own binding objects, and passes everything positionally to the
 * private constructor. If any lookup returns null, no binding is built and a NullPointerException
 * naming that id is thrown instead.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class FragmentPaymentOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView addressFormatted;

  @NonNull
  public final TextView addressHeader;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final LinearLayout creationLayout;

  @NonNull
  public final TextView creationTextView;

  @NonNull
  public final LoadingAndErrorLayout errorLayout;

  @NonNull
  public final LinearLayout infoLayout;

  /**
   * Holds the include's binding object rather than a view, so callers reach the overlay's children
   * through that object.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding loadingInclude;

  @NonNull
  public final TextView lotsHeader;

  @NonNull
  public final TextView orderNumberTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Also an include, held as its own binding, like loadingInclude.
   */
  @NonNull
  public final LayoutSectionSeparatorBinding separator;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout statusView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final TextView typeTextView;

  /**
   * Parameters follow the field order and bind passes them positionally. Adding or removing a view
   * means changing the field list, this signature and the call in bind together. Many parameters
   * share the TextView or LinearLayout type, so a swapped pair would still compile but wire the
   * wrong views.
   */
  private FragmentPaymentOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView addressFormatted, @NonNull TextView addressHeader,
      @NonNull LinearLayout amountLayout, @NonNull TextView amountTextView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton checkoutButton,
      @NonNull ConstraintLayout contentView, @NonNull LinearLayout creationLayout,
      @NonNull TextView creationTextView, @NonNull LoadingAndErrorLayout errorLayout,
      @NonNull LinearLayout infoLayout, @NonNull LayoutLoadingOverlayBinding loadingInclude,
      @NonNull TextView lotsHeader, @NonNull TextView orderNumberTextView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutSectionSeparatorBinding separator,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusTextView,
      @NonNull LinearLayout statusView, @NonNull TextView titleTextView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout typeLayout, @NonNull TextView typeTextView) {
    this.rootView = rootView;
    this.addressFormatted = addressFormatted;
    this.addressHeader = addressHeader;
    this.amountLayout = amountLayout;
    this.amountTextView = amountTextView;
    this.appBar = appBar;
    this.checkoutButton = checkoutButton;
    this.contentView = contentView;
    this.creationLayout = creationLayout;
    this.creationTextView = creationTextView;
    this.errorLayout = errorLayout;
    this.infoLayout = infoLayout;
    this.loadingInclude = loadingInclude;
    this.lotsHeader = lotsHeader;
    this.orderNumberTextView = orderNumberTextView;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.statusLayout = statusLayout;
    this.statusTextView = statusTextView;
    this.statusView = statusView;
    this.titleTextView = titleTextView;
    this.toolbar = toolbar;
    this.typeLayout = typeLayout;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left false and done by hand
    // below so the root is never added twice.
    View root = inflater.inflate(R.layout.fragment_payment_order, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a layout missing a child throws with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentOrderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception below.
    int id;
    // Every lookup sits inside this labeled block so any null can leave with a single break. The
    // break skips the return and falls through to the throw after the block.
    missingId: {
      id = R.id.address_formatted;
      TextView addressFormatted = ViewBindings.findChildViewById(rootView, id);
      if (addressFormatted == null) {
        break missingId;
      }

      id = R.id.address_header;
      TextView addressHeader = ViewBindings.findChildViewById(rootView, id);
      if (addressHeader == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.amount_text_view;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      MaterialButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      // This ConstraintLayout is found by id under the root rather than being the root, so it is a
      // distinct view from getRoot.
      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.creation_layout;
      LinearLayout creationLayout = ViewBindings.findChildViewById(rootView, id);
      if (creationLayout == null) {
        break missingId;
      }

      id = R.id.creation_text_view;
      TextView creationTextView = ViewBindings.findChildViewById(rootView, id);
      if (creationTextView == null) {
        break missingId;
      }

      // The id is camel-case here while the neighbouring ids are snake_case; the lookup uses the
      // id exactly as declared in the layout.
      id = R.id.errorLayout;
      LoadingAndErrorLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The include is found as a plain View first and only then wrapped, since its binding class
      // needs the include's root to search inside.
      id = R.id.loading_include;
      View loadingInclude = ViewBindings.findChildViewById(rootView, id);
      if (loadingInclude == null) {
        break missingId;
      }
      // That bind can throw for a child missing inside the overlay layout, even though the include
      // itself was found.
      LayoutLoadingOverlayBinding binding_loadingInclude = LayoutLoadingOverlayBinding.bind(loadingInclude);

      id = R.id.lots_header;
      TextView lotsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lotsHeader == null) {
        break missingId;
      }

      id = R.id.order_number_text_view;
      TextView orderNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTextView == null) {
        break missingId;
      }

      // The snake_case id recycler_view maps to the field recyclerView; renaming the id in the
      // layout changes which R.id constant this line needs.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Wrapped the same way as loadingInclude, so a missing view inside the separator layout
      // fails here rather than at the separator's own lookup.
      LayoutSectionSeparatorBinding binding_separator = LayoutSectionSeparatorBinding.bind(separator);

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.status_view;
      LinearLayout statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_layout;
      LinearLayout typeLayout = ViewBindings.findChildViewById(rootView, id);
      if (typeLayout == null) {
        break missingId;
      }

      id = R.id.type_text_view;
      TextView typeTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeTextView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new FragmentPaymentOrderBinding((CoordinatorLayout) rootView, addressFormatted,
          addressHeader, amountLayout, amountTextView, appBar, checkoutButton, contentView,
          creationLayout, creationTextView, errorLayout, infoLayout, binding_loadingInclude,
          lotsHeader, orderNumberTextView, recyclerView, binding_separator, statusLayout,
          statusTextView, statusView, titleTextView, toolbar, typeLayout, typeTextView);
    }
    // id still holds the failing lookup. For example, if all views through creation_text_view are
    // found but errorLayout is not, the message names errorLayout and the lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
