/*
 * Wires three views of SearchSubscriptionsActivity by ID into its fields and clears them again on
 * unbind. The one-argument constructor looks the views up under the window's decor view.
 */
package com.brideto.search;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;
import com.brideto.ui.LoadingAndErrorLayout;

public class SearchSubscriptionsActivity_ViewBinding implements Unbinder {
    private SearchSubscriptionsActivity target;

    public SearchSubscriptionsActivity_ViewBinding(SearchSubscriptionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchSubscriptionsActivity_ViewBinding(SearchSubscriptionsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view is missing or of another type, naming the field
        // in its message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.loadingAndErrorLayout = Utils.findRequiredViewAsType(source, R.id.loadingAndErrorLayout, "field 'loadingAndErrorLayout'", LoadingAndErrorLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchSubscriptionsActivity target = this.target;
        // A second unbind fails because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.loadingAndErrorLayout = null;
        target.recyclerView = null;
    }
}
