/*
 * Collects eight text views from a LinearLayout-rooted layout into typed fields. The inflate
 * overloads create the tree and pass it to bind. bind checks each text view in the order of the
 * fields and throws on the first miss, so a returned instance never holds a null view. The fields
 * are public and final, and callers set the text on them directly.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

/**
 * Holds the views of fragment_lot_description that the code uses.
 */
public final class FragmentLotDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewLotAllocation;

  @NonNull
  public final TextView textViewLotAllocationContent;

  @NonNull
  public final TextView textViewLotAttributes;

  @NonNull
  public final TextView textViewLotDescriptionContent;

  @NonNull
  public final TextView textViewMetadataAdditional;

  @NonNull
  public final TextView textViewMetadataIconified;

  @NonNull
  public final TextView textViewRemarks;

  @NonNull
  public final TextView textViewSeller;

  /**
   * The constructor is private, so instances exist only after bind has found all eight views.
   * Adding a view to this holder means adding a field, a constructor parameter and a lookup in
   * bind.
   */
  private FragmentLotDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewLotAllocation, @NonNull TextView textViewLotAllocationContent,
      @NonNull TextView textViewLotAttributes, @NonNull TextView textViewLotDescriptionContent,
      @NonNull TextView textViewMetadataAdditional, @NonNull TextView textViewMetadataIconified,
      @NonNull TextView textViewRemarks, @NonNull TextView textViewSeller) {
    this.rootView = rootView;
    this.textViewLotAllocation = textViewLotAllocation;
    this.textViewLotAllocationContent = textViewLotAllocationContent;
    this.textViewLotAttributes = textViewLotAttributes;
    this.textViewLotDescriptionContent = textViewLotDescriptionContent;
    this.textViewMetadataAdditional = textViewMetadataAdditional;
    this.textViewMetadataIconified = textViewMetadataIconified;
    this.textViewRemarks = textViewRemarks;
    this.textViewSeller = textViewSeller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLotDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLotDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent supplies layout params without adding the view. The addView
    // below attaches the view only when the caller asks.
    View root = inflater.inflate(R.layout.fragment_lot_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLotDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in field order, from text_view_lot_allocation to text_view_seller, and
    // each assigns id before searching. For example, if text_view_remarks and text_view_seller
    // were both missing, the block would break at text_view_remarks, and only that name would
    // appear in the error.
    missingId: {
      id = R.id.text_view_lot_allocation;
      TextView textViewLotAllocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotAllocation == null) {
        break missingId;
      }

      id = R.id.text_view_lot_allocation_content;
      TextView textViewLotAllocationContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotAllocationContent == null) {
        break missingId;
      }

      id = R.id.text_view_lot_attributes;
      TextView textViewLotAttributes = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotAttributes == null) {
        break missingId;
      }

      id = R.id.text_view_lot_description_content;
      TextView textViewLotDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewLotDescriptionContent == null) {
        break missingId;
      }

      id = R.id.text_view_metadata_additional;
      TextView textViewMetadataAdditional = ViewBindings.findChildViewById(rootView, id);
      if (textViewMetadataAdditional == null) {
        break missingId;
      }

      id = R.id.text_view_metadata_iconified;
      TextView textViewMetadataIconified = ViewBindings.findChildViewById(rootView, id);
      if (textViewMetadataIconified == null) {
        break missingId;
      }

      id = R.id.text_view_remarks;
      TextView textViewRemarks = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemarks == null) {
        break missingId;
      }

      id = R.id.text_view_seller;
      TextView textViewSeller = ViewBindings.findChildViewById(rootView, id);
      if (textViewSeller == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new FragmentLotDescriptionBinding((LinearLayout) rootView, textViewLotAllocation,
          textViewLotAllocationContent, textViewLotAttributes, textViewLotDescriptionContent,
          textViewMetadataAdditional, textViewMetadataIconified, textViewRemarks, textViewSeller);
    }
    // This point is reached only through a break, so id names the first absent text view.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
