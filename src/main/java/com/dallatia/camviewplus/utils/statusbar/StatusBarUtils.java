package com.dallatia.camviewplus.utils.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Paints the status bar of a screen with a drawable: the bar itself is made transparent, the
 * window is laid out under it, and a view of the bar's height, with the drawable as its
 * background, is laid over the top of the window.
 */
public class StatusBarUtils {

    private static final String FAKE_STATUS_BAR_TAG = "status_bar_drawable";

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void setDrawable(Activity activity, Drawable drawable) {
        setStatusBarDrawable(activity, drawable);
        setRootViewFitsSystemWindows(activity);
    }

    /**
     * For a screen inside MainActivity's drawer: the drawer keeps drawing under the bar.
     */
    public static void setDrawableNoTranslucentForDrawerLayout(Activity activity, DrawerLayout drawerLayout,
                                                               Drawable drawable, boolean isFitSystemWindows) {
        setStatusBarDrawable(activity, drawable);
        if (drawerLayout != null) {
            drawerLayout.setFitsSystemWindows(false);
            if (drawerLayout.getChildCount() > 0) {
                setFitsBelowStatusBar(activity, drawerLayout.getChildAt(0), isFitSystemWindows);
            }
        }
    }

    public static void setTranslucentForActivity(Activity activity, Drawable drawable, boolean isFitSystemWindows) {
        setStatusBarDrawable(activity, drawable);
        if (isFitSystemWindows) {
            setRootViewFitsSystemWindows(activity);
        }
    }

    private static void setStatusBarDrawable(Activity activity, Drawable drawable) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        View fakeStatusBar = decorView.findViewWithTag(FAKE_STATUS_BAR_TAG);
        if (fakeStatusBar == null) {
            fakeStatusBar = new View(activity);
            fakeStatusBar.setTag(FAKE_STATUS_BAR_TAG);
            decorView.addView(fakeStatusBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity)));
        }
        fakeStatusBar.setBackground(drawable);
        fakeStatusBar.setVisibility(View.VISIBLE);
    }

    private static void setRootViewFitsSystemWindows(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            setFitsBelowStatusBar(activity, content.getChildAt(0), true);
        }
    }

    /**
     * The window lays its content under the status bar; a view that fits starts below the bar,
     * padded by the bar's height (the window's insets would reset that padding, so it takes none).
     */
    private static void setFitsBelowStatusBar(Activity activity, View view, boolean fits) {
        view.setFitsSystemWindows(false);
        view.setPadding(view.getPaddingLeft(), fits ? getStatusBarHeight(activity) : 0,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
