/*
 * Holds typed references to the thirteen views of the livevideoviewer layout (twelve ImageViews
 * and one ProgressBar) plus a bindable LiveVideoViewViewModel, and supplies static factories that
 * either inflate that layout or wrap a view already inflated from it. Each overload without a
 * DataBindingComponent fetches DataBindingUtil's default component and forwards to the overload
 * that takes one. As a result, every inflate path ends in DataBindingUtil.inflate and every bind
 * path ends in ViewDataBinding's bind helper, both with R.layout.livevideoviewer. Setting the view
 * model is abstract, so a subclass decides how a new model is stored and when the views are
 * refreshed.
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
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveVideoViewViewModel;

public abstract class LivevideoviewerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView channelCastBtn;

    @NonNull
    public final ImageView channelFlingBtn;

    @NonNull
    public final ImageView ivSleep;

    @NonNull
    public final ImageView videoAlert;

    @NonNull
    public final ImageView videoFishEye;

    @NonNull
    public final ImageView videoLight;

    @NonNull
    public final ProgressBar videoProgress;

    @NonNull
    public final ImageView videoPtz;

    @NonNull
    public final ImageView videoRecording;

    @NonNull
    public final ImageView videoResolution;

    @NonNull
    public final ImageView videoStart;

    @NonNull
    public final ImageView videoTalk;

    @NonNull
    public final ImageView videoTalkOn;

    @Bindable
    protected LiveVideoViewViewModel mViewModel;

    /**
     * Receives views already located in the inflated hierarchy. _localFieldCount is handed to
     * ViewDataBinding so it can reserve one observer slot per observable field the bindings watch.
     */
    protected LivevideoviewerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView channelCastBtn, ImageView channelFlingBtn, ImageView ivSleep,
        ImageView videoAlert, ImageView videoFishEye, ImageView videoLight,
        ProgressBar videoProgress, ImageView videoPtz, ImageView videoRecording,
        ImageView videoResolution, ImageView videoStart, ImageView videoTalk,
        ImageView videoTalkOn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelCastBtn = channelCastBtn;
        this.channelFlingBtn = channelFlingBtn;
        this.ivSleep = ivSleep;
        this.videoAlert = videoAlert;
        this.videoFishEye = videoFishEye;
        this.videoLight = videoLight;
        this.videoProgress = videoProgress;
        this.videoPtz = videoPtz;
        this.videoRecording = videoRecording;
        this.videoResolution = videoResolution;
        this.videoStart = videoStart;
        this.videoTalk = videoTalk;
        this.videoTalkOn = videoTalkOn;
    }

    public abstract void setViewModel(@Nullable LiveVideoViewViewModel viewModel);

    @Nullable
    public LiveVideoViewViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // A null parent with attachToRoot false returns a detached hierarchy whose root gets no
        // parent layout params. The cast holds only while this layout resource maps to a subclass
        // of this type.
        return (LivevideoviewerBinding)DataBindingUtil.inflate(inflater, R.layout.livevideoviewer, null, false, _bindingComponent);
    }

    @NonNull
    public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LivevideoviewerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return (LivevideoviewerBinding)DataBindingUtil.inflate(inflater, R.layout.livevideoviewer, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps a view that was already inflated from livevideoviewer instead of inflating a new
     * hierarchy.
     */
    public static LivevideoviewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LivevideoviewerBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        return (LivevideoviewerBinding)bind(_bindingComponent, view, R.layout.livevideoviewer);
    }
}
