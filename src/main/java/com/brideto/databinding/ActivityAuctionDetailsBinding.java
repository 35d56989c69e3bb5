/*
 * Holds typed references to the views of the auction details layout, so callers reach them without
 * repeated id lookups. inflate builds the view tree from R.layout.activity_auction_details and
 * hands it to bind. bind finds each required view by id, wraps the two included sub-layouts in
 * their own binding classes, and passes everything to the private constructor. A caller either
 * inflates through this class or gives bind a root that is already inflated. In both cases a
 * missing view ends in a NullPointerException naming its id, and no field changes after
 * construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every public field is set once in the constructor and points into the same view tree that
 * getRoot returns, so all of them come from one inflation.
 */
public final class ActivityAuctionDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout attentionPleaseContainer;

  @NonNull
  public final TextView attentionPleaseText;

  @NonNull
  public final TextView closeDateTextView;

  @NonNull
  public final LinearLayout closingDateBackground;

  @NonNull
  public final TextView countdownTextView;

  @NonNull
  public final TextView endDateTextView;

  /**
   * This is a binding of the included overlay layout, not a plain view; the overlay's own children
   * are reached through this object's fields.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding loadingLayout;

  @NonNull
  public final LoadingAndErrorLayout loadingView;

  /**
   * This is not a separate view: bind assigns the root itself here, so mainContent and getRoot()
   * are the same object.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TextView overviewTextView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView startDateTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView textViewDateEndTitle;

  @NonNull
  public final TextView textViewDateStartTitle;

  @NonNull
  public final TextView titleTextView;

  /**
   * This is the binding of the included toolbar layout, built by ToolbarBinding.bind on the view
   * found under R.id.toolbarBinding.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ActivityAuctionDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout attentionPleaseContainer,
      @NonNull TextView attentionPleaseText, @NonNull TextView closeDateTextView,
      @NonNull LinearLayout closingDateBackground, @NonNull TextView countdownTextView,
      @NonNull TextView endDateTextView, @NonNull LayoutLoadingOverlayBinding loadingLayout,
      @NonNull LoadingAndErrorLayout loadingView, @NonNull CoordinatorLayout mainContent,
      @NonNull TextView overviewTextView, @NonNull NestedScrollView scrollView,
      @NonNull TextView startDateTextView, @NonNull TextView subtitleTextView,
      @NonNull TextView textViewDateEndTitle, @NonNull TextView textViewDateStartTitle,
      @NonNull TextView titleTextView, @NonNull ToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.attentionPleaseContainer = attentionPleaseContainer;
    this.attentionPleaseText = attentionPleaseText;
    this.closeDateTextView = closeDateTextView;
    this.closingDateBackground = closingDateBackground;
    this.countdownTextView = countdownTextView;
    this.endDateTextView = endDateTextView;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.mainContent = mainContent;
    this.overviewTextView = overviewTextView;
    this.scrollView = scrollView;
    this.startDateTextView = startDateTextView;
    this.subtitleTextView = subtitleTextView;
    this.textViewDateEndTitle = textViewDateEndTitle;
    this.textViewDateStartTitle = textViewDateStartTitle;
    this.titleTextView = titleTextView;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout, narrowing ViewBinding's View return type so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAuctionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done by hand below, because attaching here would make inflate return
    // the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_auction_details, parent, false);
    // If attachToParent is true, parent must be non-null, because parent.addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound the same way whether or not it was attached.
    return bind(root);
  }

  /**
   * rootView must already be inflated from the matching layout. Lookups run in field-name order
   * and stop at the first miss: if both appbar and scrollView are absent, the exception names
   * appbar.
   */
  @NonNull
  public static ActivityAuctionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById is generic, so its result is cast to the declared type here. A view of
      // another class under this id fails with ClassCastException, not null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.close_date_text_view;
      TextView closeDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (closeDateTextView == null) {
        break missingId;
      }

      id = R.id.closing_date_background;
      LinearLayout closingDateBackground = ViewBindings.findChildViewById(rootView, id);
      if (closingDateBackground == null) {
        break missingId;
      }

      id = R.id.countdown_text_view;
      TextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      id = R.id.end_date_text_view;
      TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // The included layout is first found as a plain View, and the nested bind below checks the
      // views inside it.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // This can throw its own NullPointerException for a view missing inside the overlay, before
      // the remaining ids here are checked.
      LayoutLoadingOverlayBinding binding_loadingLayout = LayoutLoadingOverlayBinding.bind(loadingLayout);

      id = R.id.loadingView;
      LoadingAndErrorLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // There is no lookup here and id is left unchanged: the root is reused for this field. The
      // cast throws ClassCastException if rootView is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.overview_text_view;
      TextView overviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (overviewTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.start_date_text_view;
      TextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.textViewDateEndTitle;
      TextView textViewDateEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateEndTitle == null) {
        break missingId;
      }

      id = R.id.textViewDateStartTitle;
      TextView textViewDateStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateStartTitle == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarBinding;
      View toolbarBinding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBinding == null) {
        break missingId;
      }
      // As with the overlay, a view missing inside the toolbar layout makes this nested bind
      // throw.
      ToolbarBinding binding_toolbarBinding = ToolbarBinding.bind(toolbarBinding);

      // This is reached only when every lookup succeeded. rootView is cast again for the private
      // root field, so it is the same object as mainContent.
      return new ActivityAuctionDetailsBinding((CoordinatorLayout) rootView, appbar,
          attentionPleaseContainer, attentionPleaseText, closeDateTextView, closingDateBackground,
          countdownTextView, endDateTextView, binding_loadingLayout, loadingView, mainContent,
          overviewTextView, scrollView, startDateTextView, subtitleTextView, textViewDateEndTitle,
          textViewDateStartTitle, titleTextView, binding_toolbarBinding);
    }
    // id still holds the failed lookup. getResourceName gives "package:type/entry", for example
    // "com.brideto:id/appbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported by an exception rather than a null return, so a binding from bind never
    // has an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
