package com.dallatia.camviewplus.base;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment whose layout is a data binding and whose state lives in a view model of type VM.
 */
public abstract class BaseLifecycleFragment<VDB extends ViewDataBinding, VM extends LifecycleViewModel> extends BaseFragment {

    protected VDB mDataBinding;
    protected VM mViewModel;

    protected abstract int getLayoutResId();

    protected abstract Class<VM> getModelClass();

    protected abstract void bindViewModel();

    /**
     * The factory that makes the view model; null uses the default no-argument one.
     */
    protected ViewModelProvider.Factory getFactory() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        ViewModelProvider.Factory factory = getFactory();
        mViewModel = factory == null ? ViewModelProviders.of(this).get(getModelClass())
                : ViewModelProviders.of(this, factory).get(getModelClass());
        bindViewModel();
        return mDataBinding.getRoot();
    }

    /**
     * Shows what a view model asks for; true when handled. Screens handle their own event types.
     */
    protected boolean showView(ViewEvent event) {
        return false;
    }
}
