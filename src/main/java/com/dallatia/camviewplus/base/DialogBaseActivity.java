package com.dallatia.camviewplus.base;

import android.os.Handler;
import android.os.Looper;

import com.dallatia.camviewplus.customwidget.ProgressDialog;

/**
 * An activity that shows a progress dialog while it waits. Once the delay from setDialogShowDelay
 * passes with the dialog still up, the dialog goes and dialogShowTimeOut is called.
 */
public abstract class DialogBaseActivity extends BaseActivity {

    private ProgressDialog mProgressDialog;
    private final Handler mDialogHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeOutRunnable = new Runnable() {
        @Override
        public void run() {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                dialogShowTimeOut();
            }
        }
    };

    /**
     * How long, in milliseconds, the progress dialog may stay up.
     */
    protected long setDialogShowDelay() {
        return 30 * 1000;
    }

    protected void dialogShowTimeOut() {
    }

    public void showProgressDialog() {
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        mDialogHandler.removeCallbacks(mTimeOutRunnable);
        mDialogHandler.postDelayed(mTimeOutRunnable, setDialogShowDelay());
    }

    public void dismissProgressDialog() {
        mDialogHandler.removeCallbacks(mTimeOutRunnable);
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
