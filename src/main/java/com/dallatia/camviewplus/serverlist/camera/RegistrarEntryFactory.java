/*
 * Builds a RegistrarEntry from the activity and decoded ZXing Result; the private constructor
 * leaves only the static call.
 */
package com.dallatia.camviewplus.serverlist.camera;

import android.app.Activity;

import com.google.zxing.Result;

/**
 * Makes the handler for a decoded code.
 */
public final class RegistrarEntryFactory {
    private RegistrarEntryFactory() {
    }

    public static RegistrarEntry makeResultHandler(Activity activity, Result rawResult) {
        return new RegistrarEntry(activity, rawResult);
    }
}
