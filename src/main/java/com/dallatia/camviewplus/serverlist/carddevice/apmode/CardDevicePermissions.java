/*
 * Asks for ACCESS_FINE_LOCATION before CardDeviceActivity shows its main view: checkPermissions
 * shows it at once if granted, otherwise starts a request with code 1, and
 * handleRequestPermissionsResult takes the answer for that code. A grant shows the main view; a
 * denial picks one of two dialogs; any other code is ignored.
 */
package com.dallatia.camviewplus.serverlist.carddevice.apmode;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Fine-location permission handling for CardDeviceActivity (the Wi-Fi name needs it).
 */
final class CardDevicePermissions {

    private static final String[] PERMISSION_SHOWMAINVIEW = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    private static final int REQUEST_SHOWMAINVIEW = 1;

    private CardDevicePermissions() {
    }

    static void checkPermissions(CardDeviceActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWMAINVIEW)) {
            target.showMainView();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWMAINVIEW, REQUEST_SHOWMAINVIEW);
        }
    }

    static void handleRequestPermissionsResult(CardDeviceActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWMAINVIEW:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showMainView();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWMAINVIEW)) {
                    target.showNeverAskDialog();
                } else {
                    target.showDenyDialog();
                }
                break;
            default:
                break;
        }
    }
}
