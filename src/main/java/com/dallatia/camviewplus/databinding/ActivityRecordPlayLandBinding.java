/*
 * Declares the binding type for the landscape record-playback layout. It exposes the layout's
 * eleven views as public fields, keeps a bindable RecordPlayViewModel, and offers static inflate
 * and bind factories that go through DataBindingUtil with that layout's resource id. Subclasses
 * supply setViewmodel.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.file.RecordPlayViewModel;

public abstract class ActivityRecordPlayLandBinding extends ViewDataBinding {

    // variables
    @android.databinding.Bindable
    protected RecordPlayViewModel mViewmodel;
    // holder fields
    @NonNull
    public final android.widget.LinearLayout bottomBar;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final android.widget.ImageView fast;
    @NonNull
    public final android.widget.FrameLayout frameRecord;
    @NonNull
    public final android.widget.LinearLayout llPlayControl;
    @NonNull
    public final android.widget.RelativeLayout llRecordPlay;
    @NonNull
    public final android.widget.ImageView nextFrame;
    @NonNull
    public final android.widget.ImageView playOrPause;
    @NonNull
    public final android.widget.SeekBar sbPlay;
    @NonNull
    public final android.widget.ImageView slow;
    @NonNull
    public final android.widget.TextView tvPlayCurrentTime;

    /**
     * Stores each view handed in by the subclass, and passes localFieldCount to ViewDataBinding as
     * the number of observer slots.
     */
    protected ActivityRecordPlayLandBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.widget.LinearLayout bottomBar, android.widget.LinearLayout bottomLayout,
              android.widget.ImageView fast, android.widget.FrameLayout frameRecord, android.widget.LinearLayout llPlayControl, android.widget.RelativeLayout llRecordPlay,
              android.widget.ImageView nextFrame, android.widget.ImageView playOrPause, android.widget.SeekBar sbPlay, android.widget.ImageView slow,
              android.widget.TextView tvPlayCurrentTime) {
        super(bindingComponent, root, localFieldCount);
        this.bottomBar = bottomBar;
        this.bottomLayout = bottomLayout;
        this.fast = fast;
        this.frameRecord = frameRecord;
        this.llPlayControl = llPlayControl;
        this.llRecordPlay = llRecordPlay;
        this.nextFrame = nextFrame;
        this.playOrPause = playOrPause;
        this.sbPlay = sbPlay;
        this.slow = slow;
        this.tvPlayCurrentTime = tvPlayCurrentTime;
    }
    /**
     * This is abstract, so getViewmodel returns only what an implementation stores in mViewmodel.
     */
    public abstract void setViewmodel(@Nullable RecordPlayViewModel Viewmodel);
    @Nullable
    public RecordPlayViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityRecordPlayLandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRecordPlayLandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRecordPlayLandBinding)DataBindingUtil.inflate(inflater, R.layout.activity_record_play_land, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRecordPlayLandBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRecordPlayLandBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the inflated layout unattached.
        return (ActivityRecordPlayLandBinding)DataBindingUtil.inflate(inflater, R.layout.activity_record_play_land, null, false, bindingComponent);
    }
    public static ActivityRecordPlayLandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityRecordPlayLandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds a view that is already inflated; the cast expects it to come from
        // activity_record_play_land.
        return (ActivityRecordPlayLandBinding)bind(bindingComponent, view, R.layout.activity_record_play_land);
    }
}
