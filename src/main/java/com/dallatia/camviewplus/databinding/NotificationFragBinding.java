/*
 * Gives typed access to the views of the notification_frag layout along with a bindable
 * AlarmNotificationViewModel. The views are two FrameLayout containers, two ImageViews, a
 * RecyclerView, and the binding of an included toolbar layout. Static factories inflate
 * notification_frag or wrap an existing view; those without a DataBindingComponent fetch
 * DataBindingUtil's default and delegate. Unlike the plain views, the toolbar is itself a binding,
 * so the constructor registers it as a contained child whose rebind requests go through this
 * binding.
 */
package com.dallatia.camviewplus.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.notification.AlarmNotificationViewModel;

public abstract class NotificationFragBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout notificaitonFlAllcheck;

    @NonNull
    public final FrameLayout notificaitonFlClearall;

    @NonNull
    public final ImageView notificaitonIvAllcheck;

    @NonNull
    public final ImageView notificaitonIvClearall;

    @NonNull
    public final RecyclerView notificaitonRecyclerview;

    /**
     * Binding of the included toolbar layout rather than a plain view; its own fields give access
     * to the toolbar's views.
     */
    @NonNull
    public final ToolbarLayoutBinding notificationToolbar;

    /**
     * Screen model returned by getViewModel; it stays null until a subclass's setViewModel stores
     * it.
     */
    @Bindable
    protected AlarmNotificationViewModel mViewModel;

    protected NotificationFragBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        FrameLayout notificaitonFlAllcheck, FrameLayout notificaitonFlClearall,
        ImageView notificaitonIvAllcheck, ImageView notificaitonIvClearall,
        RecyclerView notificaitonRecyclerview, ToolbarLayoutBinding notificationToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notificaitonFlAllcheck = notificaitonFlAllcheck;
        this.notificaitonFlClearall = notificaitonFlClearall;
        this.notificaitonIvAllcheck = notificaitonIvAllcheck;
        this.notificaitonIvClearall = notificaitonIvClearall;
        this.notificaitonRecyclerview = notificaitonRecyclerview;
        this.notificationToolbar = notificationToolbar;
        // Must follow the assignment above. Registering the child routes its rebind requests
        // through this binding, so both update in the same pass.
        setContainedBinding(this.notificationToolbar);
    }

    /**
     * Abstract, so a subclass decides how a new model marks the bindings dirty.
     */
    public abstract void setViewModel(@Nullable AlarmNotificationViewModel viewModel);

    @Nullable
    public AlarmNotificationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // Returns a detached hierarchy. The overload with a parent and attachToRoot false keeps
        // the root's layout params while still leaving attachment to the caller.
        return (NotificationFragBinding)DataBindingUtil.inflate(inflater, R.layout.notification_frag, null, false, _bindingComponent);
    }

    @NonNull
    public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return (NotificationFragBinding)DataBindingUtil.inflate(inflater, R.layout.notification_frag, root, attachToRoot, _bindingComponent);
    }

    public static NotificationFragBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationFragBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        // The view must come from notification_frag for the lookup and cast to succeed.
        return (NotificationFragBinding)bind(_bindingComponent, view, R.layout.notification_frag);
    }
}
