package com.dallatia.camviewplus.base;

import android.arch.lifecycle.ViewModel;

/**
 * View model kept across configuration changes by the lifecycle library.
 */
public class LifecycleViewModel extends ViewModel {

    public LifecycleViewModel() {
    }
}
