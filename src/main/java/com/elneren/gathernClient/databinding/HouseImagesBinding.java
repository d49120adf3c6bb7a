/*
 * Data-binding class for the house_images layout, exposing its pager, recycler view, text and
 * image views as typed fields, plus a bindable UnitImages.MyHandler variable. Every static inflate
 * and bind overload routes to ViewDataBinding with R.layout.house_images, using DataBindingUtil's
 * default component when none is given. The handler lives in mMyHandler and is read through
 * getMyHandler; setMyHandler is left abstract for an implementing class.
 */
package com.elneren.gathernClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elneren.gathernClient.R;
import com.elneren.gathernClient.huawei.ui.activities.UnitImages;
import com.elneren.gathernClient.huawei.ui.customViews.MyImageView;
import com.elneren.gathernClient.huawei.ui.customViews.MyTextView;
import com.elneren.gathernClient.huawei.ui.customViews.MyViewPager;

public abstract class HouseImagesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutPager;

  @NonNull
  public final MyImageView imageBack;

  @NonNull
  public final AppCompatImageView imageFinish;

  @NonNull
  public final RecyclerView imageRecyclerView;

  @NonNull
  public final MyTextView numOfImages;

  @NonNull
  public final MyViewPager viewPager;

  @Bindable
  protected UnitImages.MyHandler mMyHandler;

  /**
   * Passes the root and local field count to ViewDataBinding, then keeps the already-found child
   * views in final fields.
   */
  protected HouseImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutPager, MyImageView imageBack, AppCompatImageView imageFinish,
      RecyclerView imageRecyclerView, MyTextView numOfImages, MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutPager = frameLayoutPager;
    this.imageBack = imageBack;
    this.imageFinish = imageFinish;
    this.imageRecyclerView = imageRecyclerView;
    this.numOfImages = numOfImages;
    this.viewPager = viewPager;
  }

  /**
   * Declared abstract here, so the implementing class decides how the value reaches mMyHandler and
   * the layout.
   */
  public abstract void setMyHandler(@Nullable UnitImages.MyHandler myHandler);

  /**
   * Returns the field as is, which is null before any handler has been set.
   */
  @Nullable
  public UnitImages.MyHandler getMyHandler() {
    return mMyHandler;
  }

  @NonNull
  public static HouseImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HouseImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads taking an explicit component are deprecated. The other overloads supply
   * DataBindingUtil.getDefaultComponent() and end up in these same calls.
   */
  @Deprecated
  @NonNull
  public static HouseImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.house_images, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HouseImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.house_images, root, attachToRoot, component);
  }

  public static HouseImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HouseImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this class's layout id, then narrows the
    // result with a cast.
    return (HouseImagesBinding)bind(component, view, R.layout.house_images);
  }
}
