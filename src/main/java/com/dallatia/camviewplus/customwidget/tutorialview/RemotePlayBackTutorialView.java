package com.dallatia.camviewplus.customwidget.tutorialview;

import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

/**
 * The remote playback guide: the menu, the date shown above the time bar, and the time bar.
 * Shown once.
 */
public class RemotePlayBackTutorialView {

    public static void showBasicTutorialView(BaseActivity baseActivity) {
        if (!TutorialViewStateStore.hasShowRemotePlayBackBasic(baseActivity)) {
            TutorialViewTarget tutorialViewTarget_m = new TutorialViewTarget(R.id.iv_title_menu, baseActivity, R.string.GUIDEPAGE_LIVE_MENU_BUTTON,
                    1, 60, false);
            TutorialViewTarget tutorialViewTarget_date = new TutorialViewTarget(R.id.tv_show_time, baseActivity, R.string.GUIDEPAGE_REMOTEPLAYBACK_CALENDAR,
                    0, 40, false);
            // The bar's row, not the bar: the bar is wider than the screen. Its text goes left of the
            // centre cursor, the date's above the date.
            TutorialViewTarget tutorialViewTarget_timebar = new TutorialViewTarget(R.id.ll_progress_bar, baseActivity, R.string.GUIDEPAGE_REMOTEPLAYBACK_TIMEBAR,
                    2, 20, false);
            TutorialView tutorialView = new TutorialView.Builder(baseActivity)
                    .setViewTargets(tutorialViewTarget_m, tutorialViewTarget_date, tutorialViewTarget_timebar)
                    .build();
            baseActivity.setTutorialView(tutorialView);
            TutorialViewStateStore.storeShowRemotePlayBackBasic(baseActivity);
        }
    }
}
