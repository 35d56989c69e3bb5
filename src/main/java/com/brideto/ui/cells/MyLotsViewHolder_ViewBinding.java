/*
 * Binds MyLotsViewHolder's two extra views after the parent binding has bound the shared ones, and
 * connects the review button's click to onReviewButtonClick. Both lookups are required, so the
 * layout must contain allocation_text_view and review_button, or binding fails.
 */
package com.brideto.ui.cells;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;

public class MyLotsViewHolder_ViewBinding extends LotsViewHolder_ViewBinding {
    private MyLotsViewHolder target;

    private View view7f0a03e1;

    public MyLotsViewHolder_ViewBinding(MyLotsViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.allocationTextView = Utils.findRequiredViewAsType(source, R.id.allocation_text_view, "field 'allocationTextView'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.review_button, "field 'reviewButton' and method 'onReviewButtonClick'");
        target.reviewButton = Utils.castView(view, R.id.review_button, "field 'reviewButton'", TextView.class);
        view7f0a03e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onReviewButtonClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyLotsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears its own fields and listener first, then lets the parent clear the shared ones. A
        // second unbind throws at the null-target check above.
        target.allocationTextView = null;
        target.reviewButton = null;

        view7f0a03e1.setOnClickListener(null);
        view7f0a03e1 = null;

        super.unbind();
    }
}
