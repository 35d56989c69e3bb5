/*
 * Wraps the item_category_vertical layout, whose CardView root holds one required title text view;
 * inflate creates the views and hands the root to bind, which looks the child up and builds the
 * holder.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brideto.R;

public final class ItemCategoryVerticalBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView titleTextView;

    private ItemCategoryVerticalBinding(@NonNull CardView rootView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryVerticalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that layout params come from parent, then adds the view
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_category_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryVerticalBinding bind(@NonNull View rootView) {
        TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.title_text_view);
        // A layout lacking title_text_view fails here, with its resource name in the message.
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.title_text_view));
        }
        // The cast requires the root of the layout to be a CardView.
        return new ItemCategoryVerticalBinding((CardView) rootView, titleTextView);
    }
}
