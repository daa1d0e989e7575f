/*
 * Base binding for the live_channel_item layout: it holds the four row views and the bindable view
 * model, and provides static factories that inflate or bind that layout through DataBindingUtil.
 * Every factory that is not given a DataBindingComponent fills in
 * DataBindingUtil.getDefaultComponent() and then delegates to its overload that takes one.
 * setViewModel is abstract, so a concrete subclass must store the model into mViewModel, which
 * getViewModel then returns.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.live.LiveChannelItemViewModel;

public abstract class LiveChannelItemBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setViewModel, so getViewModel returns null until a model has
     * been set.
     */
    @Bindable
    protected LiveChannelItemViewModel mViewModel;
    @NonNull
    public final ImageView ivPair;
    @NonNull
    public final LinearLayout rlChannel;
    @NonNull
    public final TextView tvChannel;
    @NonNull
    public final ImageView tvChannelStatus;

    /**
     * Only stores the views the subclass resolved from the layout; _localFieldCount tells the base
     * class how many observable slots this binding tracks.
     */
    protected LiveChannelItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView ivPair, LinearLayout rlChannel, TextView tvChannel, ImageView tvChannelStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPair = ivPair;
        this.rlChannel = rlChannel;
        this.tvChannel = tvChannel;
        this.tvChannelStatus = tvChannelStatus;
    }

    public abstract void setViewModel(@Nullable LiveChannelItemViewModel viewModel);

    @Nullable
    public LiveChannelItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LiveChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches the result to root only when attachToRoot is true; root may be null.
        return DataBindingUtil.inflate(inflater, R.layout.live_channel_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LiveChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveChannelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, so the caller must add the returned root
        // view to a container itself.
        return (LiveChannelItemBinding)DataBindingUtil.inflate(inflater, R.layout.live_channel_item, null, false, bindingComponent);
    }

    public static LiveChannelItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveChannelItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that was already inflated from live_channel_item instead of inflating a new
        // one.
        return (LiveChannelItemBinding)bind(bindingComponent, view, R.layout.live_channel_item);
    }
}
