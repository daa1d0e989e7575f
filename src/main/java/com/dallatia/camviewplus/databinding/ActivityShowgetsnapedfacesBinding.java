/*
 * Abstract binding for the activity_showgetsnapedfaces layout. It holds three TextViews
 * (showgetsnapedfacesCameraname, showgetsnapedfacesSimilarity and showgetsnapedfacesSnapshottime),
 * a LinearLayout and a RecyclerView. It also holds the included toolbar as a nested
 * ToolbarLayoutBinding and a @Bindable FaceShowGetSnapedFacesViewModel. Subclasses implement
 * setViewModel, and getViewModel returns the stored field. The inflate and bind overloads all
 * resolve through DataBindingUtil with this layout id, using the default component when none is
 * passed.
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

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceShowGetSnapedFacesViewModel;

public abstract class ActivityShowgetsnapedfacesBinding extends ViewDataBinding {

    /**
     * Null until a subclass stores a view model in setViewModel; getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected FaceShowGetSnapedFacesViewModel mViewModel;
    @NonNull
    public final android.widget.TextView showgetsnapedfacesCameraname;
    @NonNull
    public final android.widget.LinearLayout showgetsnapedfacesLl;
    @NonNull
    public final android.support.v7.widget.RecyclerView showgetsnapedfacesRecycler;
    @NonNull
    public final android.widget.TextView showgetsnapedfacesSimilarity;
    @NonNull
    public final android.widget.TextView showgetsnapedfacesSnapshottime;
    @NonNull
    public final com.dallatia.camviewplus.databinding.ToolbarLayoutBinding showgetsnapedfacesToolbar;

    /**
     * The view arguments arrive in field order from the subclass's mapped slots; _localFieldCount
     * is the number of observable fields that subclass tracks.
     */
    protected ActivityShowgetsnapedfacesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView showgetsnapedfacesCameraname,
        android.widget.LinearLayout showgetsnapedfacesLl,
        android.support.v7.widget.RecyclerView showgetsnapedfacesRecycler,
        android.widget.TextView showgetsnapedfacesSimilarity,
        android.widget.TextView showgetsnapedfacesSnapshottime,
        com.dallatia.camviewplus.databinding.ToolbarLayoutBinding showgetsnapedfacesToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.showgetsnapedfacesCameraname = showgetsnapedfacesCameraname;
        this.showgetsnapedfacesLl = showgetsnapedfacesLl;
        this.showgetsnapedfacesRecycler = showgetsnapedfacesRecycler;
        this.showgetsnapedfacesSimilarity = showgetsnapedfacesSimilarity;
        this.showgetsnapedfacesSnapshottime = showgetsnapedfacesSnapshottime;
        this.showgetsnapedfacesToolbar = showgetsnapedfacesToolbar;
        // Registers the included toolbar binding as contained in this one, so the two are tied
        // together.
        setContainedBinding(this.showgetsnapedfacesToolbar);
    }
    /**
     * Subclasses decide how storing a view model marks bindings dirty and refreshes the views.
     */
    public abstract void setViewModel(@Nullable FaceShowGetSnapedFacesViewModel viewModel);
    @Nullable
    public FaceShowGetSnapedFacesViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityShowgetsnapedfacesBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, then inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowgetsnapedfacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The cast holds because this layout id maps to a subclass of this binding type.
        return (ActivityShowgetsnapedfacesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_showgetsnapedfaces, null, false, component);
    }
    @NonNull
    public static ActivityShowgetsnapedfacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityShowgetsnapedfacesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the view is added to root; with false, root only supplies layout
        // parameters.
        return (ActivityShowgetsnapedfacesBinding) DataBindingUtil.inflate(inflater, R.layout.activity_showgetsnapedfaces, root, attachToRoot, component);
    }
    public static ActivityShowgetsnapedfacesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShowgetsnapedfacesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view already inflated from activity_showgetsnapedfaces rather than inflating
        // one.
        return (ActivityShowgetsnapedfacesBinding)bind(component, view, R.layout.activity_showgetsnapedfaces);
    }
}
