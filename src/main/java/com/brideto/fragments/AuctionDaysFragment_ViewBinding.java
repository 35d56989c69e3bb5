/*
 * Attaches the fragment's three view fields to views in an inflated layout, and clears them again
 * later. The constructor looks up each view by id and expected type. unbind nulls the fields and
 * may be called once per instance.
 */
package com.brideto.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;
import com.google.android.material.tabs.TabLayout;

public class AuctionDaysFragment_ViewBinding implements Unbinder {
  private AuctionDaysFragment target;

  @UiThread
  public AuctionDaysFragment_ViewBinding(AuctionDaysFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, quoting the
    // field name in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewingPickupRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'viewingPickupRecyclerView'", RecyclerView.class);
    target.emptyAuctionDaysTextView = Utils.findRequiredViewAsType(source, R.id.emptyAuctionDaysTextView, "field 'emptyAuctionDaysTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuctionDaysFragment target = this.target;
    // The cleared target marks a finished unbind, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewingPickupRecyclerView = null;
    target.emptyAuctionDaysTextView = null;
  }
}
