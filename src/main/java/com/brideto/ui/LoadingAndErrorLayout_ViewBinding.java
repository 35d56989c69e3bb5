/*
 * Binds the message text view and progress bar found inside a LoadingAndErrorLayout to its fields,
 * and unbind nulls them again. Each lookup throws if either view is missing or has another type.
 */
package com.brideto.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brideto.R;

public class LoadingAndErrorLayout_ViewBinding implements Unbinder {
  private LoadingAndErrorLayout target;

  @UiThread
  public LoadingAndErrorLayout_ViewBinding(LoadingAndErrorLayout target) {
    // The layout acts as its own search root, so its child views must already be inflated when
    // this constructor runs.
    this(target, target);
  }

  @UiThread
  public LoadingAndErrorLayout_ViewBinding(LoadingAndErrorLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textViewMessage, "field 'textViewMessage'");
    target.textViewMessage = Utils.castView(view, R.id.textViewMessage, "field 'textViewMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = Utils.castView(view, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingAndErrorLayout target = this.target;
    // A repeated unbind throws here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMessage = null;
    target.progressBar = null;
  }
}
