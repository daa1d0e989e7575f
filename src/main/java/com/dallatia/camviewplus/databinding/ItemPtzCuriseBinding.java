/*
 * Base class for a cruise row inflated from item_ptz_curise: it exposes the guideline, the start
 * and stop buttons and the label. It keeps two bound variables, a PtzCuriseModel with the row's
 * data and a CruiseItemViewModel that receives the start and stop requests. It also offers inflate
 * and bind factories. Subclasses implement both setters and do the view updates; the getters
 * return whatever was last set, or null before that.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.customwidget.ptz.CruiseItemViewModel;
import com.dallatia.camviewplus.model.PtzCuriseModel;

public abstract class ItemPtzCuriseBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageButton ibStart;
    @NonNull
    public final ImageButton ibStop;
    @NonNull
    public final TextView tvCurse;
    /**
     * The row's data; set through setModel and passed along with each button click.
     */
    @Bindable
    protected PtzCuriseModel mModel;
    /**
     * Receives start and stop requests together with mModel; while it is null the concrete binding
     * ignores clicks.
     */
    @Bindable
    protected CruiseItemViewModel mViewmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass uses; the four views arrive
     * already located in the inflated layout.
     */
    protected ItemPtzCuriseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Guideline guideline, ImageButton ibStart, ImageButton ibStop, TextView tvCurse) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.ibStart = ibStart;
        this.ibStop = ibStop;
        this.tvCurse = tvCurse;
    }
    public abstract void setModel(@Nullable PtzCuriseModel Model);

    @Nullable
    public PtzCuriseModel getModel() {
        return mModel;
    }

    public abstract void setViewmodel(@Nullable CruiseItemViewModel Viewmodel);

    @Nullable
    public CruiseItemViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ItemPtzCuriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPtzCuriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_ptz_curise through DataBindingUtil and casts the result; attachToRoot
        // decides whether the view is added to root.
        return (ItemPtzCuriseBinding)DataBindingUtil.inflate(inflater, R.layout.item_ptz_curise, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPtzCuriseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPtzCuriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so no container layout params are applied.
        return (ItemPtzCuriseBinding)DataBindingUtil.inflate(inflater, R.layout.item_ptz_curise, null, false, bindingComponent);
    }
    public static ItemPtzCuriseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPtzCuriseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Attaches a binding to a view already inflated from item_ptz_curise and casts the result.
        return (ItemPtzCuriseBinding)bind(bindingComponent, view, R.layout.item_ptz_curise);
    }
}
