/*
 * Two-step camera permission flow for the fragment. requestCameraPermissionWithCheck runs doCamera
 * at once when CAMERA is already granted; otherwise it asks the system with request code 0.
 * onRequestPermissionsResult then maps that answer to doCamera or doWithoutCamera.
 */
package com.dallatia.camviewplus.serverlist;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/**
 * Camera permission handling for ServerListFragment's add-device scan.
 */
final class ServerListFragmentPermissionsHelper {

    private static final String[] PERMISSION_DOCAMERA = new String[]{Manifest.permission.CAMERA};

    private static final int REQUEST_DOCAMERA = 0;

    private ServerListFragmentPermissionsHelper() {
    }

    static void requestCameraPermissionWithCheck(ServerListFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_DOCAMERA)) {
            target.doCamera();
        } else {
            target.requestPermissions(PERMISSION_DOCAMERA, REQUEST_DOCAMERA);
        }
    }

    /**
     * Other request codes fall through untouched, so every permission result can be passed here
     * without a check.
     */
    static void onRequestPermissionsResult(ServerListFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_DOCAMERA:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.doCamera();
                } else {
                    target.doWithoutCamera();
                }
                break;
            default:
                break;
        }
    }
}
