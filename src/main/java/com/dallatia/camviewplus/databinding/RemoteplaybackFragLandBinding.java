/*
 * Holds typed references to the views of the remoteplayback_frag_land layout and to its bound
 * RemotePlayBackViewModel, following the same pattern as RemoteplaybackFragBinding. The set of
 * views is smaller: there are no fields named fast, slow, playOrPause, sound or includeToolbar,
 * and ivDeviceLand, llCalendarAndProgressbar, llRemoteplayTool and llRightOpenedCanlendar are
 * added. Code that serves both layouts has to check which binding it holds before it touches a
 * view that exists in only one of them. Instances come from the static inflate and bind methods,
 * and a concrete subclass implements setPlaybackmodel.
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
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.calview.CalendarLayout;
import com.dallatia.camviewplus.customwidget.timebar.ScalableTimebarView;
import com.dallatia.camviewplus.playback.RemotePlayBackViewModel;

public abstract class RemoteplaybackFragLandBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttomToolLayout;
    @NonNull
    public final ImageView cancelSelect;
    @NonNull
    public final FrameLayout frameRemoteplay;
    @NonNull
    public final ImageView ivDeviceLand;
    @NonNull
    public final LinearLayout llCalendarAndProgressbar;
    @NonNull
    public final LinearLayout llOpenedCanlendar;
    @NonNull
    public final LinearLayout llProgressBar;
    @NonNull
    public final LinearLayout llRemoteplayTool;
    @NonNull
    public final RelativeLayout llRightOpenedCanlendar;
    @NonNull
    public final CalendarLayout mycalendar;
    @NonNull
    public final ImageView record;
    @NonNull
    public final RelativeLayout remotePlaybackLayoutContainer;
    @NonNull
    public final RecordtypeLayoutBinding rlRecordTypeLayout;
    @NonNull
    public final RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout;
    @NonNull
    public final ImageView snapShoots;
    @NonNull
    public final ScalableTimebarView timebar;
    @NonNull
    public final TextView tvOpenedTime;
    @NonNull
    public final TextView tvShowTime;
    @Bindable
    protected RemotePlayBackViewModel mPlaybackmodel;

    /**
     * Arguments follow the same order as the field declarations; _localFieldCount sizes the
     * observable tracking inside ViewDataBinding.
     */
    protected RemoteplaybackFragLandBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttomToolLayout, ImageView cancelSelect
        , FrameLayout frameRemoteplay, ImageView ivDeviceLand
        , LinearLayout llCalendarAndProgressbar, LinearLayout llOpenedCanlendar
        , LinearLayout llProgressBar, LinearLayout llRemoteplayTool
        , RelativeLayout llRightOpenedCanlendar, CalendarLayout mycalendar, ImageView record
        , RelativeLayout remotePlaybackLayoutContainer
        , RecordtypeLayoutBinding rlRecordTypeLayout
        , RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout, ImageView snapShoots
        , ScalableTimebarView timebar, TextView tvOpenedTime, TextView tvShowTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttomToolLayout = buttomToolLayout;
        this.cancelSelect = cancelSelect;
        this.frameRemoteplay = frameRemoteplay;
        this.ivDeviceLand = ivDeviceLand;
        this.llCalendarAndProgressbar = llCalendarAndProgressbar;
        this.llOpenedCanlendar = llOpenedCanlendar;
        this.llProgressBar = llProgressBar;
        this.llRemoteplayTool = llRemoteplayTool;
        this.llRightOpenedCanlendar = llRightOpenedCanlendar;
        this.mycalendar = mycalendar;
        this.record = record;
        this.remotePlaybackLayoutContainer = remotePlaybackLayoutContainer;
        this.rlRecordTypeLayout = rlRecordTypeLayout;
        // Only the two included layouts are registered as contained here, because this layout has
        // no toolbar include; their rebinds are forwarded to this binding.
        setContainedBinding(this.rlRecordTypeLayout);
        this.rlRemoteDevChannelLayout = rlRemoteDevChannelLayout;
        setContainedBinding(this.rlRemoteDevChannelLayout);
        this.snapShoots = snapShoots;
        this.timebar = timebar;
        this.tvOpenedTime = tvOpenedTime;
        this.tvShowTime = tvShowTime;
    }

    /**
     * The concrete subclass decides how a new or null model is applied to this layout's views.
     */
    public abstract void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel);

    @Nullable
    public RemotePlayBackViewModel getPlaybackmodel() {
        return mPlaybackmodel;
    }

    /**
     * Falls back to DataBindingUtil's default component, which is null unless one has been set.
     */
    @NonNull
    public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root lends layout parameters; the view is added to root only when attachToRoot is true.
     */
    @NonNull
    public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RemoteplaybackFragLandBinding>inflate(inflater, R.layout.remoteplayback_frag_land, root, attachToRoot, component);
    }
    @NonNull
    public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, attributes on the root element that depend on its parent are not applied
     * yet.
     */
    @NonNull
    public static RemoteplaybackFragLandBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RemoteplaybackFragLandBinding>inflate(inflater, R.layout.remoteplayback_frag_land, null, false, component);
    }
    public static RemoteplaybackFragLandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Keyed by R.layout.remoteplayback_frag_land, which the cast to this type relies on.
     */
    public static RemoteplaybackFragLandBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RemoteplaybackFragLandBinding)bind(component, view, R.layout.remoteplayback_frag_land);
    }
}
