/*
 * Defines the landscape playback layout's binding type. It exposes that layout's views as fields,
 * holds the bindable FaceThumbnailsPlayViewModel, and offers static inflate and bind factories
 * that all resolve to activity_facethumbnailsplay_land through DataBindingUtil. A concrete
 * subclass supplies setViewModel and the binding logic. The timebar and landscape tool layouts are
 * nested bindings registered with their parent.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.verticalpager.VerticalViewPager;
import com.dallatia.camviewplus.faceintelligence.search.FaceThumbnailsPlayViewModel;

public abstract class ActivityFacethumbnailsplayLandBinding extends ViewDataBinding {

    // variables
    @android.databinding.Bindable
    protected FaceThumbnailsPlayViewModel mViewModel;
    // views
    @NonNull
    public final FrameLayout clTimebar;
    @NonNull
    public final TextView facethumbnailsplayDate;
    @NonNull
    public final ConstraintLayout facethumbnailsplayParentview;
    @NonNull
    public final FrameLayout facethumbnailsplayVideoviwer;
    @NonNull
    public final VerticalViewPager facethumbnailsplayViewpager;
    @NonNull
    public final LayoutScalabletimebarviewBinding includeTimebar;
    @NonNull
    public final LayoutFaceplayToolLandBinding landTool;
    @NonNull
    public final LinearLayout llDate;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will use. The
     * views must arrive in the order the subclass extracts them from the layout.
     */
    protected ActivityFacethumbnailsplayLandBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout clTimebar
        , TextView facethumbnailsplayDate
        , ConstraintLayout facethumbnailsplayParentview
        , FrameLayout facethumbnailsplayVideoviwer
        , VerticalViewPager facethumbnailsplayViewpager
        , LayoutScalabletimebarviewBinding includeTimebar
        , LayoutFaceplayToolLandBinding landTool
        , LinearLayout llDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clTimebar = clTimebar;
        this.facethumbnailsplayDate = facethumbnailsplayDate;
        this.facethumbnailsplayParentview = facethumbnailsplayParentview;
        this.facethumbnailsplayVideoviwer = facethumbnailsplayVideoviwer;
        this.facethumbnailsplayViewpager = facethumbnailsplayViewpager;
        this.includeTimebar = includeTimebar;
        // Each included binding is registered with setContainedBinding right after it is stored,
        // so this binding acts as its parent.
        setContainedBinding(this.includeTimebar);
        this.landTool = landTool;
        setContainedBinding(this.landTool);
        this.llDate = llDate;
    }
    /**
     * The implementation has to store the model in mViewModel for getViewModel to return it.
     */
    public abstract void setViewModel(@Nullable FaceThumbnailsPlayViewModel viewModel);
    @Nullable
    public FaceThumbnailsPlayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFacethumbnailsplayLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFacethumbnailsplayLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFacethumbnailsplayLandBinding)DataBindingUtil.inflate(inflater, R.layout.activity_facethumbnailsplay_land, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFacethumbnailsplayLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFacethumbnailsplayLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This overload has no parent, so the view is inflated unattached.
        return (ActivityFacethumbnailsplayLandBinding)DataBindingUtil.inflate(inflater, R.layout.activity_facethumbnailsplay_land, null, false, bindingComponent);
    }
    /**
     * Binds a view that was already inflated from the landscape layout, using the default
     * component.
     */
    public static ActivityFacethumbnailsplayLandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFacethumbnailsplayLandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from activity_facethumbnailsplay_land.
        return (ActivityFacethumbnailsplayLandBinding)bind(bindingComponent, view, R.layout.activity_facethumbnailsplay_land);
    }
}
