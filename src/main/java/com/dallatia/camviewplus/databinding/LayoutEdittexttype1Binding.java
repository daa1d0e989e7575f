/*
 * Declares the binding for layout_edittexttype1. It keeps the bindable EditTextType1ItemViewModel
 * and seven views from the layout, and offers static factories that inflate or bind that layout
 * through DataBindingUtil. A subclass supplies setData; getData only returns the stored model.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.faceintelligence.multiitemmodel.EditTextType1ItemViewModel;

public abstract class LayoutEdittexttype1Binding extends ViewDataBinding {

    /**
     * Set only through a subclass's setData. getData returns it, and it is null before the first
     * call.
     */
    @Bindable
    protected EditTextType1ItemViewModel mData;

    /**
     * Each view field is final and assigned once in the constructor, so a binding keeps the views
     * of the layout it was made from.
     */
    @NonNull
    public final LinearLayout contentview;
    @NonNull
    public final EditText item1EtRightContent;
    @NonNull
    public final ImageView item1IvRight;
    @NonNull
    public final TextView item1TvLeftType;
    @NonNull
    public final TextView item1TvRight;
    @NonNull
    public final RelativeLayout rightMenu;
    @NonNull
    public final ImageView swipDelete;

    /**
     * The subclass passes the views in the order of this parameter list. Swapping two arguments of
     * the same type, such as the two TextViews or the two ImageViews, would still compile but
     * attach the wrong views to the names.
     */
    protected LayoutEdittexttype1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentview, EditText item1EtRightContent, ImageView item1IvRight
        , TextView item1TvLeftType
        , TextView item1TvRight
        , RelativeLayout rightMenu
        , ImageView swipDelete
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.contentview = contentview;
        this.item1EtRightContent = item1EtRightContent;
        this.item1IvRight = item1IvRight;
        this.item1TvLeftType = item1TvLeftType;
        this.item1TvRight = item1TvRight;
        this.rightMenu = rightMenu;
        this.swipDelete = swipDelete;
    }

    public abstract void setData(@Nullable EditTextType1ItemViewModel Data);

    /**
     * This overload uses DataBindingUtil's default component; the two-argument forms inflate with
     * no parent and attachToViewGroup false.
     */
    @NonNull
    public static LayoutEdittexttype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(inflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEdittexttype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_edittexttype1, viewGroup, attachToViewGroup, bindingComponent);
    }
    @NonNull
    public static LayoutEdittexttype1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEdittexttype1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_edittexttype1, null, false, bindingComponent);
    }

    /**
     * Binds an existing view of layout_edittexttype1 instead of inflating a new one.
     */
    public static LayoutEdittexttype1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutEdittexttype1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutEdittexttype1Binding)bind(bindingComponent, view, R.layout.layout_edittexttype1);
    }

    @Nullable
    public EditTextType1ItemViewModel getData() {
        return mData;
    }
}
