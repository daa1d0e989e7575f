package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;

import com.google.zxing.Result;

/**
 * One decoded code as the scanner shows and passes it on.
 */
public class RegistrarEntry {
    private final Activity activity;
    private final Result result;

    RegistrarEntry(Activity activity, Result result) {
        this.activity = activity;
        this.result = result;
    }

    /**
     * The code's text, without carriage returns.
     */
    public CharSequence getDisplayContents() {
        return result.getText().replace("\r", "");
    }
}
