/*
 * Declares typed handles for every view of the thumbnails playback screen, plus its view-model
 * slot and static ways to obtain a binding for activity_facethumbnailsplay. The constructor only
 * stores the views it is given and marks the two included layouts, the toolbar and the time bar,
 * as child bindings. A subclass writes the view model through the abstract setViewModel. The
 * inflate overloads differ only in whether a parent and a binding component are supplied, and they
 * fall back to DataBindingUtil's default component. bind wraps a view already inflated from that
 * layout.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel;

public abstract class ActivityFacethumbnailsplayBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout clPager;
    @NonNull
    public final ConstraintLayout clTimebar;
    @NonNull
    public final View dividing1;
    @NonNull
    public final View dividing2;
    @NonNull
    public final ImageView facethumbnailsplayAudio;
    @NonNull
    public final TextView facethumbnailsplayDate;
    @NonNull
    public final ImageView facethumbnailsplayFast;
    @NonNull
    public final ImageView facethumbnailsplayFrame;
    @NonNull
    public final ConstraintLayout facethumbnailsplayParentview;
    @NonNull
    public final ImageView facethumbnailsplayPause;
    @NonNull
    public final ImageView facethumbnailsplayRecord;
    @NonNull
    public final ImageView facethumbnailsplayRewind;
    @NonNull
    public final ImageView facethumbnailsplaySnap;
    /**
     * Included layouts are exposed as their own bindings rather than as views, and includeTimebar
     * is held the same way.
     */
    @NonNull
    public final ToolbarLayoutBinding facethumbnailsplayToolbar;
    @NonNull
    public final FrameLayout facethumbnailsplayVideoviwer;
    @NonNull
    public final ViewPager facethumbnailsplayViewpager;
    @NonNull
    public final FrameLayout flTimebar;
    @NonNull
    public final LayoutScalabletimebarviewBinding includeTimebar;
    // variables
    @android.databinding.Bindable
    protected FaceThumbnailsPlayViewModel mViewModel;

    /**
     * Arguments arrive in declaration order and are stored as they are; the subclass decides where
     * each one comes from.
     */
    protected ActivityFacethumbnailsplayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ConstraintLayout clPager
        , ConstraintLayout clTimebar
        , View dividing1
        , View dividing2
        , ImageView facethumbnailsplayAudio
        , TextView facethumbnailsplayDate
        , ImageView facethumbnailsplayFast
        , ImageView facethumbnailsplayFrame
        , ConstraintLayout facethumbnailsplayParentview
        , ImageView facethumbnailsplayPause
        , ImageView facethumbnailsplayRecord
        , ImageView facethumbnailsplayRewind
        , ImageView facethumbnailsplaySnap
        , ToolbarLayoutBinding facethumbnailsplayToolbar
        , FrameLayout facethumbnailsplayVideoviwer
        , ViewPager facethumbnailsplayViewpager
        , FrameLayout flTimebar
        , LayoutScalabletimebarviewBinding includeTimebar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clPager = clPager;
        this.clTimebar = clTimebar;
        this.dividing1 = dividing1;
        this.dividing2 = dividing2;
        this.facethumbnailsplayAudio = facethumbnailsplayAudio;
        this.facethumbnailsplayDate = facethumbnailsplayDate;
        this.facethumbnailsplayFast = facethumbnailsplayFast;
        this.facethumbnailsplayFrame = facethumbnailsplayFrame;
        this.facethumbnailsplayParentview = facethumbnailsplayParentview;
        this.facethumbnailsplayPause = facethumbnailsplayPause;
        this.facethumbnailsplayRecord = facethumbnailsplayRecord;
        this.facethumbnailsplayRewind = facethumbnailsplayRewind;
        this.facethumbnailsplaySnap = facethumbnailsplaySnap;
        this.facethumbnailsplayToolbar = facethumbnailsplayToolbar;
        // Each included binding is registered right after it is stored, making this binding its
        // container so its rebind requests are routed through this one.
        setContainedBinding(this.facethumbnailsplayToolbar);
        this.facethumbnailsplayVideoviwer = facethumbnailsplayVideoviwer;
        this.facethumbnailsplayViewpager = facethumbnailsplayViewpager;
        this.flTimebar = flTimebar;
        this.includeTimebar = includeTimebar;
        setContainedBinding(this.includeTimebar);
    }
    /**
     * The subclass implements this and stores into mViewModel; getViewModel only returns that
     * field.
     */
    public abstract void setViewModel(@Nullable FaceThumbnailsPlayViewModel viewModel);
    @Nullable
    public FaceThumbnailsPlayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFacethumbnailsplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFacethumbnailsplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent given, the layout is inflated detached.
        return (ActivityFacethumbnailsplayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_facethumbnailsplay, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFacethumbnailsplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the layout is attached to root only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFacethumbnailsplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFacethumbnailsplayBinding)DataBindingUtil.inflate(inflater, R.layout.activity_facethumbnailsplay, root, attachToRoot, bindingComponent);
    }
    public static ActivityFacethumbnailsplayBinding bind(@NonNull View view) {
        // Both bind overloads reach ViewDataBinding.bind with this layout id and cast the result
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFacethumbnailsplayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFacethumbnailsplayBinding)bind(bindingComponent, view, R.layout.activity_facethumbnailsplay);
    }
}
