/*
 * Shows first-run guide overlays on the live view screen: a basic set, a set that adds the device
 * list, a PTZ control set and a fisheye set. Each method checks its own TutorialViewStateStore
 * flag, builds a TutorialView from TutorialViewTarget entries, passes it to
 * BaseActivity.setTutorialView and stores the flag, so each guide appears at most once. The basic
 * and device guides also set each other's flag, so whichever runs first suppresses the other.
 * Whether the favorite-group target is included depends on the current ProductFactory.product.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;
import com.dallatia.camviewplus.utils.product.ProductFactory;

public class LiveTutorialView {

    public static void showBasicTutorialView(BaseActivity baseActivity) {
        // Guarded by the live-basic flag, which showLiveDeviceTutorialView also sets.
        if (!TutorialViewStateStore.hasShowLiveBasic(baseActivity)) {
            //如果要显示收藏分组
            TutorialView tutorialView;
            // Products that use favorite groups get a third target on iv_title_next; the others
            // get only the playback and menu targets.
            if (ProductFactory.product.isUseFavoriteGroup()) {
                TutorialViewTarget tutorialViewTarget_pb = new TutorialViewTarget(R.id.btn_playback, baseActivity, R.string.GUIDEPAGE_LIVE_PLAYBACK_BUTTON,
                        2, 40, false);
                TutorialViewTarget tutorialViewTarget_m = new TutorialViewTarget(R.id.iv_title_menu, baseActivity, R.string.GUIDEPAGE_LIVE_MENU_BUTTON,
                        1, 60, false);
                TutorialViewTarget tutorialViewTarget_fav = new TutorialViewTarget(R.id.iv_title_next, baseActivity, R.string.GUIDEPAGE_LIVE_FAVORITE_BUTTON,
                        1, 40, false);

                tutorialView = new TutorialView.Builder(baseActivity)
                        .setViewTargets(tutorialViewTarget_pb, tutorialViewTarget_m, tutorialViewTarget_fav)
                        .build();
            }
            //如果不显示收藏分组
            else {
                TutorialViewTarget tutorialViewTarget_pb = new TutorialViewTarget(R.id.btn_playback, baseActivity, R.string.GUIDEPAGE_LIVE_PLAYBACK_BUTTON,
                        2, 40, false);
                TutorialViewTarget tutorialViewTarget_m = new TutorialViewTarget(R.id.iv_title_menu, baseActivity, R.string.GUIDEPAGE_LIVE_MENU_BUTTON,
                        1, 60, false);

                tutorialView = new TutorialView.Builder(baseActivity)
                        .setViewTargets(tutorialViewTarget_pb, tutorialViewTarget_m)
                        .build();
            }

            baseActivity.setTutorialView(tutorialView);

            //存储状态
            TutorialViewStateStore.storeShowLiveBasicState(baseActivity);
            // Storing the live-device flag as well keeps showLiveDeviceTutorialView from repeating
            // the playback and menu targets that this guide already covered.
            TutorialViewStateStore.storeShowLiveDeviceState(baseActivity);
        }
    }

    public static void showLiveDeviceTutorialView(BaseActivity baseActivity) {
        // Same targets as the basic guide plus a device-list target on rl_device, which is listed
        // last in both branches.
        if (!TutorialViewStateStore.hasShowLiveDevice(baseActivity)) {
            //如果要显示收藏分组
            TutorialView tutorialView;
            if (ProductFactory.product.isUseFavoriteGroup()) {
                TutorialViewTarget tutorialViewTarget_pb = new TutorialViewTarget(R.id.btn_playback, baseActivity, R.string.GUIDEPAGE_LIVE_PLAYBACK_BUTTON,
                        2, 40, false);
                TutorialViewTarget tutorialViewTarget_m = new TutorialViewTarget(R.id.iv_title_menu, baseActivity, R.string.GUIDEPAGE_LIVE_MENU_BUTTON,
                        1, 60, false);
                TutorialViewTarget tutorialViewTarget_fav = new TutorialViewTarget(R.id.iv_title_next, baseActivity, R.string.GUIDEPAGE_LIVE_FAVORITE_BUTTON,
                        1, 40, false);
                TutorialViewTarget tutorialViewTarget_d = new TutorialViewTarget(R.id.rl_device, baseActivity, R.string.GUIDEPAGE_LIVE_DEVICE_LIST_BUTTON, 1,
                        60, true);

                tutorialView = new TutorialView.Builder(baseActivity)
                        .setViewTargets(tutorialViewTarget_pb, tutorialViewTarget_m, tutorialViewTarget_fav, tutorialViewTarget_d)
                        .build();
            }
            //如果不显示收藏分组
            else {
                TutorialViewTarget tutorialViewTarget_pb = new TutorialViewTarget(R.id.btn_playback, baseActivity, R.string.GUIDEPAGE_LIVE_PLAYBACK_BUTTON,
                        2, 40, false);
                TutorialViewTarget tutorialViewTarget_m = new TutorialViewTarget(R.id.iv_title_menu, baseActivity, R.string.GUIDEPAGE_LIVE_MENU_BUTTON,
                        1, 60, false);
                TutorialViewTarget tutorialViewTarget_d = new TutorialViewTarget(R.id.rl_device, baseActivity, R.string.GUIDEPAGE_LIVE_DEVICE_LIST_BUTTON, 1,
                        60, true);

                tutorialView = new TutorialView.Builder(baseActivity)
                        .setViewTargets(tutorialViewTarget_pb, tutorialViewTarget_m, tutorialViewTarget_d)
                        .build();
            }

            baseActivity.setTutorialView(tutorialView);

            //存储状态
            TutorialViewStateStore.storeShowLiveDeviceState(baseActivity);
            // Also marks the basic guide as shown, since its targets are a subset of this one.
            TutorialViewStateStore.storeShowLiveBasicState(baseActivity);
        }
    }

    public static void showPTZTutorialView(BaseActivity baseActivity) {
        if (!TutorialViewStateStore.hasShowPTZ(baseActivity)) {
            //以下product不显示云台引导页
            if (ProductFactory.product.isOnlyShowPtzAdjust()) {
                TutorialViewStateStore.storeShowPTZ(baseActivity);
                return;
            }

            // Five targets covering the direction, cruise, preset, adjustment and speed controls,
            // each paired with its guide string.
            TutorialView tutorialView = new TutorialView.Builder(baseActivity)
                    .setViewTargets(new TutorialViewTarget(R.id.iv_direct, baseActivity, R.string.GUIDEPAGE_PTZ_DIRECTION_CONTROL,
                                    0,
                                    40,
                                    false),
                            new TutorialViewTarget(R.id.iv_cruise, baseActivity, R.string.GUIDEPAGE_PTZ_CURISE,
                                    1,
                                    40,
                                    false),
                            new TutorialViewTarget(R.id.iv_preset, baseActivity, R.string.GUIDEPAGE_PTZ_PRESET_POINT,
                                    0,
                                    60,
                                    false),
                            new TutorialViewTarget(R.id.iv_adjustment, baseActivity, R.string.GUIDEPAGE_PTZ_ADJUST,
                                    1,
                                    60,
                                    false),
                            new TutorialViewTarget(R.id.iv_speedup, baseActivity, R.string.GUIDEPAGE_PTZ_SPEED,
                                    0,
                                    40,
                                    false))
                    .build();

            baseActivity.setTutorialView(tutorialView);

            //存储状态
            TutorialViewStateStore.storeShowPTZ(baseActivity);
        }
    }

    public static void showFishEyesTutorialView(BaseActivity baseActivity) {
        if (!TutorialViewStateStore.hasShowLiveFishEye(baseActivity)) {
            // Two targets: the installation control on iv_fish and the initial view on iv_initial.
            TutorialView tutorialView = new TutorialView.Builder(baseActivity)
                    .setViewTargets(new TutorialViewTarget(R.id.iv_fish, baseActivity, R.string.GUIDEPAGE_FISH_INSTALLATION,
                                    1,
                                    60,
                                    false),
                            new TutorialViewTarget(R.id.iv_initial, baseActivity, R.string.GUIDEPAGE_FISH_RREVIEW,
                                    0,
                                    60,
                                    false))
                    .build();

            baseActivity.setTutorialView(tutorialView);

            //存储状态
            TutorialViewStateStore.storeShowLiveFishEye(baseActivity);
        }
    }
}
