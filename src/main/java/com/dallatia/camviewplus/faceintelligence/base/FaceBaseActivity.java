package com.dallatia.camviewplus.faceintelligence.base;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.dallatia.camviewplus.base.LifecycleViewModel;
import com.dallatia.camviewplus.base.ViewEvent;
import com.dallatia.camviewplus.customwidget.ProgressDialog;
import com.dallatia.camviewplus.faceintelligence.base.callback.ViewCallback;

/**
 * Base of the face screens: binds getLayoutResId() and makes the view model of getModelClass()
 * (through getFactory() when it gives one), hands it this screen as its ViewCallback and the
 * lifecycle to observe.
 */
public abstract class FaceBaseActivity<B extends ViewDataBinding, VM extends LifecycleViewModel> extends AppCompatActivity implements ViewCallback {

    protected B mDataBinding;
    protected VM mViewModel;
    private ProgressDialog progressDialog;
    private final Runnable dismissTask = this::dismissProgressDialog;

    public abstract int getLayoutResId();

    /**
     * The view model's class; null for a screen that makes its own.
     */
    protected Class<VM> getModelClass() {
        return null;
    }

    protected void bindViewModel() {
    }

    protected ViewModelProvider.Factory getFactory() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDataBinding = DataBindingUtil.setContentView(this, getLayoutResId());
        if (getModelClass() == null) {
            return;
        }
        ViewModelProvider.Factory factory = getFactory();
        mViewModel = factory == null ? ViewModelProviders.of(this).get(getModelClass())
                : ViewModelProviders.of(this, factory).get(getModelClass());
        if (mViewModel instanceof BaseViewModel) {
            ((BaseViewModel) mViewModel).setViewCallback(this);
        }
        if (mViewModel instanceof LifecycleObserver) {
            getLifecycle().addObserver((LifecycleObserver) mViewModel);
        }
        bindViewModel();
    }

    /**
     * Shows what a view model asks for; true when handled. Screens handle their own event types.
     */
    protected boolean showView(ViewEvent event) {
        return false;
    }

    @Override
    public void onViewEvent(ViewEvent event) {
        showView(event);
    }

    @Override
    public void showProgressDialog() {
        runOnUiThread(() -> {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
            }
            if (!isFinishing() && !progressDialog.isShowing()) {
                progressDialog.show();
                // The dialog goes by itself once the screen's delay passes.
                getWindow().getDecorView().removeCallbacks(dismissTask);
                getWindow().getDecorView().postDelayed(dismissTask, setDialogShowDelay());
            }
        });
    }

    /**
     * How long the progress dialog may stay up, in milliseconds.
     */
    protected long setDialogShowDelay() {
        return 15000;
    }

    @Override
    public void dismissProgressDialog() {
        runOnUiThread(() -> {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void showToast(int resId) {
        runOnUiThread(() -> ToastUtils.showShort(resId));
    }

    @Override
    public void finished(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
