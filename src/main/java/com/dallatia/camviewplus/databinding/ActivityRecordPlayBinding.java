/*
 * Gives typed access to twelve views and one included toolbar binding of the activity_record_play
 * layout, and holds the RecordPlayViewModel bound to it. The views cover a bottom bar, a play bar
 * with seek bar, the play or pause, fast, slow and next-frame images, two frame layouts, a
 * thumbnail and a current-time text. A subclass passes them to the constructor in one fixed order,
 * and the included toolbar is registered as contained. The static inflate and bind overloads fill
 * in the default DataBindingComponent when none is given and end in DataBindingUtil.inflate or
 * ViewDataBinding's bind with this layout's id. setViewmodel is left to a subclass and is the only
 * writer of mViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayViewModel;

public abstract class ActivityRecordPlayBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView fast;

  @NonNull
  public final FrameLayout frameRecord;

  @NonNull
  public final FrameLayout frameThumb;

  @NonNull
  public final RelativeLayout llRecordPlay;

  @NonNull
  public final LinearLayout localplaybackPlaybar;

  @NonNull
  public final ImageView nextFrame;

  @NonNull
  public final ImageView playOrPause;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final ImageView slow;

  @NonNull
  public final ImageView thumbnail;

  /**
   * An included layout's binding rather than a view, which is why the constructor registers it as
   * contained.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final TextView tvPlayCurrentTime;

  /**
   * Stays null until a subclass's setViewmodel stores a value; getViewmodel returns it unchanged.
   */
  @Bindable
  protected RecordPlayViewModel mViewmodel;

  /**
   * Parameters follow the order of the fields above, so a subclass must hand over its slots in
   * exactly this order for each cast to match.
   */
  protected ActivityRecordPlayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LinearLayout bottomBar, ImageView fast, FrameLayout frameRecord, FrameLayout frameThumb,
      RelativeLayout llRecordPlay, LinearLayout localplaybackPlaybar, ImageView nextFrame,
      ImageView playOrPause, SeekBar sbPlay, ImageView slow, ImageView thumbnail,
      ToolbarLayoutBinding toolbarLayout, TextView tvPlayCurrentTime) {
    super(bindingComponent, root, localFieldCount);
    this.bottomBar = bottomBar;
    this.fast = fast;
    this.frameRecord = frameRecord;
    this.frameThumb = frameThumb;
    this.llRecordPlay = llRecordPlay;
    this.localplaybackPlaybar = localplaybackPlaybar;
    this.nextFrame = nextFrame;
    this.playOrPause = playOrPause;
    this.sbPlay = sbPlay;
    this.slow = slow;
    this.thumbnail = thumbnail;
    this.toolbarLayout = toolbarLayout;
    // Registering the included toolbar ties its rebinding and lifecycle to this binding; it
    // happens right after the field is assigned, so the reference passed is never null.
    setContainedBinding(this.toolbarLayout);
    this.tvPlayCurrentTime = tvPlayCurrentTime;
  }

  public abstract void setViewmodel(@Nullable RecordPlayViewModel viewmodel);

  @Nullable
  public RecordPlayViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // to the hierarchy.
    return (ActivityRecordPlayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_record_play, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRecordPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached: null parent and attachToRoot false, so the root view has no container
    // layout parameters.
    return (ActivityRecordPlayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_record_play, null, false, bindingComponent);
  }

  public static ActivityRecordPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRecordPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view instead of inflating; the view must come from
    // activity_record_play for the cast to hold.
    return (ActivityRecordPlayBinding)bind(bindingComponent, view, R.layout.activity_record_play);
  }
}
