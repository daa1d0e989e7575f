package com.dallatia.camviewplus.customwidget.badgeview;

import android.view.View;

/**
 * A count shown in a small bubble on a corner of another view.
 */
public interface Badge {

    /**
     * Shows number; 0 hides the bubble, a negative number shows a dot.
     */
    Badge setBadgeNumber(int number);

    int getBadgeNumber();

    /**
     * true: the count is shown as it is; false: counts over 99 show as "99+".
     */
    Badge setExactMode(boolean isExact);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    /**
     * Which corner of the target, as Gravity flags (e.g. Gravity.END | Gravity.TOP).
     */
    Badge setBadgeGravity(int gravity);

    Badge bindTarget(View targetView);

    View getTargetView();

    void hide();
}
