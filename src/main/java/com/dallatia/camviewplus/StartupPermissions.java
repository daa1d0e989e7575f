/*
 * Checks for and requests the storage and vibrate permissions on behalf of StartupActivity. If
 * both are held, the main flow opens at once; otherwise a request goes out with code 3. The result
 * comes back through handlePermissionResult: a full grant calls showMainView, and a refusal shows
 * either the settings dialog or the retry dialog.
 */
package com.dallatia.camviewplus;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StartupPermissions {

    private static final String[] PERMISSIONS = new String[]{
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.VIBRATE
    };

    private static final int REQUEST_CODE = 3;

    private StartupPermissions() {
    }

    static void requestStartupPermissions(StartupActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSIONS)) {
            activity.showMainView();
        } else {
            ActivityCompat.requestPermissions(activity, PERMISSIONS, REQUEST_CODE);
        }
    }

    static void handlePermissionResult(StartupActivity activity, int requestCode, int[] grantResults) {
        switch(requestCode) {
        case REQUEST_CODE:
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.showMainView();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PERMISSIONS)) {
                activity.showNeverAskDialog();
            } else {
                activity.showDenyDialog();
            }
            break;
        }
    }
}
