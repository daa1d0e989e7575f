/*
 * Draws a full-screen overlay on the activity's content view that highlights a list of target
 * views and shows an end button that dismisses it. Builder creates the view, records the content
 * view's child count as the insert index and switches the activity to portrait. build() adds the
 * overlay, and setTutorial then, 100 ms later, allocates an offscreen bitmap the size of the
 * overlay and attaches the button. Each draw erases the bitmap, paints the targets into it through
 * the drawer, copies it to the canvas and then draws the children. hide() detaches the overlay,
 * recycles the bitmap and gives orientation back to the sensor.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.dallatia.camviewplus.R;
import com.dallatia.camviewplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TutorialView extends RelativeLayout implements View.OnClickListener {

    private TutorialDrawer tutorialDrawer;

    private Bitmap bitmapBuffer;

    /**
     * Starts as an empty mutable list. The list setters replace it by reference, while the varargs
     * setter appends to whatever list is current, so a later list setter discards targets added by
     * varargs.
     */
    private List<TutorialViewTarget> viewTargetTutorialList = new ArrayList<>();

    private int backgroundColor;

    /**
     * These constants are RelativeLayout rule verbs; addEndBtn passes buttonPosition straight to
     * addRule.
     */
    public static final int BUTTON_POSITION_LEFT = ALIGN_PARENT_LEFT;

    public static final int BUTTON_POSITION_TOP = ALIGN_PARENT_TOP;

    public static final int BUTTON_POSITION_RIGHT = ALIGN_PARENT_RIGHT;

    public static final int BUTTON_POSITION_BOTTOM = ALIGN_PARENT_BOTTOM;

    private int buttonPosition = BUTTON_POSITION_BOTTOM;

    /**
     * When set, these params replace the default rule, centring and margins entirely.
     */
    private RelativeLayout.LayoutParams buttonLayoutParams;

    private Button mEndButton;

    private String mTutorialKey;

    private BaseActivity activity;

    public TutorialView(Context context) {
        this(context, null);
    }

    public TutorialView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
        init();
    }

    /**
     * Hides the tutorialView and removes it from the activity's content view.
     */
    public void hide() {
        setVisibility(GONE);
        ViewGroup vg = (ViewGroup) activity.findViewById(android.R.id.content);
        if (vg != null)
            vg.removeView(this);
        clearBitmap();
        // Undoes the portrait lock that Builder applied.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    public void init() {
        TutorialDrawer tutorialDrawer = new StandardTutorialDrawer(getResources());
        tutorialDrawer.setBackgroundColour(getResources().getColor(R.color.tutorialview_color));
        this.tutorialDrawer = tutorialDrawer;
        // The button is only created here; it is attached later by addEndBtn.
        mEndButton = new Button(activity);
        mEndButton.setBackground(activity.getResources().getDrawable(R.drawable.roundbtn_shape));
    }

    public void onClick(View view) {
        hide();
        if (activity != null) {
            activity.removeTutorialView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true claims every touch that no child consumed, so views beneath the overlay
        // receive nothing, while the end button still gets its clicks first.
        return true; // disable touch event
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
        tutorialDrawer.setBackgroundColour(color);
        invalidate();
    }

    /**
     * Takes effect only if called before addEndBtn runs, since the button's params are set once,
     * when it has no parent.
     */
    public void setButtonPosition(int buttonPosition) {
        this.buttonPosition = buttonPosition;
    }

    public void setButtonPosition(RelativeLayout.LayoutParams layoutParams) {
        this.buttonLayoutParams = layoutParams;
    }

    public void show() {
        // Do nothing.
    }

    private boolean haveBoundsChanged() {
        // Precondition: bitmapBuffer is non-null, which the short-circuit in updateBitmap
        // guarantees.
        return getMeasuredWidth() != bitmapBuffer.getWidth()
                || getMeasuredHeight() != bitmapBuffer.getHeight();
    }

    private void updateBitmap() {

        // For example, a 1080x1920 buffer with the overlay measured at 1080x1794 is recycled and
        // reallocated at the new size.
        if (bitmapBuffer == null || haveBoundsChanged()) {
            if (bitmapBuffer != null)
                bitmapBuffer.recycle();
            // ARGB_8888 uses 4 bytes per pixel, so a 1080x1920 buffer takes about 8.3 MB.
            bitmapBuffer = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The buffer follows the overlay's size once setTutorial has made it; a buffer of the old
        // size would be drawn as a box in the top-left corner.
        if (bitmapBuffer != null && canUpdateBitmap()) {
            updateBitmap();
        }
    }

    private boolean canUpdateBitmap() {
        // Bitmap.createBitmap throws on a zero width or height, so allocation is skipped until the
        // overlay has a measured size.
        return getMeasuredHeight() > 0 && getMeasuredWidth() > 0;
    }

    public void setTutorial() {
        // The delay lets the freshly added overlay be measured first; if it is still zero-sized,
        // no buffer is made and dispatchDraw draws only the children.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (canUpdateBitmap()) {
                    updateBitmap();
                }

                addEndBtn();
            }
        }, 100);

    }

    public void addEndBtn() {
        // The parent check makes repeated calls no-ops, so the button is added only once.
        if (mEndButton.getParent() == null) {
            LayoutParams lp;
            if (buttonLayoutParams != null) {
                lp = buttonLayoutParams;
            } else {
                // 20 dp on every side; at density 3 that is 60 px.
                int padding = ConvertUtils.dp2px(20.0F);
                lp = (LayoutParams) generateDefaultLayoutParams();
                // With the default BOTTOM, this and CENTER_HORIZONTAL place the button at the
                // bottom centre.
                lp.addRule(buttonPosition);
                lp.addRule(CENTER_HORIZONTAL);
                lp.setMargins(padding, padding, padding, padding);
            }
            mEndButton.setLayoutParams(lp);
            mEndButton.setText(R.string.GUIDEPAGE_ALREADY_KNOW);
            mEndButton.setTextColor(0xFFFFFFFF);
            mEndButton.setOnClickListener(this);
            addView(mEndButton);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // With no buffer, either before setTutorial has run or after hide, only the children are
        // drawn.
        if (bitmapBuffer == null) {
            super.dispatchDraw(canvas);
            return;
        }

        // The order matters: clear the last frame, paint the targets, then copy the result to the
        // canvas; the children are drawn afterwards so the button sits above the dimmed layer.
        tutorialDrawer.erase(bitmapBuffer);
        tutorialDrawer.drawTutorialView(bitmapBuffer, viewTargetTutorialList);
        tutorialDrawer.drawToCanvas(canvas, bitmapBuffer);
        // draw children
        super.dispatchDraw(canvas);
    }

    private void clearBitmap() {
        if (bitmapBuffer != null && !bitmapBuffer.isRecycled()) {
            // Nulling the field after recycling makes dispatchDraw and onSizeChanged treat the
            // buffer as absent.
            bitmapBuffer.recycle();
            bitmapBuffer = null;
        }
    }

    public void setTutorialKey(String tutorialKey) {
        mTutorialKey = tutorialKey;
    }

    public void setViewTargetTutorialList(List<TutorialViewTarget> list) {
        this.viewTargetTutorialList = list;
    }

    public void setViewTargets(List<TutorialViewTarget> list) {
        viewTargetTutorialList = list;
    }

    public void setViewTargets(TutorialViewTarget... array) {
        for (TutorialViewTarget info: array) {
            viewTargetTutorialList.add(info);
        }
    }

    private static void insertTutorialView(TutorialView tutorialView, ViewGroup parent, int index) {
        // The index is the child count taken when the Builder was created, so the overlay sits
        // after the children present then and draws over them.
        parent.addView(tutorialView, index);
        tutorialView.setTutorial();
    }

    public static class Builder {

        private final TutorialView tutorialView;

        private ViewGroup parent;

        private int parentIndex;

        public Builder(BaseActivity activity) {
            tutorialView = new TutorialView(activity);
            this.parent = (ViewGroup) activity.findViewById(android.R.id.content);
            // Children added to the content view between this point and build() end up after the
            // overlay, and therefore above it.
            this.parentIndex = parent.getChildCount();
            ScreenUtils.setPortrait(activity);
        }

        public TutorialView build() {
            TutorialView.insertTutorialView(tutorialView, parent, parentIndex);
            return this.tutorialView;
        }

        public Builder setBackgroundColor(int backgroundColour) {
            this.tutorialView.setBackgroundColor(backgroundColour);
            return this;
        }

        /**
         * The int is one of the BUTTON_POSITION_ rules, forwarded unchanged despite its parameter
         * name.
         */
        public Builder setButtonPostion(int backgroundColour) {
            this.tutorialView.setButtonPosition(backgroundColour);
            return this;
        }

        public Builder setButtonPostion(RelativeLayout.LayoutParams layoutParams) {
            this.tutorialView.setButtonPosition(layoutParams);
            return this;
        }

        public Builder setViewTargetTutorialList(List<TutorialViewTarget> list) {
            this.tutorialView.setViewTargetTutorialList(list);
            return this;
        }

        public Builder setViewTargets(List<TutorialViewTarget> list) {
            this.tutorialView.setViewTargets(list);
            return this;
        }

        public Builder setViewTargets(TutorialViewTarget... targets) {
            this.tutorialView.setViewTargets(targets);
            return this;
        }
    }
}
