/*
 * Declares the views and model slot of the live channel group row layout and the ways to obtain a
 * binding for it. The inflate overloads inflate R.layout.live_channel_group_item through
 * DataBindingUtil, and the bind overloads attach to a view already inflated from that layout.
 * Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent(). setViewModel
 * is left to the subclass, which also refreshes the views.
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
import com.dallatia.camviewplus.customwidget.easyswipemenu.EasySwipeMenuLayout;
import com.dallatia.camviewplus.live.LiveChannelGroupItemViewModel;

public abstract class LiveChannelGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final LinearLayout right;
    @NonNull
    public final EasySwipeMenuLayout swipeMenu;
    @NonNull
    public final TextView tvLiveGroup;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a model is
     * set.
     */
    @Bindable
    protected LiveChannelGroupItemViewModel mViewModel;

    protected LiveChannelGroupItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          LinearLayout content, ImageView ivEdit, LinearLayout right, EasySwipeMenuLayout swipeMenu,
                                          TextView tvLiveGroup) {
        // _localFieldCount is the number of observables the subclass may register for change
        // tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.ivEdit = ivEdit;
        this.right = right;
        this.swipeMenu = swipeMenu;
        this.tvLiveGroup = tvLiveGroup;
    }

    public abstract void setViewModel(@Nullable LiveChannelGroupItemViewModel viewModel);

    @Nullable
    public LiveChannelGroupItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LiveChannelGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveChannelGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and does not attach, so the caller must add the root view to a hierarchy
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveChannelGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (LiveChannelGroupItemBinding) DataBindingUtil.inflate(inflater, R.layout.live_channel_group_item, null, false, bindingComponent);
    }

    @NonNull
    public static LiveChannelGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id is fixed to live_channel_group_item.
        return (LiveChannelGroupItemBinding) DataBindingUtil.inflate(inflater, R.layout.live_channel_group_item, root, attachToRoot, bindingComponent);
    }

    public static LiveChannelGroupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LiveChannelGroupItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must have been inflated from live_channel_group_item for the cast to hold.
        return (LiveChannelGroupItemBinding) bind(bindingComponent, view, R.layout.live_channel_group_item);
    }
}
