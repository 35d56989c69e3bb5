/*
 * Looks up the progress bar, bottom-sheet layout and list of NearbyAuctionsFragment by id in the
 * inflated view and assigns them to its fields; unbind clears them again.
 */
package com.brideto.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;

public class NearbyAuctionsFragment_ViewBinding implements Unbinder {
  private NearbyAuctionsFragment target;

  @UiThread
  public NearbyAuctionsFragment_ViewBinding(NearbyAuctionsFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.mapLoadingProgressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.layout_map_bottom_sheet, "field 'layoutBottomSheet'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyAuctionsFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.layoutBottomSheet = null;
    target.recyclerView = null;
  }
}
