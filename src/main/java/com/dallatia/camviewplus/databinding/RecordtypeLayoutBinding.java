/*
 * Declares the three views of recordtype_layout that a binding reaches: an ImageView, a
 * RecyclerView and a RelativeLayout. It also declares a bindable RemotePlayBackViewModel named
 * playbackmodel. Static factories either inflate that layout or attach to a view already inflated
 * from it. A subclass supplies setPlaybackmodel and decides how the model is observed.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

public abstract class RecordtypeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGoback;

  @NonNull
  public final RecyclerView recordtypeList;

  @NonNull
  public final RelativeLayout rlChannelStatus;

  /**
   * Read by the subclass when a click happens and assigned in setPlaybackmodel; getPlaybackmodel
   * returns it as is, possibly null.
   */
  @Bindable
  protected RemotePlayBackViewModel mPlaybackmodel;

  /**
   * Each view reference is fixed for the life of the binding. _localFieldCount sets how many
   * observables the subclass can watch.
   */
  protected RecordtypeLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView btnGoback, RecyclerView recordtypeList, RelativeLayout rlChannelStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoback = btnGoback;
    this.recordtypeList = recordtypeList;
    this.rlChannelStatus = rlChannelStatus;
  }

  public abstract void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel);

  @Nullable
  public RemotePlayBackViewModel getPlaybackmodel() {
    return mPlaybackmodel;
  }

  @NonNull
  public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed and nothing is attached, so the caller must add the root view to a
    // hierarchy.
    return DataBindingUtil.<RecordtypeLayoutBinding>inflate(inflater, R.layout.recordtype_layout, null, false, bindingComponent);
  }

  @NonNull
  public static RecordtypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated root view.
    return DataBindingUtil.<RecordtypeLayoutBinding>inflate(inflater, R.layout.recordtype_layout, root, attachToRoot, bindingComponent);
  }

  public static RecordtypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecordtypeLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Works on a view already inflated from recordtype_layout instead of inflating anew.
    return (RecordtypeLayoutBinding)bind(bindingComponent, view, R.layout.recordtype_layout);
  }
}
