/*
 * Abstract binding for the help view list item layout that exposes its HelpView as helpImage. The
 * static inflate overloads create the layout through DataBindingUtil with
 * R.layout.helpview_list_item, and the bind overloads attach to an existing view. Overloads
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * fills the field through the protected constructor.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.help.HelpView;

public abstract class HelpviewListItemBinding extends ViewDataBinding {
    @NonNull
    public final HelpView helpImage;

    /**
     * The local field count is passed straight through; the subclass decides how many observable
     * slots it needs.
     */
    protected HelpviewListItemBinding(DataBindingComponent _bindingComponent, View _root,
        int _localFieldCount
        , HelpView helpImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpImage = helpImage;
    }
    @NonNull
    public static HelpviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component so every inflate path ends in one DataBindingUtil
        // call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<HelpviewListItemBinding>inflate(inflater, R.layout.helpview_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HelpviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpviewListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return DataBindingUtil.<HelpviewListItemBinding>inflate(inflater, R.layout.helpview_list_item, null, false, bindingComponent);
    }
    @NonNull
    public static HelpviewListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HelpviewListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the view was inflated from helpview_list_item; the layout id is
        // passed so the library can pick the matching binding class.
        return (HelpviewListItemBinding)bind(bindingComponent, view, R.layout.helpview_list_item);
    }
}
