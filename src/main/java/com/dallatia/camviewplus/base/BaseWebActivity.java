package com.dallatia.camviewplus.base;

import android.webkit.WebView;

/**
 * An activity showing a web page in mWebView, with the progress dialog while it loads.
 */
public abstract class BaseWebActivity extends DialogBaseActivity {

    protected WebView mWebView;

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
