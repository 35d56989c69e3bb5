/*
 * Declares the data-bound view for a gallery tour entry: a RelativeLayout container with an image
 * and a tour label, plus two bindable variables, media and click listener. The setters are
 * abstract and are implemented in LayoutGalleryTourBindingImpl, which stores each value and
 * schedules a rebind; the getters here only read the protected fields. All static inflate and bind
 * overloads go through ViewDataBinding for R.layout.layout_gallery_tour. The overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.lotdetail.adapter.GalleryFragmentPagerAdapter;
import com.brideto.lotdetail.model.LotMedia;

public abstract class LayoutGalleryTourBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tourText;

  /**
   * The variable fields are protected so the subclass can write them in its setters and read them
   * during binding and click handling.
   */
  @Bindable
  protected LotMedia mMedia;

  @Bindable
  protected GalleryFragmentPagerAdapter.Listener mListener;

  protected LayoutGalleryTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentView, ImageView imageView, TextView tourText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.imageView = imageView;
    this.tourText = tourText;
  }

  public abstract void setMedia(@Nullable LotMedia media);

  @Nullable
  public LotMedia getMedia() {
    return mMedia;
  }

  public abstract void setListener(@Nullable GalleryFragmentPagerAdapter.Listener listener);

  @Nullable
  public GalleryFragmentPagerAdapter.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutGalleryTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params, and the root is added to it only when attachToParent is
    // true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGalleryTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the tour layout and returns the binding object created for that
    // layout id.
    return ViewDataBinding.<LayoutGalleryTourBinding>inflateInternal(inflater, R.layout.layout_gallery_tour, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutGalleryTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGalleryTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the returned root is detached, so the caller must place it in a hierarchy.
    return ViewDataBinding.<LayoutGalleryTourBinding>inflateInternal(inflater, R.layout.layout_gallery_tour, null, false, component);
  }

  @NonNull
  public static LayoutGalleryTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGalleryTourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a layout_gallery_tour tree, because bind builds the
    // binding registered for that layout id.
    return (LayoutGalleryTourBinding)bind(component, view, R.layout.layout_gallery_tour);
  }
}
