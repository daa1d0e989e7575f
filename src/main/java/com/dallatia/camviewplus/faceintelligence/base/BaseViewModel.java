/*
 * Forwards each screen request to the ViewCallback, and every forward is null-checked, so a call
 * made while no callback is set is simply dropped. As a lifecycle observer it receives each event
 * in onStateChanged and routes it to the matching hook. The hooks and the three row-click
 * callbacks do nothing here, so a subclass overrides only the ones it needs.
 */
package com.dallatia.camviewplus.faceintelligence.base;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;
import com.dallatia.camviewplus.faceintelligence.editgroupinfo.multiitem.OnItemClickCallback;

/**
 * Base of the face screens' view models: it reaches its screen through a ViewCallback, hears the
 * screen's lifecycle (onCreate ... onDestroy) and row clicks (no-ops unless overridden).
 */
public class BaseViewModel extends LifecycleViewModel implements GenericLifecycleObserver, OnItemClickCallback {

    /**
     * Null until it is set through the constructor or setViewCallback; FaceBaseActivity sets it to
     * itself right after creating the view model.
     */
    private ViewCallback viewCallback;

    public BaseViewModel(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    /**
     * Replaces the callback, so later requests go to the new screen.
     */
    public void setViewCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    public void showProgressDialog() {
        if (viewCallback != null) viewCallback.showProgressDialog();
    }

    public void dismissProgressDialog() {
        if (viewCallback != null) viewCallback.dismissProgressDialog();
    }

    public void showToast(@StringRes int resId) {
        if (viewCallback != null) viewCallback.showToast(resId);
    }

    public void startActivity(Intent intent) {
        if (viewCallback != null) viewCallback.startActivity(intent);
    }

    public void finished(Intent intent) {
        if (viewCallback != null) viewCallback.finished(intent);
    }

    public void setViewEvent(ViewEvent viewEvent) {
        if (viewCallback != null) viewCallback.onViewEvent(viewEvent);
    }

    /**
     * Each call carries one event, so one hook at most runs per call, and the same owner is passed
     * through to it.
     */
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate(source);
                break;
            case ON_START:
                onStart(source);
                break;
            case ON_RESUME:
                onResume(source);
                break;
            case ON_PAUSE:
                onPause(source);
                break;
            case ON_STOP:
                onStop(source);
                break;
            case ON_DESTROY:
                onDestroy(source);
                break;
            // ON_ANY, and any other value, reaches no hook.
            default:
                break;
        }
    }

    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    public void onStart(@NonNull LifecycleOwner owner) {
    }

    public void onResume(@NonNull LifecycleOwner owner) {
    }

    public void onPause(@NonNull LifecycleOwner owner) {
    }

    public void onStop(@NonNull LifecycleOwner owner) {
    }

    public void onDestroy(@NonNull LifecycleOwner owner) {
    }

    /**
     * Row taps reported through OnItemClickCallback arrive here by position; this base ignores
     * them.
     */
    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onCheckBoxClick(int position) {
    }

    @Override
    public void onSwitchCompatClick(int position) {
    }
}
