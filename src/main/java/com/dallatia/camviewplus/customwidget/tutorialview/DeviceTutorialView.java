/*
 * Builds first-run guide overlays for the device list and server list screens, each shown at most
 * once according to a flag kept in TutorialViewStateStore. Each method collects TutorialViewTarget
 * entries, builds a TutorialView, hands it to the activity and then stores the flag, so later
 * calls skip it.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.view.View;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceTutorialView {

    public static void showDeviceListTutorialView(BaseActivity baseActivity, View decorView, boolean gHomeisVisibility) {
        // Guarded by the device-list flag; once that flag is stored, the method returns without
        // building anything.
        if (!TutorialViewStateStore.hasShowDeviceList(baseActivity)) {
            // Targets are added in the order delete, edit, QR code, play and, when enabled, Google
            // Home.
            List<TutorialViewTarget> tutorialViewTargetList = new ArrayList<>();

            //删除
            TutorialViewTarget tutorialViewTarget_delete = new TutorialViewTarget(R.id.iv_delete, decorView, R.string.GUIDEPAGE_DEVICELIST_DELETE,
                    1, 40, false);
            tutorialViewTargetList.add(tutorialViewTarget_delete);

            //编辑
            TutorialViewTarget tutorialViewTarget_edit = new TutorialViewTarget(R.id.iv_edit, decorView, R.string.GUIDEPAGE_DEVICELIST_EDIT,
                    1, 80, false);
            tutorialViewTargetList.add(tutorialViewTarget_edit);


            //二维码
            TutorialViewTarget tutorialViewTarget_qrcode = new TutorialViewTarget(R.id.iv_device_qr_code, decorView, R.string.GUIDEPAGE_DEVICELIST_QRCODE,
                    2, 60, true);
            tutorialViewTargetList.add(tutorialViewTarget_qrcode);

            //播放
            TutorialViewTarget tutorialViewTarget_play = new TutorialViewTarget(R.id.iv_preview, decorView, R.string.GUIDEPAGE_DEVICELIST_PLAY,
                    1, 60, false);
            tutorialViewTargetList.add(tutorialViewTarget_play);

            //Google Home
            if (gHomeisVisibility) {
                TutorialViewTarget tutorialViewTarget_ghome = new TutorialViewTarget(R.id.iv_google_home, decorView, R.string.GUIDEPAGE_DEVICELIST_GHOME,
                        1, 100, false);
                tutorialViewTargetList.add(tutorialViewTarget_ghome);
            }

            TutorialView tutorialView = new TutorialView.Builder(baseActivity)
                    .setViewTargets(tutorialViewTargetList)
                    .build();
            baseActivity.setTutorialView(tutorialView);

            TutorialViewStateStore.storeShowDeviceList(baseActivity);
            // Storing the device-edit flag here as well means showServerListTutorialView will not
            // show its guide once this one has appeared.
            TutorialViewStateStore.storeShowDeviceEdit(baseActivity);
        }
    }

    public static void showServerListTutorialView(BaseActivity baseActivity) {
        // Uses the device-edit flag, which showDeviceListTutorialView also sets; the single target
        // is looked up through the activity rather than through a decor view.
        if (!TutorialViewStateStore.hasShowDeviceEdit(baseActivity)) {
            //添加设备
            TutorialViewTarget tutorialViewTarget_add = new TutorialViewTarget(R.id.iv_title_next, baseActivity, R.string.GUIDEPAGE_DEVICELIST_ADDNEWDEVICE,
                    1, 80, false);

            TutorialView tutorialView = new TutorialView.Builder(baseActivity)
                    .setViewTargets(tutorialViewTarget_add)
                    .build();
            baseActivity.setTutorialView(tutorialView);

            //存储状态
            TutorialViewStateStore.storeShowDeviceEdit(baseActivity);
        }
    }
}
