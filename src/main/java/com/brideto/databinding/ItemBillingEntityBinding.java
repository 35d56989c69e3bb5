/*
 * Binds the item_billing_entity layout, whose MaterialCardView root holds two TextViews,
 * entityName and itemCount. inflate creates the tree and passes it to bind, which finds both text
 * views by id and throws NullPointerException naming the first one that is missing.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBillingEntityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView entityName;

  @NonNull
  public final TextView itemCount;

  private ItemBillingEntityBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView entityName, @NonNull TextView itemCount) {
    this.rootView = rootView;
    this.entityName = entityName;
    this.itemCount = itemCount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It is attached afterward through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_billing_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingEntityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the exception message can name whichever view was not found.
    missingId: {
      id = R.id.entityName;
      TextView entityName = ViewBindings.findChildViewById(rootView, id);
      if (entityName == null) {
        break missingId;
      }

      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a MaterialCardView.
      return new ItemBillingEntityBinding((MaterialCardView) rootView, entityName, itemCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
