/*
 * Declares the typed view handles and the view-model slot for the thumbnails-by-name screen, plus
 * static ways to obtain a binding for activity_faceshowthumbnailsbyname. Every inflate and bind
 * overload goes through DataBindingUtil or ViewDataBinding.bind and casts the result to this type.
 * When no binding component is given, the overloads fill in the default component. A subclass
 * implements setViewModel and reads mViewModel while rebinding.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceShowThumbnailsByNameViewModel;

public abstract class ActivityFaceshowthumbnailsbynameBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView faceshowthumbnailsbynameConfirm;
    @NonNull
    public final RecyclerView faceshowthumbnailsbynameRecycler;
    /**
     * The included toolbar layout is held as its own binding rather than as a plain view.
     */
    @NonNull
    public final ToolbarLayoutBinding faceshowthumbnailsbynameToolbar;
    // variables
    @android.databinding.Bindable
    protected FaceShowThumbnailsByNameViewModel mViewModel;

    protected ActivityFaceshowthumbnailsbynameBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView faceshowthumbnailsbynameConfirm
        , RecyclerView faceshowthumbnailsbynameRecycler
        , ToolbarLayoutBinding faceshowthumbnailsbynameToolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.faceshowthumbnailsbynameConfirm = faceshowthumbnailsbynameConfirm;
        this.faceshowthumbnailsbynameRecycler = faceshowthumbnailsbynameRecycler;
        this.faceshowthumbnailsbynameToolbar = faceshowthumbnailsbynameToolbar;
        // Makes this binding the container of the toolbar binding, so the child's rebind requests
        // go through this one.
        setContainedBinding(this.faceshowthumbnailsbynameToolbar);
    }
    public abstract void setViewModel(@Nullable FaceShowThumbnailsByNameViewModel viewModel);
    @Nullable
    public FaceShowThumbnailsByNameViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityFaceshowthumbnailsbynameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaceshowthumbnailsbynameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent given, the layout is inflated detached: the root is null and attachToRoot
        // is false.
        return (ActivityFaceshowthumbnailsbynameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_faceshowthumbnailsbyname, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityFaceshowthumbnailsbynameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaceshowthumbnailsbynameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is added to root only when attachToRoot is true; otherwise root only supplies
        // layout parameters.
        return (ActivityFaceshowthumbnailsbynameBinding)DataBindingUtil.inflate(inflater, R.layout.activity_faceshowthumbnailsbyname, root, attachToRoot, bindingComponent);
    }
    public static ActivityFaceshowthumbnailsbynameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFaceshowthumbnailsbynameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated; the layout id ties the view to this layout.
        return (ActivityFaceshowthumbnailsbynameBinding)bind(bindingComponent, view, R.layout.activity_faceshowthumbnailsbyname);
    }
}
