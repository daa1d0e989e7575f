package com.dallatia.camviewplus.faceintelligence.base.callback;

import android.content.Intent;
import android.support.annotation.StringRes;

import com.dallatia.camviewplus.base.ViewEvent;

/**
 * What a face view model asks of its screen.
 */
public interface ViewCallback {
    void showProgressDialog();

    void dismissProgressDialog();

    void showToast(@StringRes int resId);

    void startActivity(Intent intent);

    /**
     * Returns intent as the result (RESULT_OK) and closes the screen.
     */
    void finished(Intent intent);

    void onViewEvent(ViewEvent event);
}
