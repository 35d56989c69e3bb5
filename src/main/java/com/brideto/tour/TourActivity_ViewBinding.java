/*
 * Wires a TourActivity's view pager and next button into its fields, and routes taps on the next
 * and skip buttons to onNextClick and onSkipClick through debounced click listeners. Each lookup
 * throws when a view is missing or has the wrong type, so the activity's layout must already be
 * set when the constructor runs. unbind reverses every step and may be called only once.
 */
package com.brideto.tour;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brideto.R;

public class TourActivity_ViewBinding implements Unbinder {
  private TourActivity target;

  private View view7f0a0363;

  private View view7f0a0435;

  @UiThread
  public TourActivity_ViewBinding(TourActivity target) {
    // With no explicit root, every lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TourActivity_ViewBinding(final TourActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = Utils.castView(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'onNextClick'");
    target.nextButton = Utils.castView(view, R.id.next_button, "field 'nextButton'", Button.class);
    // The view is kept so unbind can later detach the listener set on the next line; the
    // nextButton field and this listener share the same view.
    view7f0a0363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.skip_button, "method 'onSkipClick'");
    view7f0a0435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TourActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.nextButton = null;

    view7f0a0363.setOnClickListener(null);
    view7f0a0363 = null;
    view7f0a0435.setOnClickListener(null);
    view7f0a0435 = null;
  }
}
