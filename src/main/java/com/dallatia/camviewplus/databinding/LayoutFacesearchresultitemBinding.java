/*
 * Declares the binding for a search-result row: a LinearLayout holding three TextViews, plus a
 * bindable FaceSearchResultItemViewModel that subclasses store through setData. The static inflate
 * overloads inflate R.layout.layout_facesearchresultitem, and the bind overloads wrap a view
 * already inflated from that layout. Both fall back to the default DataBindingComponent when none
 * is given.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.search.FaceSearchResultItemViewModel;

public abstract class LayoutFacesearchresultitemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout parent;
    @NonNull
    public final TextView tvCenter;
    @NonNull
    public final TextView tvLeft;
    @NonNull
    public final TextView tvRight;
    /**
     * This field is what getData returns; the subclass's setData writes it and schedules the
     * rebind.
     */
    @Bindable
    protected FaceSearchResultItemViewModel mData;

    /**
     * localFieldCount is the number of observable slots the subclass registers;
     * LayoutFacesearchresultitemBindingImpl passes 6.
     */
    protected LayoutFacesearchresultitemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        LinearLayout parent, TextView tvCenter, TextView tvLeft, TextView tvRight) {

        super(bindingComponent, root, localFieldCount);

        this.parent = parent;
        this.tvCenter = tvCenter;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
    }

    @NonNull
    public static LayoutFacesearchresultitemBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFacesearchresultitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {

        // Inflates with no parent and without attaching, so no parent's layout parameters are
        // applied to the row.
        return (LayoutFacesearchresultitemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_facesearchresultitem, null, false, bindingComponent);
    }
    @NonNull
    public static LayoutFacesearchresultitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutFacesearchresultitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {

        // With attachToRoot true the row is added to root; with false, root only supplies layout
        // parameters.
        return (LayoutFacesearchresultitemBinding)DataBindingUtil.inflate(inflater, R.layout.layout_facesearchresultitem, root, attachToRoot, bindingComponent);
    }
    public static LayoutFacesearchresultitemBinding bind(@NonNull View view) {

        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFacesearchresultitemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {

        // The result is cast to this type, so view is expected to come from
        // layout_facesearchresultitem.
        return (LayoutFacesearchresultitemBinding)bind(bindingComponent, view, R.layout.layout_facesearchresultitem);
    }

    /**
     * The subclass implements this; it stores the model, flags it as changed and requests a
     * rebind.
     */
    public abstract void setData(@Nullable FaceSearchResultItemViewModel Data);

    @Nullable
    public FaceSearchResultItemViewModel getData() {
        return mData;
    }

}
