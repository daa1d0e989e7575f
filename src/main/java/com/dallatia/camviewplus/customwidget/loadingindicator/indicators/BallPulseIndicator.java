/*
 * Draws three circles side by side that pulse in size. Each circle has its own repeating animator,
 * started with staggered delays so the pulse runs left to right. The animators write into
 * scaleFloats and ask for a redraw, and draw reads those scales each frame.
 */
package com.dallatia.camviewplus.customwidget.loadingindicator.indicators;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

public class BallPulseIndicator extends Indicator {
    public static final float SCALE = 1.0f;

    private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // Three diameters plus two 4-pixel gaps fill the shorter side: for 100x100, (100-8)/6 =
        // 15.33, and 3×30.67+8 = 100.
        float circleRadius = (Math.min(getWidth(), getHeight()) - 8.0f) / 6.0f;
        // Centre of the first circle, one diameter plus a gap left of the middle: for width 100,
        // 50-(30.67+4) = 15.33, so its left edge sits at 0.
        float x = getWidth() / 2 - (circleRadius * 2 + 4);
        float y = getHeight() / 2;

        for (int i = 0; i < 3; i++) {
            canvas.save();
            // Centres step by a diameter plus 4: for width 100, i=1 gives 50 and i=2 gives 84.67.
            float translateX = x + (circleRadius * 2) * i + 4 * i;
            canvas.translate(translateX, y);
            // The scale is applied after the translate, so each circle shrinks about its own
            // centre.
            canvas.scale(scaleFloats[i], scaleFloats[i]);
            canvas.drawCircle(0f, 0f, circleRadius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> onCreateAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int index = i;
            // Scale goes from 1 down to 0.3 and back over 750 ms and repeats without end (a repeat
            // count of -1).
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);

            scaleAnim.setDuration(750);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleFloats[index] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animators.add(scaleAnim);
        }
        return animators;
    }
}
