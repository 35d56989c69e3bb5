/*
 * Declares the data-bound view for one gallery image: a RelativeLayout container, a PhotoView and
 * a progress bar, plus three bindable variables (media, zoomable flag and click listener). The
 * setters are abstract; LayoutGalleryImageBindingImpl implements them by storing the value and
 * scheduling a rebind, and the getters here just read the protected fields. Every static inflate
 * and bind overload ends in ViewDataBinding for R.layout.layout_gallery_image. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.brideto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brideto.R;
import com.brideto.lotdetail.adapter.GalleryFragmentPagerAdapter;
import com.brideto.lotdetail.model.LotMedia;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class LayoutGalleryImageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The variable fields are protected so the subclass can write them in its setters and read them
   * when it binds views and handles clicks.
   */
  @Bindable
  protected LotMedia mMedia;

  @Bindable
  protected boolean mZoomable;

  @Bindable
  protected GalleryFragmentPagerAdapter.Listener mListener;

  protected LayoutGalleryImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contentView, PhotoView imageView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  public abstract void setMedia(@Nullable LotMedia media);

  @Nullable
  public LotMedia getMedia() {
    return mMedia;
  }

  public abstract void setZoomable(boolean zoomable);

  public boolean getZoomable() {
    return mZoomable;
  }

  public abstract void setListener(@Nullable GalleryFragmentPagerAdapter.Listener listener);

  @Nullable
  public GalleryFragmentPagerAdapter.Listener getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, and the root is added to it only when attachToParent
    // is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for that layout id, cast
    // to this type.
    return ViewDataBinding.<LayoutGalleryImageBinding>inflateInternal(inflater, R.layout.layout_gallery_image, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<LayoutGalleryImageBinding>inflateInternal(inflater, R.layout.layout_gallery_image, null, false, component);
  }

  @NonNull
  public static LayoutGalleryImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGalleryImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a layout_gallery_image tree, because bind
    // creates the binding class registered for that layout id.
    return (LayoutGalleryImageBinding)bind(component, view, R.layout.layout_gallery_image);
  }
}
