/*
 * Inflates the search-subscriptions home layout and binds eight required child views beneath a
 * LinearLayout root. The inflate overloads differ only in whether a parent supplies layout params
 * and receives the root; both end in bind. bind searches for each id in turn and returns a binding
 * with every field set when all are found. Otherwise it throws NullPointerException naming the
 * first id it could not find.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentHomeSearchSubscriptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final TextView emptyTitleTextView;

  @NonNull
  public final CardView emptyView;

  @NonNull
  public final TextView linkTextView;

  @NonNull
  public final ImageButton quickAddButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private: the only caller is bind, after each argument has passed its null check.
   */
  private FragmentHomeSearchSubscriptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addButton, @NonNull TextView emptyTitleTextView,
      @NonNull CardView emptyView, @NonNull TextView linkTextView,
      @NonNull ImageButton quickAddButton, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton searchButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.emptyTitleTextView = emptyTitleTextView;
    this.emptyView = emptyView;
    this.linkTextView = linkTextView;
    this.quickAddButton = quickAddButton;
    this.recyclerView = recyclerView;
    this.searchButton = searchButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeSearchSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeSearchSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return this layout's root instead of
    // parent, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home_search_subscriptions, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so a null parent is fine unless attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeSearchSubscriptionsBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // add_button and quick_add_button are required separately; when both are absent, add_button
      // is the one reported because it is checked first.
      id = R.id.add_button;
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.empty_title_text_view;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      CardView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.link_text_view;
      TextView linkTextView = ViewBindings.findChildViewById(rootView, id);
      if (linkTextView == null) {
        break missingId;
      }

      id = R.id.quick_add_button;
      ImageButton quickAddButton = ViewBindings.findChildViewById(rootView, id);
      if (quickAddButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_button;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout, raised only once all eight views
      // were found.
      return new FragmentHomeSearchSubscriptionsBinding((LinearLayout) rootView, addButton,
          emptyTitleTextView, emptyView, linkTextView, quickAddButton, recyclerView, searchButton,
          titleTextView);
    }
    // Reached only via break, with id still set to the failed lookup; getResourceName returns the
    // full package:type/name string appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
