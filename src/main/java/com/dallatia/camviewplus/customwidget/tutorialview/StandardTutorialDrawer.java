/*
 * Paints a guide overlay into a bitmap. erase fills the bitmap with the background colour;
 * drawTutorialView then cuts a clear rectangle around each target and draws a small circle, a line
 * and wrapped description text beside it; drawToCanvas copies the result onto a view's canvas.
 * erase must come before drawTutorialView, because filling afterwards would cover the cleared
 * rectangles again. Sizes are fixed in dp and converted to pixels once in the constructor, and the
 * side on which each target's text appears is chosen from its arrow direction.
 */
package com.dallatia.camviewplus.customwidget.tutorialview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

public class StandardTutorialDrawer implements TutorialDrawer {
    /**
     * Opaque white, shared by the eraser, line, circle and text paints.
     */
    private final int paintColor;

    /**
     * The paint to be used by drawToCanvas
     */
    private final Paint basicPaint;

    /**
     * The paint used to clear the area around each target
     */
    private final Paint eraserPaint;

    /**
     * The paint used for the description text
     */
    private final TextPaint textPaint;

    /**
     * The paint to be used by drawTutorialView
     */
    private final Paint circlePaint;

    /**
     * The paint to be used by drawTutorialView
     */
    private final Paint dottedLinePaint;


    private final int width;
    private final int height;
    private final int triangleLength;
    private final int textMargin;
    private final int textWidth;
    private final int radius;


    /**
     * Resources used for retrieving the description text.
     */
    private Resources resources;

    /**
     * Colour passed to setBackgroundColour()
     */
    private int backgroundColor;

    public StandardTutorialDrawer(Resources resources) {
        this.resources = resources;
        paintColor = 0xFFFFFFFF;
        // MULTIPLY gives a result alpha of source alpha times destination alpha, so with alpha 0
        // the eraser leaves fully transparent pixels wherever it draws.
        PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
        eraserPaint = new Paint();
        eraserPaint.setColor(paintColor);
        eraserPaint.setAlpha(0);
        eraserPaint.setXfermode(porterDuffXfermode);
        eraserPaint.setAntiAlias(true);

        // Left at default settings; drawToCanvas uses it only to copy the finished bitmap.
        basicPaint = new Paint();

        dottedLinePaint = new Paint();
        dottedLinePaint.setColor(paintColor);
        dottedLinePaint.setStrokeWidth(5);
        dottedLinePaint.setAntiAlias(true);
        dottedLinePaint.setStyle(Paint.Style.STROKE);


        circlePaint = new Paint();
        circlePaint.setColor(paintColor);
        circlePaint.setStrokeWidth(3);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);

        textPaint = new TextPaint();
        textPaint.setColor(paintColor);
        textPaint.setTextSize(SizeUtils.sp2px(14));
        textPaint.setAntiAlias(true);

        // Default size of the cleared box when a target does not use its own view size; at density
        // 3, 30dp is 90px.
        width = SizeUtils.dp2px(30);
        height = SizeUtils.dp2px(30);
        triangleLength = SizeUtils.dp2px(10);
        // Gap between the end of the line and the text block.
        textMargin = SizeUtils.dp2px(8);
        // Wrap width for every description StaticLayout and the basis of the horizontal clamping
        // below; 120dp is 360px at density 3.
        textWidth = SizeUtils.dp2px(120);
        // Radius of the small circle that marks the start of the line.
        radius = SizeUtils.dp2px(3);
    }

    @Override public void drawToCanvas(Canvas targetCanvas, Bitmap bitmap) {
        // Draws at the origin, so the bitmap must share the coordinates of the canvas it is shown
        // on.
        targetCanvas.drawBitmap(bitmap, 0, 0, basicPaint);
    }

    @Override public void drawTutorialView(Bitmap bitmap, List<TutorialViewTarget> tutorialViewTargetList) {

        // All drawing goes into the passed bitmap, changing it in place.
        Canvas bitmapCanvas = new Canvas(bitmap);


        for (TutorialViewTarget tutorialViewTarget : tutorialViewTargetList) {

            // Targets without a view are skipped.
            if (tutorialViewTarget.getView() == null) {
                continue;
            }

            final Point viewCenterLocation = tutorialViewTarget.getPoint();
            // A center of (0,0) is treated as having no position, so such a target is skipped.
            if (viewCenterLocation.x == 0 && viewCenterLocation.y == 0) {
                continue;
            }

            int dottedLineLength = tutorialViewTarget.getDottedLineLength();

            int cWidth;
            int cHeight;

            // Targets flagged to use their own view get a box of that view's width and height; the
            // others get the fixed 30dp box.
            if (tutorialViewTarget.isUserSourceView()) {
                cWidth = tutorialViewTarget.getWidth();
                cHeight = tutorialViewTarget.getHeight();
            } else {
                cWidth = width;
                cHeight = height;
            }

            RectF rectF = new RectF();
            // The box is centered on the target point; for center (200,500) and a 90px box this
            // gives left 155, right 245, top 455 and bottom 545.
            rectF.left = viewCenterLocation.x - cWidth / 2f;
            rectF.right = viewCenterLocation.x + cWidth / 2f;
            rectF.top = viewCenterLocation.y - cHeight / 2f;
            rectF.bottom = viewCenterLocation.y + cHeight / 2f;

            //清除背景区域
            bitmapCanvas.drawRect(rectF, eraserPaint);


            // 0: text above, 1: below, 2: left, 3: right of the target
            if (tutorialViewTarget.getArrowDirection() == 0) {
                //画圆
                float s_cir_x = viewCenterLocation.x;
                // The circle center is 25px above the box top and the line ends dottedLineLength
                // above it; with top 455 and a length of 40, the circle sits at y 430 and the line
                // ends at y 415.
                float s_cir_y = rectF.top - 25f;

                float s1_x = viewCenterLocation.x;
                float s1_y = rectF.top - dottedLineLength;

                Path path_c = new Path();
                path_c.addCircle(s_cir_x, s_cir_y, radius, Path.Direction.CW);
                bitmapCanvas.drawPath(path_c, circlePaint);


                //画点线
                Path path_dotted = new Path();
                path_dotted.moveTo(s_cir_x, s_cir_y - radius);
                path_dotted.lineTo(s_cir_x, s_cir_y - radius);
                path_dotted.lineTo(s1_x, s1_y);
                bitmapCanvas.drawPath(path_dotted, dottedLinePaint);

                //写文本
                String tutorialStr = resources.getString(tutorialViewTarget.getDescriptionStringId());
                textPaint.measureText(tutorialStr);
                // The text block is centered on the target x and then clamped: flush to 0 when its
                // left half would leave the screen, or shifted left by the right overflow. For x
                // 1000, a 360px block and a 1080px screen, s2_x is 820 and the overflow is 100, so
                // s2_x becomes 720 and the block ends at 1080.
                float s2_x = s1_x - textWidth / 2;
                StaticLayout textlayout = new StaticLayout(tutorialStr, textPaint, textWidth, Layout.Alignment.ALIGN_CENTER, 1, 0, true);
                int textHeight = textlayout.getHeight();
                if (viewCenterLocation.x - textWidth / 2 < 0) {
                    s2_x = 0;
                } else {//向右超过边界
                    if (viewCenterLocation.x + textWidth / 2 > ScreenUtils.getScreenWidth()) {
                        s2_x = s2_x - (viewCenterLocation.x + textWidth / 2 - ScreenUtils.getScreenWidth());
                    }
                }

                // Saved here and restored after the branch, so this translation does not carry
                // over to the next target.
                bitmapCanvas.save();
                // Translating up by textMargin plus the laid-out height puts the bottom of the
                // text block textMargin above the line end.
                bitmapCanvas.translate(s2_x, s1_y - textMargin - textHeight);
                textlayout.draw(bitmapCanvas);

            } else if (tutorialViewTarget.getArrowDirection() == 1) {

                //画圆
                float s_cir_x = viewCenterLocation.x;
                // Mirror of the case above: the circle is 25px below the box bottom and the line
                // runs down to dottedLineLength past it.
                float s_cir_y = rectF.bottom + 25f;

                float s1_x = viewCenterLocation.x;
                float s1_y = rectF.bottom + dottedLineLength;

                Path path_c = new Path();
                path_c.addCircle(s_cir_x, s_cir_y, radius, Path.Direction.CW);
                bitmapCanvas.drawPath(path_c, circlePaint);

                //画点线
                Path path_dotted = new Path();
                path_dotted.moveTo(s_cir_x, s_cir_y + radius);
                path_dotted.lineTo(s_cir_x, s_cir_y + radius);
                path_dotted.lineTo(s1_x, s1_y);
                bitmapCanvas.drawPath(path_dotted, dottedLinePaint);

                //写文本
                String tutorialStr = resources.getString(tutorialViewTarget.getDescriptionStringId());
                float textLength = textPaint.measureText(tutorialStr);
                float s2_x = s1_x - textWidth / 2;
                float s2_y = s1_y;


                // The layout is left-aligned, so short text is positioned by hand below using its
                // measured width.
                StaticLayout textlayout = new StaticLayout(tutorialStr, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);

                if (viewCenterLocation.x - textWidth / 2 < 0) {
                    s2_x = 0;
                } else {//向右超过边界
                    if (viewCenterLocation.x + textWidth / 2 > ScreenUtils.getScreenWidth()) {
                        // When the text is narrower than half the block, it is placed flush right
                        // using its measured width; otherwise the whole block is shifted left by
                        // the overflow.
                        if (textWidth / 2 - textLength > 0) {
                            s2_x = ScreenUtils.getScreenWidth() - textLength;
                        } else {
                            s2_x = s2_x - (viewCenterLocation.x + textWidth / 2 - ScreenUtils.getScreenWidth());
                        }
                    } else {//居中
                        // Short text is centered on its own width; for x 540, a 100px string and a
                        // 360px block, 180 minus 100 is above 0, so s2_x is 490.
                        if (textWidth / 2 - textLength > 0) {
                            s2_x = s1_x - textLength / 2;
                        }
                    }
                }

                bitmapCanvas.save();
                // The text starts textMargin below the line end.
                bitmapCanvas.translate(s2_x, s2_y + textMargin);
                textlayout.draw(bitmapCanvas);

            } else if (tutorialViewTarget.getArrowDirection() == 2) {
                //画圆
                float s_cir_x = rectF.left - 25f;
                float s_cir_y = viewCenterLocation.y;

                // The line runs left, and the right edge of the text block is placed at the line
                // end, with no clamping to the screen.
                float s1_x = rectF.left - dottedLineLength;
                float s1_y = viewCenterLocation.y;

                Path path_c = new Path();
                path_c.addCircle(s_cir_x, s_cir_y, radius, Path.Direction.CW);
                bitmapCanvas.drawPath(path_c, circlePaint);

                //画点线
                Path path_dotted = new Path();
                path_dotted.moveTo(s_cir_x - radius, s_cir_y);
                path_dotted.lineTo(s_cir_x - radius, s_cir_y);
                path_dotted.lineTo(s1_x, s1_y);
                bitmapCanvas.drawPath(path_dotted, dottedLinePaint);

                //写文本
                String tutorialStr = resources.getString(tutorialViewTarget.getDescriptionStringId());
                textPaint.measureText(tutorialStr);

                StaticLayout textlayout = new StaticLayout(tutorialStr, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);

                // Moving up by half the layout height centers the text vertically on the target y.
                float s2_y = s1_y - textlayout.getHeight() / 2;

                float s2_x = s1_x - textWidth;

                bitmapCanvas.save();
                bitmapCanvas.translate(s2_x, s2_y);
                textlayout.draw(bitmapCanvas);
            } else if (tutorialViewTarget.getArrowDirection() == 3) {
                //画圆
                float s_cir_x = rectF.right + 25f;
                float s_cir_y = viewCenterLocation.y;

                // The line runs right, and the text starts at the line end and is centered
                // vertically, with no horizontal clamping.
                float s1_x = rectF.right + dottedLineLength;
                float s1_y = viewCenterLocation.y;

                Path path_c = new Path();
                path_c.addCircle(s_cir_x, s_cir_y, radius, Path.Direction.CW);
                bitmapCanvas.drawPath(path_c, circlePaint);

                //画点线
                Path path_dotted = new Path();
                path_dotted.moveTo(s_cir_x + radius, s_cir_y);
                path_dotted.lineTo(s_cir_x + radius, s_cir_y);
                path_dotted.lineTo(s1_x, s1_y);
                bitmapCanvas.drawPath(path_dotted, dottedLinePaint);

                //写文本
                String tutorialStr = resources.getString(tutorialViewTarget.getDescriptionStringId());
                textPaint.measureText(tutorialStr);


                float s2_x = s1_x;

                StaticLayout textlayout = new StaticLayout(tutorialStr, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);

                float s2_y = s1_y - textlayout.getHeight() / 2;

                bitmapCanvas.save();
                bitmapCanvas.translate(s2_x, s2_y);
                textlayout.draw(bitmapCanvas);
            } else {
                // Any other direction draws only the cleared box; no save was made, so skipping
                // the restore keeps save and restore balanced.
                continue;
            }

            // Undoes the branch's translate so the next target is drawn in plain bitmap
            // coordinates.
            bitmapCanvas.restore();

        }
    }

    @Override public void erase(Bitmap bitmap) {
        // Fills every pixel, replacing any earlier overlay along with its cleared boxes.
        bitmap.eraseColor(backgroundColor);
    }


    /**
     * Sets the background colour to use
     *
     * @param color the color to use for the background
     */
    @Override
    public void setBackgroundColour(int color) {
        // Read only by erase, so a new colour takes effect on the next erase; until it is set, the
        // field is 0, which is fully transparent.
        backgroundColor = color;
    }
}
