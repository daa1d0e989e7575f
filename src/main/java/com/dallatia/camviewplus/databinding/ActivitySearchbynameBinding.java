/*
 * Base binding for the activity_searchbyname layout. It holds public references to the search
 * view, result list, close and option text views, containers, the divider, and the included
 * toolbar binding, together with a SearchByNameViewModel. A subclass fills the fields through the
 * protected constructor and implements setViewModel. Each static inflate or bind overload ends in
 * DataBindingUtil or ViewDataBinding with this layout's id, and the overloads that take no
 * component use the default one.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dallatia.camviewplus.faceintelligence.search.SearchByNameViewModel;

public abstract class ActivitySearchbynameBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView searchbynameArrowRight;
    @NonNull
    public final android.widget.TextView searchbynameClose;
    @NonNull
    public final android.widget.RelativeLayout searchbynameGroup;
    @NonNull
    public final android.widget.LinearLayout searchbynameLl;
    @NonNull
    public final android.widget.TextView searchbynameOptiaml;
    @NonNull
    public final android.support.v7.widget.RecyclerView searchbynameRecycler;
    @NonNull
    public final android.support.v7.widget.SearchView searchbynameSearchview;
    @NonNull
    public final ToolbarLayoutBinding searchbynameToolbar;
    @NonNull
    public final View viewLine1;
    /**
     * Protected and bindable so the subclass can store the model in setViewModel and signal the
     * change.
     */
    @Bindable
    protected SearchByNameViewModel mViewModel;

    protected ActivitySearchbynameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView searchbynameArrowRight, android.widget.TextView searchbynameClose,
            android.widget.RelativeLayout searchbynameGroup, android.widget.LinearLayout searchbynameLl,
            android.widget.TextView searchbynameOptiaml,
            android.support.v7.widget.RecyclerView searchbynameRecycler,
            android.support.v7.widget.SearchView searchbynameSearchview,
            ToolbarLayoutBinding searchbynameToolbar, View viewLine1) {
        // The local field count comes from the subclass and sets how many observable slots the
        // base class reserves.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchbynameArrowRight = searchbynameArrowRight;
        this.searchbynameClose = searchbynameClose;
        this.searchbynameGroup = searchbynameGroup;
        this.searchbynameLl = searchbynameLl;
        this.searchbynameOptiaml = searchbynameOptiaml;
        this.searchbynameRecycler = searchbynameRecycler;
        this.searchbynameSearchview = searchbynameSearchview;
        this.searchbynameToolbar = searchbynameToolbar;
        // Registers the toolbar include as a child binding, so that work on the parent can reach
        // it.
        setContainedBinding(this.searchbynameToolbar);
        this.viewLine1 = viewLine1;
    }
    //getters and abstract setters
    public abstract void setViewModel(@Nullable  SearchByNameViewModel viewModel);
    /**
     * Inflates and binds the layout, using the default binding component.
     */
    @NonNull
    public static ActivitySearchbynameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates and binds the layout, using the given binding component.
     */
        @NonNull
    public static ActivitySearchbynameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // A null parent with attachToRoot false returns a detached view tree; the caller must
        // attach the root view itself.
        return (ActivitySearchbynameBinding)DataBindingUtil.inflate(inflater, com.dallatia.camviewplus.R.layout.activity_searchbyname, null, false, _bindingComponent);
    }


    /**
     * Inflates and binds the layout into the given root, using the default binding component.
     */
    @NonNull
    public static ActivitySearchbynameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates and binds the layout into the given root, using the given binding component.
     */
        @NonNull
    public static ActivitySearchbynameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout parameters.
        return (ActivitySearchbynameBinding)DataBindingUtil.inflate(inflater, com.dallatia.camviewplus.R.layout.activity_searchbyname, root, attachToRoot, _bindingComponent);
    }


    /**
     * Binds an already inflated view, using the default binding component.
     */
    public static ActivitySearchbynameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Binds an already inflated view, using the given binding component.
     */
    public static ActivitySearchbynameBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        // The layout id selects the binding class. The view must come from this layout for the
        // cast to succeed.
        return (ActivitySearchbynameBinding)bind(_bindingComponent, view, com.dallatia.camviewplus.R.layout.activity_searchbyname);
    }
    /**
     * Returns the last model passed to setViewModel, or null if none has been set.
     */
    public @Nullable SearchByNameViewModel getViewModel() {
        return mViewModel;
    }
}
