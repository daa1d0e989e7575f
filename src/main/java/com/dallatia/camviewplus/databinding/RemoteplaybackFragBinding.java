/*
 * Holds typed references to the views of the remoteplayback_frag layout and to the
 * RemotePlayBackViewModel bound to it, so the playback screen can reach its image views, calendar,
 * time bar and text views without lookups by id. Callers obtain instances through the static
 * inflate and bind methods, which pass the layout id to DataBindingUtil. A concrete subclass
 * supplies setPlaybackmodel and the work of applying a model to the views. Three fields are
 * bindings of included layouts, and the constructor ties each of them to this binding so that
 * their rebind requests go through it.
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

public abstract class RemoteplaybackFragBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout buttomToolLayout;
    @NonNull
    public final ImageView cancelSelect;
    @NonNull
    public final ImageView deviceList;
    @NonNull
    public final ImageView fast;
    @NonNull
    public final FrameLayout flCalendar;
    @NonNull
    public final FrameLayout frameRemoteplay;
    /**
     * Binding of an included layout rather than a plain view; the toolbar's own views are reached
     * through its fields.
     */
    @NonNull
    public final ToolbarLayoutPlaybackBinding includeToolbar;
    @NonNull
    public final LinearLayout llOpenedCanlendar;
    @NonNull
    public final LinearLayout llProgressBar;
    @NonNull
    public final LinearLayout llShowCanlendar;
    @NonNull
    public final RelativeLayout lllOpenedCanlendar;
    @NonNull
    public final CalendarLayout mycalendar;
    @NonNull
    public final ImageView nextFrame;
    @NonNull
    public final ImageView playOrPause;
    @NonNull
    public final ImageView record;
    @NonNull
    public final ImageView recordType;
    @NonNull
    public final RelativeLayout remotePlaybackLayoutContainer;
    @NonNull
    public final LinearLayout remoteplaybackPlaybar;
    @NonNull
    public final RecordtypeLayoutBinding rlRecordTypeLayout;
    @NonNull
    public final RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout;
    @NonNull
    public final ImageView slow;
    @NonNull
    public final ImageView snapShoots;
    @NonNull
    public final ImageView sound;
    @NonNull
    public final ImageView stopAll;
    @NonNull
    public final ScalableTimebarView timebar;
    @NonNull
    public final TextView tvOpenedTime;
    @NonNull
    public final TextView tvShowTime;
    @Bindable
    protected RemotePlayBackViewModel mPlaybackmodel;

    /**
     * _localFieldCount tells ViewDataBinding how many observable values of the bound model to
     * track; each later argument is stored unchanged in the field of the same name.
     */
    protected RemoteplaybackFragBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout buttomToolLayout, ImageView cancelSelect, ImageView deviceList
        , ImageView fast, FrameLayout flCalendar, FrameLayout frameRemoteplay
        , ToolbarLayoutPlaybackBinding includeToolbar, LinearLayout llOpenedCanlendar
        , LinearLayout llProgressBar, LinearLayout llShowCanlendar
        , RelativeLayout lllOpenedCanlendar, CalendarLayout mycalendar, ImageView nextFrame
        , ImageView playOrPause, ImageView record, ImageView recordType
        , RelativeLayout remotePlaybackLayoutContainer, LinearLayout remoteplaybackPlaybar
        , RecordtypeLayoutBinding rlRecordTypeLayout
        , RemoteDevChannelLayoutBinding rlRemoteDevChannelLayout, ImageView slow
        , ImageView snapShoots, ImageView sound, ImageView stopAll, ScalableTimebarView timebar
        , TextView tvOpenedTime, TextView tvShowTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttomToolLayout = buttomToolLayout;
        this.cancelSelect = cancelSelect;
        this.deviceList = deviceList;
        this.fast = fast;
        this.flCalendar = flCalendar;
        this.frameRemoteplay = frameRemoteplay;
        this.includeToolbar = includeToolbar;
        // Marks the included binding as contained by this one, so a rebind it requests is
        // forwarded to this binding instead of being scheduled on its own.
        setContainedBinding(this.includeToolbar);
        this.llOpenedCanlendar = llOpenedCanlendar;
        this.llProgressBar = llProgressBar;
        this.llShowCanlendar = llShowCanlendar;
        this.lllOpenedCanlendar = lllOpenedCanlendar;
        this.mycalendar = mycalendar;
        this.nextFrame = nextFrame;
        this.playOrPause = playOrPause;
        this.record = record;
        this.recordType = recordType;
        this.remotePlaybackLayoutContainer = remotePlaybackLayoutContainer;
        this.remoteplaybackPlaybar = remoteplaybackPlaybar;
        this.rlRecordTypeLayout = rlRecordTypeLayout;
        // Same registration for the record-type include; leaving it out would let that include
        // rebind on its own timing.
        setContainedBinding(this.rlRecordTypeLayout);
        this.rlRemoteDevChannelLayout = rlRemoteDevChannelLayout;
        setContainedBinding(this.rlRemoteDevChannelLayout);
        this.slow = slow;
        this.snapShoots = snapShoots;
        this.sound = sound;
        this.stopAll = stopAll;
        this.timebar = timebar;
        this.tvOpenedTime = tvOpenedTime;
        this.tvShowTime = tvShowTime;
    }

    /**
     * Abstract, so applying a new model to the views is left to the concrete subclass; the
     * annotation allows null.
     */
    public abstract void setPlaybackmodel(@Nullable RemotePlayBackViewModel playbackmodel);

    @Nullable
    public RemotePlayBackViewModel getPlaybackmodel() {
        return mPlaybackmodel;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil, which is null unless the app
     * has installed one.
     */
    @NonNull
    public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters for the new view; with true,
     * the view is also added to root.
     */
    @NonNull
    public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RemoteplaybackFragBinding>inflate(inflater, R.layout.remoteplayback_frag, root, attachToRoot, component);
    }
    @NonNull
    public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so layout_ attributes on the layout's root element take no effect
     * until the caller adds the view to a parent.
     */
    @NonNull
    public static RemoteplaybackFragBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return DataBindingUtil.<RemoteplaybackFragBinding>inflate(inflater, R.layout.remoteplayback_frag, null, false, component);
    }
    /**
     * For a view that was already inflated from remoteplayback_frag, using the default component.
     */
    public static RemoteplaybackFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The lookup is keyed by R.layout.remoteplayback_frag, which is what the cast to this type
     * relies on.
     */
    public static RemoteplaybackFragBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (RemoteplaybackFragBinding)bind(component, view, R.layout.remoteplayback_frag);
    }
}
