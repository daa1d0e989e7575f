/*
 * Holds typed references to five views of the remoteplaybackvideoviewer layout (a progress bar and
 * several image views) and to a bound RemotePlaybackViewModel, a type distinct from the
 * RemotePlayBackViewModel used by the other bindings. Instances are created through the static
 * inflate and bind methods, and a concrete subclass implements setViewModel.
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
import com.dallatia.camviewplus.playback.RemotePlaybackViewModel;

public abstract class RemoteplaybackvideoviewerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView playbackResolution;
    @NonNull
    public final ImageView videoFishEye;
    @NonNull
    public final ProgressBar videoProgress;
    @NonNull
    public final ImageView videoRecording;
    @NonNull
    public final ImageView videoStart;
    @Bindable
    protected RemotePlaybackViewModel mViewModel;

    /**
     * No included layouts here, so unlike the fragment bindings nothing is registered with
     * setContainedBinding.
     */
    protected RemoteplaybackvideoviewerBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount, ImageView playbackResolution, ImageView videoFishEye
        , ProgressBar videoProgress, ImageView videoRecording, ImageView videoStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playbackResolution = playbackResolution;
        this.videoFishEye = videoFishEye;
        this.videoProgress = videoProgress;
        this.videoRecording = videoRecording;
        this.videoStart = videoStart;
    }

    /**
     * Applying the model, or null, to the views is left to the concrete subclass.
     */
    public abstract void setViewModel(@Nullable RemotePlaybackViewModel viewModel);

    @Nullable
    public RemotePlaybackViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app has set one.
     */
    @NonNull
    public static RemoteplaybackvideoviewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RemoteplaybackvideoviewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RemoteplaybackvideoviewerBinding>inflate(inflater, R.layout.remoteplaybackvideoviewer, root, attachToRoot, component);
    }
    @NonNull
    public static RemoteplaybackvideoviewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching.
     */
    @NonNull
    public static RemoteplaybackvideoviewerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RemoteplaybackvideoviewerBinding>inflate(inflater, R.layout.remoteplaybackvideoviewer, null, false, component);
    }
    public static RemoteplaybackvideoviewerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The lookup uses R.layout.remoteplaybackvideoviewer, which the cast relies on.
     */
    public static RemoteplaybackvideoviewerBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        return (RemoteplaybackvideoviewerBinding)bind(component, view, R.layout.remoteplaybackvideoviewer);
    }
}
