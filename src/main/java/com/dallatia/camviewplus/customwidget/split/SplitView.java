/*
 * Shows a set of split-mode buttons (1, 4, 6, 8, 9, 16) over a data-bound layout, and animates
 * them into place and back out. The constructor inflates layout_split with a SplitViewModel,
 * caches the button views and sets the orientation flag. fadeInAnim and fadeOutAnim then move
 * either the portrait row or the landscape column, chosen by the current screen orientation. The
 * view model's observable flags carry the shared state: setSplitType marks the selected mode,
 * setLand switches orientation, and the end of fadeOutAnim clears isCheckSplit. The view consumes
 * any touch its children leave unhandled.
 */
package com.dallatia.camviewplus.customwidget.split;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.databinding.LayoutSplitBinding;
import com.dallatia.camviewplus.utils.statusbar.StatusBarUtils;

public class SplitView extends FrameLayout {

    /**
     * Only the one-argument constructor creates this, with new rather than through injection.
     */
    private SplitViewModel mSplitViewModel;
    private LayoutSplitBinding layoutSplitBinding;
    private LinearLayout split1Btn, split4Btn, split6Btn, split8Btn, split9Btn, split16Btn, split1LandBtn, split4LandBtn,
    split6LandBtn, split8LandBtn, split9LandBtn, split16LandBtn, splitLayout, splitLandLayout;
    private Context mContext;
    /**
     * Pixel offset with two uses: it is added below splitLayout's bottom as the portrait start and
     * end y, and it is subtracted from 560 to give the landscape start x in fadeInAnim (560 - 144
     * = 416).
     */
    private int splitBtnWith = 144;

    public SplitView(@NonNull Context context) {
        super(context);
        mContext = context;
        // The view model keeps this context to write the chosen mode to preferences.
        mSplitViewModel = new SplitViewModel(context);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and the
        // binding's views live inside it.
        layoutSplitBinding = DataBindingUtil.inflate(inflater, R.layout.layout_split, this, true);
        layoutSplitBinding.setViewmodel(mSplitViewModel);
        // Must come after inflation, because it reads its views from the binding.
        setupSplit();

        // Sets isLand from the orientation at construction time; setLand can change it later.
        if (ScreenUtils.isLandscape()) {
            mSplitViewModel.viewStatus.isLand.set(true);
        } else {
            mSplitViewModel.viewStatus.isLand.set(false);
        }
    }

    /**
     * Does not inflate the layout or create the view model, so mSplitViewModel stays null and
     * setSplitType's null check makes it do nothing on an instance built this way.
     */
    public SplitView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Caches the portrait and landscape buttons and their two containers. Both sets exist at once;
     * each animation picks which set to move.
     */
    private void setupSplit() {
        split1Btn = layoutSplitBinding.layoutSplit1;
        split4Btn = layoutSplitBinding.layoutSplit4;
        split6Btn = layoutSplitBinding.layoutSplit6;
        split8Btn = layoutSplitBinding.layoutSplit8;
        split9Btn = layoutSplitBinding.layoutSplit9;
        split16Btn = layoutSplitBinding.layoutSplit16;
        split1LandBtn = layoutSplitBinding.layoutSplit1Land;
        split4LandBtn = layoutSplitBinding.layoutSplit4Land;
        split6LandBtn = layoutSplitBinding.layoutSplit6Land;
        split8LandBtn = layoutSplitBinding.layoutSplit8Land;
        split9LandBtn = layoutSplitBinding.layoutSplit9Land;
        split16LandBtn = layoutSplitBinding.layoutSplit16Land;
        splitLandLayout = layoutSplitBinding.llSplitLand;
        splitLayout = layoutSplitBinding.llSplit;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Returning true consumes every event that reaches this view, even outside the buttons, so
     * taps do not fall through to views underneath.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        return true;
    }

    /**
     * Updates only the selection flags; unlike SplitViewModel.changeWindowMode, it posts no event
     * and stores nothing.
     */
    public void setSplitType(int type) {
        if (mSplitViewModel != null) {
            mSplitViewModel.setSplitStatus(type);
        }
    }

    public void setLand(boolean isLand) {
        mSplitViewModel.viewStatus.isLand.set(isLand);
    }

    /**
     * Spreads the six buttons out from a shared start point over 100 ms. ScreenUtils.isPortrait() selects the
     * portrait row; otherwise the landscape column is used. Portrait x slots are 0, 1/4, 2/4 and
     * 3/4 of ScreenUtils.getScreenWidth(), using integer division. For example, 1080 gives 0, 270, 540 and 810, all
     * starting at 540. The 6 and 8 buttons reuse the x slots of 4 and 9, but stop at y 10 instead
     * of 35.
     */
    public void fadeInAnim() {

        ObjectAnimator split1BtnAnim1;
        ObjectAnimator split1BtnAnim2;
        ObjectAnimator split4BtnAnim1;
        ObjectAnimator split4BtnAnim2;
        ObjectAnimator split9BtnAnim1;
        ObjectAnimator split9BtnAnim2;
        ObjectAnimator split16BtnAnim1;
        ObjectAnimator split16BtnAnim2;
        ObjectAnimator split6ALP1, split6ALP2, split8ALP1, split8ALP2;
        if (ScreenUtils.isPortrait()) {
            // The start y sits one splitBtnWith below splitLayout's bottom edge. A bottom of 300
            // gives 444, and each button rises from there.
            int bottomY = splitLayout.getBottom() + splitBtnWith;
            split1BtnAnim1 = ObjectAnimator.ofFloat(split1Btn, "x", ScreenUtils.getScreenWidth() / 2, 0);
            split1BtnAnim2 = ObjectAnimator.ofFloat(split1Btn, "y", bottomY, 35);

            split4BtnAnim1 = ObjectAnimator.ofFloat(split4Btn, "x", ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 4);
            split4BtnAnim2 = ObjectAnimator.ofFloat(split4Btn, "y", bottomY, 35);

            split9BtnAnim1 = ObjectAnimator.ofFloat(split9Btn, "x", ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() * 2 / 4);
            split9BtnAnim2 = ObjectAnimator.ofFloat(split9Btn, "y", bottomY, 35);

            split16BtnAnim1 = ObjectAnimator.ofFloat(split16Btn, "x", ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() * 3 / 4);
            split16BtnAnim2 = ObjectAnimator.ofFloat(split16Btn, "y", bottomY, 35);

            split6ALP1 = ObjectAnimator.ofFloat(split6Btn, "x", ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() / 4);
            split6ALP2 = ObjectAnimator.ofFloat(split6Btn, "y", bottomY, 10);

            split8ALP1 = ObjectAnimator.ofFloat(split8Btn, "x", ScreenUtils.getScreenWidth() / 2, ScreenUtils.getScreenWidth() * 2 / 4);
            split8ALP2 = ObjectAnimator.ofFloat(split8Btn, "y", bottomY, 10);
        } else {
            // The height excludes the status bar. For example, 1080 - 60 = 1020 gives a start y of
            // 510, with targets 0, 255, 510 and 765 for the 1, 4, 9 and 16 buttons.
            int screenHeight = ScreenUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight(mContext);
            // Every landscape button slides left from 416 to x 20; the 6 and 8 buttons go to x 14
            // and share the 4 and 9 y targets.
            int bottomX = 560 - splitBtnWith;
            split1BtnAnim1 = ObjectAnimator.ofFloat(split1LandBtn, "x", bottomX, 20);
            split1BtnAnim2 = ObjectAnimator.ofFloat(split1LandBtn, "y", screenHeight / 2, 0);

            split4BtnAnim1 = ObjectAnimator.ofFloat(split4LandBtn, "x", bottomX, 20);
            split4BtnAnim2 = ObjectAnimator.ofFloat(split4LandBtn, "y", screenHeight / 2, screenHeight / 4);

            split9BtnAnim1 = ObjectAnimator.ofFloat(split9LandBtn, "x", bottomX, 20);
            split9BtnAnim2 = ObjectAnimator.ofFloat(split9LandBtn, "y", screenHeight / 2, screenHeight * 2 / 4);

            split16BtnAnim1 = ObjectAnimator.ofFloat(split16LandBtn, "x", bottomX, 20);
            split16BtnAnim2 = ObjectAnimator.ofFloat(split16LandBtn, "y", screenHeight / 2, screenHeight * 3 / 4);

            split6ALP1 = ObjectAnimator.ofFloat(split6LandBtn, "x", bottomX, 14);
            split6ALP2 = ObjectAnimator.ofFloat(split6LandBtn, "y", screenHeight / 2, screenHeight / 4);

            split8ALP1 = ObjectAnimator.ofFloat(split8LandBtn, "x", bottomX, 14);
            split8ALP2 = ObjectAnimator.ofFloat(split8LandBtn, "y", screenHeight / 2, screenHeight * 2 / 4);
        }

        // All twelve animators run together. No listener is attached, so isCheckSplit is left as
        // it was.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(split1BtnAnim1, split1BtnAnim2,
                split4BtnAnim1, split4BtnAnim2, split9BtnAnim1, split9BtnAnim2,
                split16BtnAnim1, split16BtnAnim2, split6ALP1, split6ALP2, split8ALP1, split8ALP2);
        animatorSet.setDuration(100);
        animatorSet.start();
    }

    /**
     * Collapses the buttons back toward a shared point over 100 ms, then clears isCheckSplit so
     * the layout can hide the chooser.
     */
    public void fadeOutAnim() {
        ObjectAnimator split1BtnX, split1BtnY, split4BtnX, split4BtnY, split9BtnX, split9BtnY, split16BtnX, split16BtnY, split6BtnX, split6BtnY,
                split8BtnX, split8BtnY;
        if (ScreenUtils.isPortrait()) {
            // split1Btn's width is applied to every button. Before layout it is 0, and the target
            // x becomes ScreenUtils.getScreenWidth() / 2.
            int splitChooseAngleButtonW = split1Btn.getWidth();
            int bottomY = splitLayout.getBottom() + splitBtnWith;

            // A single-value ofFloat animates from the button's current x. With a 1080-pixel
            // screen and a 200-pixel button width, every button ends at x 440.
            split1BtnX = ObjectAnimator.ofFloat(split1Btn, "x", (ScreenUtils.getScreenWidth() - splitChooseAngleButtonW) / 2);
            split1BtnY = ObjectAnimator.ofFloat(split1Btn, "y", 35, bottomY);

            split4BtnX = ObjectAnimator.ofFloat(split4Btn, "x", (ScreenUtils.getScreenWidth() - splitChooseAngleButtonW) / 2);
            split4BtnY = ObjectAnimator.ofFloat(split4Btn, "y", 35, bottomY);

            split9BtnX = ObjectAnimator.ofFloat(split9Btn, "x", (ScreenUtils.getScreenWidth() - splitChooseAngleButtonW) / 2);
            split9BtnY = ObjectAnimator.ofFloat(split9Btn, "y", 35, bottomY);

            split6BtnX = ObjectAnimator.ofFloat(split6Btn, "x", (ScreenUtils.getScreenWidth() - splitChooseAngleButtonW) / 2);
            split6BtnY = ObjectAnimator.ofFloat(split6Btn, "y", 10, bottomY);

            split8BtnX = ObjectAnimator.ofFloat(split8Btn, "x", (ScreenUtils.getScreenWidth() - splitChooseAngleButtonW) / 2);
            split8BtnY = ObjectAnimator.ofFloat(split8Btn, "y", 10, bottomY);

            split16BtnX = ObjectAnimator.ofFloat(split16Btn, "x", (ScreenUtils.getScreenWidth() - splitChooseAngleButtonW) / 2);
            split16BtnY = ObjectAnimator.ofFloat(split16Btn, "y", 35, bottomY);

        } else {
            int screenHeight = ScreenUtils.getScreenHeight() - StatusBarUtils.getStatusBarHeight(mContext);
            // The landscape end x is the container's measured width, not the 416 start used by
            // fadeInAnim, so the buttons leave past its right edge. Before the first measure this
            // width is 0.
            int bottomX = splitLandLayout.getMeasuredWidth();
            split1BtnX = ObjectAnimator.ofFloat(split1LandBtn, "x", 20, bottomX);
            split1BtnY = ObjectAnimator.ofFloat(split1LandBtn, "y", 0, screenHeight / 2);

            split4BtnX = ObjectAnimator.ofFloat(split4LandBtn, "x", 20, bottomX);
            split4BtnY = ObjectAnimator.ofFloat(split4LandBtn, "y", screenHeight / 4, screenHeight / 2);

            split9BtnX = ObjectAnimator.ofFloat(split9LandBtn, "x", 20, bottomX);
            split9BtnY = ObjectAnimator.ofFloat(split9LandBtn, "y", screenHeight * 2 / 4, screenHeight / 2);

            split16BtnX = ObjectAnimator.ofFloat(split16LandBtn, "x", 20, bottomX);
            split16BtnY = ObjectAnimator.ofFloat(split16LandBtn, "y", screenHeight * 3 / 4, screenHeight / 2);

            split6BtnX = ObjectAnimator.ofFloat(split6LandBtn, "x", 14, bottomX);
            split6BtnY = ObjectAnimator.ofFloat(split6LandBtn, "y", screenHeight / 4, screenHeight / 2);

            split8BtnX = ObjectAnimator.ofFloat(split8LandBtn, "x", 14, bottomX);
            split8BtnY = ObjectAnimator.ofFloat(split8LandBtn, "y", screenHeight * 2 / 4, screenHeight / 2);
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(split1BtnX, split1BtnY, split4BtnX, split4BtnY, split9BtnX, split9BtnY, split16BtnX, split16BtnY,
                split6BtnX, split6BtnY, split8BtnX, split8BtnY);
        animatorSet.setDuration(100);
        animatorSet.start();
        // The listener is attached after start(); the 100 ms set ends on a later frame, so
        // onAnimationEnd is still delivered.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the flag clears whether the
                // set finishes or is cancelled.
                mSplitViewModel.viewStatus.isCheckSplit.set(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

}
