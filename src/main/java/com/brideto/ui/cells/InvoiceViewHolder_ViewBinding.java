/*
 * Fills InvoiceViewHolder's annotated view fields with views found in the row layout, and clears
 * them again on unbind. ButterKnife's bind call creates this object. Every lookup is required, so
 * a layout that lacks one of the five ids, or holds a view of another type there, fails at bind
 * time.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;

public class InvoiceViewHolder_ViewBinding implements Unbinder {
    private InvoiceViewHolder target;

    public InvoiceViewHolder_ViewBinding(InvoiceViewHolder target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.lotImageView, "field 'imageView'", ImageView.class);
        target.statusTextView = Utils.findRequiredViewAsType(source, R.id.statusTextView, "field 'statusTextView'", TextView.class);
        target.dateTextView = Utils.findRequiredViewAsType(source, R.id.dateTextView, "field 'dateTextView'", TextView.class);
        target.integerTextView = Utils.findRequiredViewAsType(source, R.id.amountIntegerTextView, "field 'integerTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        InvoiceViewHolder target = this.target;
        // A second unbind throws instead of doing nothing. The target is nulled first so this
        // binding no longer holds the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.imageView = null;
        target.statusTextView = null;
        target.dateTextView = null;
        target.integerTextView = null;
    }
}
