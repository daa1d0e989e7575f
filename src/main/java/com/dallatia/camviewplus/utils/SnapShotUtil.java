/*
 * Shows an on-screen thumbnail for each saved snapshot. saveSnapShot makes an ImageView at the
 * source geometry and loads the file with Glide. It then either animates the view at once or
 * queues it while a move is running. Each move slides the newest three views into a stack near
 * finalPostion and grows the newest to 560×309. When the queue is empty, all views slide off after
 * a delay, and then the lists are cleared and the host's layout is removed. The host must also be
 * a Context, and the fluent setters must run before saveSnapShot.
 */
package com.dallatia.camviewplus.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.dallatia.camviewplus.file.SnapShotDisPlayActivity;
import com.dallatia.camviewplus.model.data.RSDefine;

import java.util.ArrayList;
import java.util.List;

public class SnapShotUtil implements View.OnClickListener {
    /**
     * A pixel size for the front thumbnail. The height also sets the stack's top: y = finalPostion
     * - 309, so the front view's bottom ends at finalPostion.
     */
    private static final int SNAPSHOT_ANIMATOR_HEIGHT = 309;

    private static final int SNAPSHOT_ANIMATOR_WIDTH = 560;


    private int sourceWidth;//原始宽度
    private int sourceHeight;//原始高度
    private int[] sourcePosition = new int[2];//原始坐标,x,y
    private String filePath;//抓图路径

    /**
     * Views already added to the layout, oldest first; only the last three move in each animation.
     */
    private List<SnapShotItem> snapShotList = new ArrayList<>();
    /**
     * A FIFO queue of items captured while a move was running; each is added to the layout only
     * when dequeued.
     */
    private List<SnapShotItem> mWaitAnimList = new ArrayList<>();
    private AnimatorSet moveAnimSet;
    private FrameLayout mSnapShotLayout;
    private AnimatorSet fadeOutAnimSet;
    private int finalPostion;
    /**
     * Gets a path at capture time, even for queued items. Clicking any thumbnail sends this list
     * to the display activity.
     */
    private ArrayList<String> mPathList = new ArrayList<>();
    SnapShotHost shotLayoutInterface;

    public SnapShotUtil(SnapShotHost shotLayoutInterface) {
      this.shotLayoutInterface = shotLayoutInterface;
    }

    public SnapShotUtil setFilePath(String filePath) {
        this.filePath = filePath;
        return this;
    }

    public SnapShotUtil setFinalPostion(int finalPostion) {
        this.finalPostion = finalPostion;
        return this;
    }

    public SnapShotUtil setSourceHeight(int sourceHeight) {
        this.sourceHeight = sourceHeight;
        return this;
    }

    public SnapShotUtil setSourcePosition(int[] sourcePosition) {
        this.sourcePosition = sourcePosition;
        return this;
    }

    public SnapShotUtil setSourceWidth(int sourceWidth) {
        this.sourceWidth = sourceWidth;
        return this;
    }


    /**
     * Captures no image. It builds the view with a size and margins taken from the source
     * geometry, and refreshes mSnapShotLayout from the host each time.
     */
    private SnapShotItem captureSnapShot() {
        mSnapShotLayout = shotLayoutInterface.getSnapShotLayout();
        RSDefine.RSErrorCode result = RSDefine.RSErrorCode.rs_success;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(sourceWidth, sourceHeight);
        layoutParams.leftMargin = sourcePosition[0];
        layoutParams.rightMargin = sourcePosition[0];
        layoutParams.topMargin = sourcePosition[1];
        layoutParams.bottomMargin = sourcePosition[1];
        // The host is cast to Context, so a host that is not a Context fails here.
        ImageView targetView = new ImageView((Context) shotLayoutInterface);
        SnapShotItem snapShotItem = new SnapShotItem(targetView, layoutParams, filePath);
        mPathList.add(filePath);
        snapShotItem.getTarget().setOnClickListener(this);
        return snapShotItem;
    }

    private boolean isMoveAnimRunning() {
        return moveAnimSet != null && moveAnimSet.isRunning();
    }

    private boolean isfadeOutAnimRunning() {
        return fadeOutAnimSet != null && fadeOutAnimSet.isRunning();
    }



    /**
     * Waits 4000 ms, then slides every view to x = -1000 over 1000 ms. The end listener empties
     * snapShotList and mPathList and removes the host layout; mWaitAnimList is not cleared.
     */
    private void startFadeOutAnimator() {
        int size = snapShotList.size();
        List<Animator> animatorList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            SnapShotItem snapShotItem = snapShotList.get(i);
            ImageView imageView = snapShotItem.getTarget();
            ObjectAnimator moveFadeOutAnim = ObjectAnimator.ofFloat(imageView, "x", -1000);
            animatorList.add(moveFadeOutAnim);
        }
        fadeOutAnimSet = new AnimatorSet();
        fadeOutAnimSet.setStartDelay(4000);
        fadeOutAnimSet.playTogether(animatorList);
        fadeOutAnimSet.setDuration(1000);
        fadeOutAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                snapShotList.clear();
                mPathList.clear();
                shotLayoutInterface.removeSnapShotLayout();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeOutAnimSet.start();
    }

    /**
     * Example with 5 items: i runs 4, 3, 2 with offsets 0, 20 and 40 px. The newest goes to (20dp,
     * finalPostion-309), and each older one sits 20 px further right and higher. Older items keep
     * the size they grew to when they were newest.
     */
    private void startSnapShotAnimator() {
        float margin = SizeUtils.dp2px(20f);
        float marginTop = finalPostion - SNAPSHOT_ANIMATOR_HEIGHT;
        int size = snapShotList.size();
        List<Animator> animators = new ArrayList<>();
        int lastIndex = size - 1;
        for (int i = lastIndex; i >= size - 3 && i >= 0; i--) {
            SnapShotItem snapShotItem = snapShotList.get(i);
            ImageView imageView = snapShotItem.getTarget();
            float distance = (lastIndex - i) * 20f;
            ObjectAnimator xAnimator = ObjectAnimator.ofFloat(imageView, "x", margin + distance);
            ObjectAnimator yAnimator = ObjectAnimator.ofFloat(snapShotItem.getTarget(), "y", marginTop - distance);
            animators.add(xAnimator);
            animators.add(yAnimator);
            if (i == snapShotList.size() - 1) {
                final ImageView imageView1 = snapShotItem.getTarget();
                imageView1.setPadding(2, 2, 2, 2);
                imageView1.setScaleType(ImageView.ScaleType.FIT_XY);
                // Width and height are not animatable view properties. These ValueAnimators write
                // into the layout params and request a layout on each frame.
                ValueAnimator valueAnimatorW = ValueAnimator.ofInt(imageView1.getLayoutParams().width, SNAPSHOT_ANIMATOR_WIDTH);
                ValueAnimator valueAnimatorH = ValueAnimator.ofInt(imageView1.getLayoutParams().height, SNAPSHOT_ANIMATOR_HEIGHT);
                animators.add(valueAnimatorW);
                animators.add(valueAnimatorH);
                valueAnimatorH.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        imageView1.getLayoutParams().height = currentValue;
                        imageView1.requestLayout();
                    }
                });
                valueAnimatorW.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        imageView1.getLayoutParams().width = currentValue;
                        imageView1.requestLayout();
                    }
                });
            }
        }
        moveAnimSet = new AnimatorSet();
        moveAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                // Chains the moves: each end dequeues one waiting item, and the fade-out starts
                // only once the queue is empty.
                if (mWaitAnimList.size() > 0) {
                    SnapShotItem snapShotItem = mWaitAnimList.get(0);
                    mWaitAnimList.remove(0);
                    startSnapShotAnimator(snapShotItem);
                } else {
                    startFadeOutAnimator();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        moveAnimSet.playTogether(animators);
        moveAnimSet.setDuration(600);

        moveAnimSet.start();
    }

    private void startSnapShotAnimator(SnapShotItem snapShotItem) {
        // Posting lets the view be attached and laid out first, so the x/y animators start from
        // the margin position rather than 0,0.
        mSnapShotLayout.addView(snapShotItem.getTarget(), snapShotItem.getLayoutParams());
        snapShotList.add(snapShotItem);
        snapShotItem.getTarget().post(new Runnable() {
            @Override
            public void run() {
                startSnapShotAnimator();
            }
        });
    }

    /**
     * Animator.cancel also delivers onAnimationEnd. Cancelling a move therefore runs its end
     * listener, which can start the next queued item or a new fade-out, and the check below then
     * cancels a fade-out that was started.
     */
    public void cancelAnim() {

        if (isMoveAnimRunning()) {
            moveAnimSet.cancel();
        }

        if (fadeOutAnimSet != null && fadeOutAnimSet.isStarted()) {
            fadeOutAnimSet.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent((Context) shotLayoutInterface, SnapShotDisPlayActivity.class);
        intent.putStringArrayListExtra("mPathList", mPathList);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Ignored while the fade-out is sliding views away. The host layout is re-added on each call,
     * including after a fade-out has removed it.
     */
    public void saveSnapShot() {
        if (isfadeOutAnimRunning()) {
            return;
        }
        shotLayoutInterface.addSnapShotLayout();
        // 抓图
        SnapShotItem item = captureSnapShot();
        Glide.with((Context) shotLayoutInterface).load(item.getPath())
                .into(item.getTarget());
        // Queues the item while a move runs, or while no fade-out exists yet, which means the
        // first move has not finished. Otherwise it pauses the pending fade-out and animates now;
        // that move's end listener then builds a fresh fade-out over all views.
        if (moveAnimSet != null) {
            if (moveAnimSet.isRunning() || fadeOutAnimSet == null || fadeOutAnimSet.isRunning()) {
                mWaitAnimList.add(item);
                return;
            }
            fadeOutAnimSet.pause();
        }
        startSnapShotAnimator(item);
    }

    /**
     * Holds the thumbnail view, the layout params used when it is added, and its file path. The
     * size accessors act on the view's current params and request a layout when set.
     */
    public static class SnapShotItem {

        private ImageView target;
        private FrameLayout.LayoutParams layoutParams;
        private String path;

        public SnapShotItem(ImageView target, FrameLayout.LayoutParams layoutParams, String path) {
            this.target = target;
            this.layoutParams = layoutParams;
            this.path = path;
        }

        public int getHeight() {
            return target.getLayoutParams().height;
        }

        public void setHeight(int height) {
            target.getLayoutParams().height = height;
            target.requestLayout();
        }

        public int getWidth() {
            return target.getLayoutParams().width;
        }

        public void setWidth(int width) {
            target.getLayoutParams().width = width;
            target.requestLayout();
        }

        public FrameLayout.LayoutParams getLayoutParams() {
            return layoutParams;
        }

        public String getPath() {
            return path;
        }

        public ImageView getTarget() {
            return target;
        }
    }

}
