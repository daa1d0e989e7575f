/*
 * doTalkWithPermissionCheck starts talking at once if audio recording is already granted;
 * otherwise it asks the fragment to request it. The fragment must then pass the result to
 * onRequestPermissionsResult, which either talks or falls back.
 */
package com.dallatia.camviewplus.live;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

/**
 * Asks for the microphone before LiveFragment talks; a refusal ends in doWithoutRecord.
 */
final class LiveFragmentPermissionsDispatcher {

    /**
     * Request code that ties a permission result back to the talk request.
     */
    private static final int REQUEST_DOTALK = 0;

    private static final String[] PERMISSION_DOTALK = new String[]{Manifest.permission.RECORD_AUDIO};

    private LiveFragmentPermissionsDispatcher() {
    }

    static void doTalkWithPermissionCheck(LiveFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_DOTALK)) {
            target.doTalk();
        } else {
            target.requestPermissions(PERMISSION_DOTALK, REQUEST_DOTALK);
        }
    }

    static void onRequestPermissionsResult(LiveFragment target, int requestCode, int[] grantResults) {
        // Results carrying any other request code are ignored.
        switch (requestCode) {
        case REQUEST_DOTALK:
            // Talking starts only if the grant results verify as granted; any other outcome takes
            // the no-record path.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.doTalk();
            } else {
                target.doWithoutRecord();
            }
            break;
        default:
            break;
        }
    }
}
