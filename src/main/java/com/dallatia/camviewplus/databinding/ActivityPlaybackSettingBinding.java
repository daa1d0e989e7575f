/*
 * Gives typed access to the views of the activity_playback_setting layout and to the
 * PlaybackItemList model bound to it, and provides the ways to obtain an instance. Every inflate
 * and bind overload ends in DataBindingUtil.inflate or ViewDataBinding's bind. When no
 * DataBindingComponent is given, they use the default component. The result is cast to this type,
 * so it relies on the layout being tied to this binding class. A subclass must supply setModel,
 * the only writer of mModel here.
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
import android.widget.LinearLayout;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.playback.PlaybackItemList;

public abstract class ActivityPlaybackSettingBinding extends ViewDataBinding {

  @NonNull
  public final ToolbarLayoutBinding includeToolbar;

  @NonNull
  public final LinearLayout llPlaySetting;

  @NonNull
  public final RecyclerView recyclerConfig;

  /**
   * Read by getModel and written only by a subclass's setModel, so it stays null until a model is
   * set.
   */
  @Bindable
  protected PlaybackItemList mModel;

  protected ActivityPlaybackSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ToolbarLayoutBinding includeToolbar, LinearLayout llPlaySetting, RecyclerView recyclerConfig) {
    super(bindingComponent, root, localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registering the included toolbar binding as contained makes it a child of this binding, so
    // rebinding and lifecycle changes here can reach it.
    setContainedBinding(this.includeToolbar);
    this.llPlaySetting = llPlaySetting;
    this.recyclerConfig = recyclerConfig;
  }

  public abstract void setModel(@Nullable PlaybackItemList model);

  @Nullable
  public PlaybackItemList getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then defers to the overload that passes parent and attach flag
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return (ActivityPlaybackSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_playback_setting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPlaybackSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root view has no layout parameters
    // from a container and is attached nowhere.
    return (ActivityPlaybackSettingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_playback_setting, null, false, bindingComponent);
  }

  public static ActivityPlaybackSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPlaybackSettingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view instead of inflating one, so the view must have come from
    // activity_playback_setting for the cast to hold.
    return (ActivityPlaybackSettingBinding)bind(bindingComponent, view, R.layout.activity_playback_setting);
  }
}
