/*
 * Declares the view fields and view-model slot of the activity_smarthome_content layout, as a base
 * for the concrete binding that fills them. The constructor takes views already located by the
 * subclass, keeps them as public final fields and registers the included toolbar binding as a
 * child. The static inflate overloads all end in DataBindingUtil.inflate with this layout. The
 * bind overloads attach to an already inflated view. Both return the binding cast to this type.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.serverlist.smarthome.SmartHomeViewModel;

public abstract class ActivitySmarthomeContentBinding extends ViewDataBinding {
    @NonNull
    public final Button btSmarthomeMain;
    @NonNull
    public final Button btSmarthomeSettting;
    @NonNull
    public final Button btSmarthomeSub;
    @NonNull
    public final FrameLayout frameBind;
    @NonNull
    public final ToolbarLayoutBinding include;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvEmailText;
    @NonNull
    public final TextView tvSmarthomeBind;
    @NonNull
    public final TextView tvSmarthomeContent;
    @NonNull
    public final TextView tvSmarthomeUnbind;
    /**
     * This field is marked bindable so that property-change notifications can refer to it; the
     * concrete subclass assigns it in setViewModel.
     */
    @Bindable
    protected SmartHomeViewModel mViewModel;

    protected ActivitySmarthomeContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btSmarthomeMain
        , Button btSmarthomeSettting
        , Button btSmarthomeSub
        , FrameLayout frameBind
        , ToolbarLayoutBinding include
        , TextView tvEmail
        , TextView tvEmailText
        , TextView tvSmarthomeBind
        , TextView tvSmarthomeContent
        , TextView tvSmarthomeUnbind
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btSmarthomeMain = btSmarthomeMain;
        this.btSmarthomeSettting = btSmarthomeSettting;
        this.btSmarthomeSub = btSmarthomeSub;
        this.frameBind = frameBind;
        this.include = include;
        // Registering the include makes the toolbar a child of this binding, so the subclass can
        // invalidate it, ask whether it has pending bindings and run it in the same pass.
        setContainedBinding(this.include);
        this.tvEmail = tvEmail;
        this.tvEmailText = tvEmailText;
        this.tvSmarthomeBind = tvSmarthomeBind;
        this.tvSmarthomeContent = tvSmarthomeContent;
        this.tvSmarthomeUnbind = tvSmarthomeUnbind;
    }

    /**
     * This setter is left abstract so the concrete binding decides which dirty bits storing a
     * model sets and whether a rebind is requested.
     */
    public abstract void setViewModel(@Nullable SmartHomeViewModel viewModel);

    @Nullable
    public SmartHomeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySmarthomeContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When the caller supplies no binding component, the default component set for the app is
        // used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmarthomeContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false and a non-null root, the parent still supplies layout
        // parameters, but adding the view is left to the caller.
        return (ActivitySmarthomeContentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_smarthome_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySmarthomeContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySmarthomeContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so root layout parameters from the XML are not applied and the
        // caller places the view.
        return (ActivitySmarthomeContentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_smarthome_content, null, false, bindingComponent);
    }
    public static ActivitySmarthomeContentBinding bind(@NonNull android.view.View view) {
        // This delegates to the two-argument form with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySmarthomeContentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The result of the layout-id based bind is cast to this type, which assumes the view was
        // inflated from activity_smarthome_content.
        return (ActivitySmarthomeContentBinding)bind(bindingComponent, view, R.layout.activity_smarthome_content);
    }
}
